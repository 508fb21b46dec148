/*
 * Holds a client's logo and name plus two boolean sign-up settings.
 */
package app.signup.data

data class ClientInfo(
    val clientLogo: String,
    val clientName: String,
    val allowMinorEnrollments: Boolean,
    val showCoverageTypeField: Boolean,
)
