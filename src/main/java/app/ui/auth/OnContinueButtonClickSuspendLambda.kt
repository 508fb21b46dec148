package app.ui.auth

import kotlinx.coroutines.CoroutineScope
import app.result.Result2 as Result
import app.authentication.otp.OtpLoginResponse
import app.ui.components4.ToastDataConfig
import app.navigation18.NavDirection
import app.ext.toJson
import app.format.formatList
import mfasetup.toMfaMethods

internal class OnContinueButtonClickSuspendLambda(
    private val viewModel: MFASetupViewModel,
    private val otpCode: String,
    private val mfaSetupUi: MFASetupUi?
) : suspend (CoroutineScope) -> Unit {
    /**
     * isSubmitting is reset at the end for every result, including ones that are neither Success
     * nor ErrorResult.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.otpLoginUseCase.requestOtp(viewModel.mfaInfo.email, otpCode)
        if (result is Result.Success) {
            // Non-OtpLoginResponse data throws ClassCastException here.
            val response = result.data as OtpLoginResponse
            val mfaMethods = mfaSetupUi?.toMfaMethods()
            // The next screen gets mfaInfo with the entered code, a cleared error, the chosen
            // methods and the response timers, as JSON.
            val updatedMfaInfo = viewModel.mfaInfo.copy(
                otpCode = otpCode,
                otpError = null,
                mfaMethods = mfaMethods,
                mfaMethodsText = mfaMethods?.let { formatList(it) },
                expiresIn = response.expiresIn,
                resendIn = response.resendIn
            )
            viewModel.navigate(
                NavDirection.NavigateToFragmentDirection(OpenInsertOtpCodeAction(toJson(updatedMfaInfo)))
            )
        }
        if (result is Result.ErrorResult) {
            viewModel.writable.value = viewModel.writable.value.copy(
                toastDataConfig = ToastDataConfig(
                    messageRes = 2131960655,
                    isError = true,
                    isDismissible = true
                )
            )
        }
        viewModel.writable.value = viewModel.writable.value.copy(isSubmitting = false)
    }
}
