/*
 * Wraps the mutable list of special condition options offered.
 */
package app.enrollment3

data class SpecialConditionConfigs(
  val options: ArrayList<SpecialConditionConfig>,
)
