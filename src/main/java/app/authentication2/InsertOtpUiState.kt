package app.authentication2

import app.textfield.OtpText
import app.ui.components4.ToastDataConfig
import uistate.UiState

/**
 * State of the one-time-code screen: the typed code, the code's remaining time, whether the resend
 * button waits for its cooldown, the request (isLoading) and verification (isButtonLoading) in
 * progress, an expired or rejected code, and the toast to show.
 */
data class InsertOtpUiState(
    val otpCode: OtpText = OtpText(List(6) { it to null }),
    val timerMinutes: Long = 0,
    val timerSeconds: Long = 0,
    val shouldDisableResendOtpButton: Boolean = true,
    val isLoading: Boolean = false,
    val isButtonLoading: Boolean = false,
    val isOtpCodeExpired: Boolean = false,
    val toastData: ToastDataConfig? = null,
) : UiState()
