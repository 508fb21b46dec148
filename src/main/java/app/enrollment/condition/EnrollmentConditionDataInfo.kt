/*
 * Carries the selected condition of an enrollment step as a single string.
 */
package app.enrollment.condition

data class EnrollmentConditionDataInfo(
    val selectedCondition: String
)
