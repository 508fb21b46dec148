/*
 * Pairs one symptom description's key with its text, as used by EnrollmentPainArea.
 */
package app.enrollment.painareas

data class EnrollmentSymptomDescription(
    val key: String,
    val text: String
)
