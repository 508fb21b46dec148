/*
 * Function annotation with no values, kept at runtime so reflection can detect it.
 */
package requestparams

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PlainMethodMarker
