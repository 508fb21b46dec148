/*
 * Pairs a special condition option's key with its display label.
 */
package app.enrollment3

data class SpecialConditionConfig(
  val key: String,
  val label: String,
)
