/*
 * Carries login credentials with optional multi-factor details (preferred and current type, token,
 * available methods, identifier, cooldown, code lifetime) plus three flags, and most fields
 * default to null or false.
 */
package mfa.setup

data class MfaInfo(
    val email: String,
    val password: String,
    val preferredMethod: String? = null,
    val mfaType: String? = null,
    val mfaToken: String? = null,
    val mfaMethods: List<MfaMethod>? = null,
    val identifier: String? = null,
    val cooldownSeconds: Long? = null,
    val codeDurationInSeconds: Long? = null,
    val openedFromMfaSetupScreen: Boolean = false,
    val openedFromPinCodeScreen: Boolean = true,
    val isNewMfaTokenRequired: Boolean = false
) {
    /**
     * Replaces the generated data-class string so that the password never appears in the output.
     */
    override fun toString(): String {
        return "MFAInfo(" +
                "email=$email, " +
                "password=****, " +
                "preferredMethod=$preferredMethod, " +
                "mfaType=$mfaType, " +
                "mfaToken=${mfaToken?.let { "****" }}, " +
                "mfaMethods=$mfaMethods, " +
                "identifier=$identifier, " +
                "cooldownSeconds=$cooldownSeconds, " +
                "codeDurationInSeconds=$codeDurationInSeconds, " +
                "openedFromMfaSetupScreen=$openedFromMfaSetupScreen, " +
                "openedFromPinCodeScreen=$openedFromPinCodeScreen, " +
                "isNewMfaTokenRequired=$isNewMfaTokenRequired)"
    }
}
