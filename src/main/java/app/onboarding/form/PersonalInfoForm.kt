/*
 * Holds the personal info form's values; height and weight are kept as strings, and five fields
 * may be null.
 */
package app.onboarding.form

data class PersonalInfoForm(
    val preferredName: String,
    val countryCode: String,
    val phoneNumber: String,
    val address: String,
    val pronoun: String?,
    val race: String?,
    val educationLevel: String?,
    val employmentStatus: String?,
    val currentJob: String?,
    val height: String,
    val weight: String,
)
