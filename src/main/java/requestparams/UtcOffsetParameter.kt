/*
 * Runtime-retained function annotation holding a parameter name, "utc_offset" unless given
 * otherwise.
 */
package requestparams

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UtcOffsetParameter(val parameter: String = "utc_offset")
