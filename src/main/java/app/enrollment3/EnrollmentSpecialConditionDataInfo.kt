/*
 * Holds the special condition option the user selected, possibly null.
 */
package app.enrollment3

data class EnrollmentSpecialConditionDataInfo(
  val selectedSpecialConditionOption: String?,
)
