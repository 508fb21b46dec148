/*
 * Guardian contact fields written onto an existing signup_form row by clientId.
 */
package signup.data

data class GuardianData(
    val clientId: String,
    val guardianFirstName: String,
    val guardianLastName: String,
    val guardianEmail: String
)
