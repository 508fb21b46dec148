/*
 * Enrollment step settings: required flag, optional title and unit, and selectable options.
 */
package app.enrollment6

data class EnrollmentConfig(
    val isRequired: Boolean,
    val title: String? = null,
    val options: List<EnrollmentOptionItem>,
    val unit: String? = null
)
