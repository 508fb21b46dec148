/*
 * Health-coverage and dependant fields written onto an existing signup_form row by clientId.
 */
package signup.data

data class HealthCoverageData(
    val clientId: String,
    val coverageTypeKey: String,
    val dependantFirstName: String,
    val dependantLastName: String,
    val dependantBirthDate: String,
    val dependantRelationshipKey: String
)
