package app.authentication2

import app.authentication.otp.OtpExpiredError
import app.authentication.otp.OtpInvalidError
import app.result.Result2
import app.textfield.toText
import app.textfield.withText
import app.ui.components4.ToastDataConfig

internal suspend fun InsertOtpViewModel.verifyOtpCode() {
    val mfaInfo = mfaInfo
    val state = state

    // A null or blank MFA token means the code goes through a fresh login with the stored email
    // and password; otherwise it is verified against the token.
    if (mfaInfo.mfaToken.isNullOrBlank()) {
        val loginResult = loginUseCase.get().login(
            email = mfaInfo.email,
            password = mfaInfo.password,
            otpCode = state.value.otpCode.toText(),
        )

        if (loginResult is Result2.Success) {
            launchInitialJobs()
        }

        if (loginResult is Result2.ErrorResult) {
            // Clearing the entered code leaves the field empty for the next attempt.
            _state.value = _state.value.run {
                copy(
                    otpCode = otpCode.withText(""),
                )
            }
            onTimerStopped()
            _state.value = _state.value.copy(
                isRequestingOtpCode = false,
                isVerifyingOtpCode = false,
                // string resource id of the error message
                toastDataConfig = ToastDataConfig(messageRes = 2131960655, isError = true, showCloseButton = true),
            )
        }
    } else {
        // A missing mfaType is sent as an empty string.
        val verifyResult = verifyOtpUseCase.get().verifyOtp(
            email = mfaInfo.email,
            mfaType = mfaInfo.mfaType ?: "",
            otpCode = state.value.otpCode.toText(),
            mfaToken = mfaInfo.mfaToken ?: "",
        )

        if (verifyResult is Result2.Success) {
            launchInitialJobs()
        }

        // Invalid and expired codes stop the timer and flag the code expired, but keep the entered
        // text and show no toast.
        if (verifyResult is OtpInvalidError) {
            onTimerStopped()
            _state.value = _state.value.copy(
                isVerifyingOtpCode = false,
                isOtpCodeExpired = true
            )
        } else if (verifyResult is OtpExpiredError) {
            onTimerStopped()
            _state.value = _state.value.copy(
                isVerifyingOtpCode = false,
                isOtpCodeExpired = true
            )
        } else if (verifyResult is Result2.ErrorResult) {
            _state.value = _state.value.run {
                copy(
                    otpCode = otpCode.withText(""),
                )
            }
            onTimerStopped()
            _state.value = _state.value.copy(
                isRequestingOtpCode = false,
                isVerifyingOtpCode = false,
                // string resource id of the error message
                toastDataConfig = ToastDataConfig(messageRes = 2131960655, isError = true, showCloseButton = true),
            )
        }
    }
}
