/*
 * One selectable enrollment option, keyed, with display text and optional icon and description.
 */
package app.enrollment6

data class EnrollmentOptionItem(
    val key: String,
    val text: String,
    val icon: String?,
    val description: String?
)
