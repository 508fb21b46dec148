/*
 * Holds selected painful-activity strings and optional free text, both nullable.
 */
package enrollment.painDescriptions

data class EnrollmentPainDescriptionsData(
    val painfulActivities: List<String>?,
    val freeText: String?
)
