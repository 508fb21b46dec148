package emailpassword2

import app.dates.BookingSlotDates
import app.login.navigation.ResetPasswordItems

internal suspend fun EmailPasswordViewModel.onMemberAccountLoginAndMemberInfoResponseSuccess() {
    // 1. Store the login data
    memberPreferences.apply {
        setEmail(stateHolder.value.email.orEmpty())
        setRefreshToken(stateHolder.value.password.orEmpty())
        if (!isNewMfaTokenRequired()) {
            setDeviceTokenRequired(true)
            if (environmentType.isNullOrBlank()) {
                setEnvironmentType(
                    BookingSlotDates.formatNowUtc(
                        "yyyy-MM-dd HH:mm:ss:SSS ZZZZ"
                    )
                )
            }
            if (patientEmail.isNullOrBlank() && !isFingerprintLoginEnabled) {
                navigateTo(ResetPasswordItems.TERMS_AND_CONDITIONS)
            } else {
                postLoginNavigator.navigate(
                    onNavigate = this@onMemberAccountLoginAndMemberInfoResponseSuccess::navigateTo
                )
            }
        }
        // 2. Register the device token together with the notification permission status
        val token = authToken
        val status = if (notificationPermissions.areNotificationsEnabled()) "authorized" else "denied"
        if (token.isNotEmpty()) {
            loginEvents.tracker.logEventWithDefaults("DG_register_device_success")
            updateDeviceTokenUseCase.get().invoke(token, status)
        } else {
            loginEvents.tracker.logEventWithDefaults("DG_register_device_empty_token")
        }
    }
    loginEvents.tracker.logEventWithDefaults("MA_login_with_email")
}
