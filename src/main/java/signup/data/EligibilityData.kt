/*
 * Carries the eligibility fields of one signup, keyed by clientId, for inserting into the
 * signup_form table.
 */
package signup.data

data class EligibilityData(
        val clientId: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val dateOfBirth: String,
        val stateKey: String,
        val zipCode: String?,
        val legalDocumentsData: LinkedHashMap<String, String>
    )
