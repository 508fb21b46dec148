/*
 * Submits the typed OTP code and maps the result onto the state flow. Without an MFA token it
 * repeats the login with the saved email and password plus the code; with a token it verifies the
 * code against that token. Success launches the initial jobs, and failures stop the timer and
 * update the loading, expiry, code and toast fields.
 */
package app.authentication2

import app.authentication.otp.OtpExpiredError
import app.authentication.otp.OtpInvalidError
import app.result.Result2
import app.textfield.toText
import app.textfield.withText
import app.ui.components4.ToastDataConfig

internal suspend fun InsertOtpViewModel.verifyOtpCode() {
    // Read once so every branch uses the same objects across the suspending use-case calls.
    val mfaInfo = mfaInfo
    val state = state

    // A null token and a blank token both take the login path.
    if (mfaInfo.mfaToken.isNullOrBlank()) {
        val loginResult = loginUseCase.get()(
            username = mfaInfo.email,
            password = mfaInfo.password,
            otpCode = state.value.otpCode.toText(),
        )

        if (loginResult is Result2.Success<*>) {
            launchInitialJobs()
        }

        if (loginResult is Result2.ErrorResult) {
            // The code is cleared first, then the timer stops, loading ends and an error toast
            // shows, in three separate state writes.
            state.value = state.value.run {
                copy(
                    otpCode = otpCode.withText(""),
                )
            }
            onTimerStopped()
            state.value = state.value.copy(
                isLoading = false,
                isButtonLoading = false,
                // string resource id of the error message
                toastData = ToastDataConfig(messageResId = 2131960655, isError = true, isVisible = true),
            )
        }
    } else {
        val verifyResult = verifyOtpUseCase.get()(
            email = mfaInfo.email,
            type = mfaInfo.mfaType ?: "",
            value = state.value.otpCode.toText(),
            otpToken = mfaInfo.mfaToken ?: "",
        )

        if (verifyResult is Result2.Success<*>) {
            launchInitialJobs()
        }

        // These are checked before the generic ErrorResult branch. Both cases stop the timer and
        // set isOtpCodeExpired, keep the typed code and show no toast.
        if (verifyResult is OtpInvalidError) {
            onTimerStopped()
            state.value = state.value.copy(
                isButtonLoading = false,
                isOtpCodeExpired = true
            )
        } else if (verifyResult is OtpExpiredError) {
            onTimerStopped()
            state.value = state.value.copy(
                isButtonLoading = false,
                isOtpCodeExpired = true
            )
        } else if (verifyResult is Result2.ErrorResult) {
            state.value = state.value.run {
                copy(
                    otpCode = otpCode.withText(""),
                )
            }
            onTimerStopped()
            state.value = state.value.copy(
                isLoading = false,
                isButtonLoading = false,
                // string resource id of the error message
                toastData = ToastDataConfig(messageResId = 2131960655, isError = true, isVisible = true),
            )
        }
    }
}
