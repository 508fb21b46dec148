/*
 * Runtime-retained function annotation holding a parameter name, "language" unless given
 * otherwise.
 */
package requestparams

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageParameter(val parameter: String = "language")
