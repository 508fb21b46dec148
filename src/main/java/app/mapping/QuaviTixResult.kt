/*
 * Wraps a list of wizard items whose element type is left unconstrained.
 */
package app.mapping

data class QuaviTixResult(
    val wizardItems: ArrayList<Any>
)
