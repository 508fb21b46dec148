/*
 * Runs the continue action of MFA setup. It calls OTP login with the email and the entered code.
 * On success it passes an updated mfaInfo as JSON to the OTP entry screen, and on error it shows
 * an error toast.
 */
package app.ui.auth

import kotlinx.coroutines.CoroutineScope
import app.result.Result2 as Result
import app.authentication.otp.OTPLoginResponse as OtpLoginResponse
import app.ui.components4.ToastDataConfig
import app.navigation18.NavDirection
import app.ext.toJson
import mfasetup.MfaSetupMapper.toItemList as toMfaMethods

internal class OnContinueButtonClickSuspendLambda(
    private val viewModel: MFASetupViewModel,
    private val otpCode: String,
    private val mfaSetupUi: MFASetupUi?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // newMfa passes through the mfaInfo flag that says whether a new MFA token is required.
        val result = viewModel.otpLoginUseCase(viewModel.mfaInfo.email, password = otpCode, newMfa = viewModel.mfaInfo.isNewMfaTokenRequired)
        if (result is Result.Success) {
            val response = result.data as OtpLoginResponse
            // This is null when no setup UI was loaded, which leaves mfaMethods null in the copy.
            val mfaMethods = mfaSetupUi?.toMfaMethods()
            // The next screen gets mfaInfo with the chosen method's type, the methods and the
            // response timers, as JSON.
            val updatedMfaInfo = viewModel.mfaInfo.copy(
                mfaType = otpCode,
                mfaMethods = mfaMethods,
                codeDurationInSeconds = response.codeDurationSeconds,
                cooldownSeconds = response.cooldownSeconds
            )
            viewModel.navigateTo(
                NavDirection.NavigateToFragmentDirection(OpenInsertOtpCodeAction(toJson(updatedMfaInfo)))
            )
        }
        if (result is Result.ErrorResult) {
            viewModel.state.value = viewModel.state.value.copy(
                toastDataConfig = ToastDataConfig(
                    messageResId = 2131960655,
                    isError = true,
                    isVisible = true
                )
            )
        }
        // This runs after both branches, so isSubmitting is cleared on success, on error and on
        // any other result.
        viewModel.state.value = viewModel.state.value.copy(isSubmitting = false)
    }
}
