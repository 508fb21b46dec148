package login.pin

import androidx.navigation.NavDirections

/**
 * Where the PIN login goes when the backend asks for more: the one-time code, the MFA setup, or back
 * to the e-mail and password login (with the error toast when a code could not be sent).
 */
object PinCodeAuthenticationFragmentDirections {
    fun actionPinCodeAuthenticationFragmentToInsertOTPCode(mfaInfo: String): NavDirections = InsertOtpCodeAction(mfaInfo)

    fun actionPinCodeAuthenticationFragmentToMfaSetupWizardActivity(mfaInfo: String): NavDirections = MfaSetupAction(mfaInfo)

    fun actionPinCodeAuthenticationFragmentToEmailPasswordAuthenticationFragment(isToResendValidationEmail: Boolean): NavDirections =
        EmailPasswordAuthenticationAction(showErrorToast = isToResendValidationEmail)
}
