/*
 * Holds one pain area's key, text, optional image string and symptom descriptions.
 */
package app.enrollment.painareas

data class EnrollmentPainArea(
    val key: String,
    val text: String,
    val image: String?,
    val descriptions: ArrayList<EnrollmentSymptomDescription>
)
