package emailpassword2

import app.booking.slot.DateUtils2
import app.login.navigation.ResetPasswordItems

internal suspend fun EmailPasswordViewModel.onMemberAccountLoginAndMemberInfoResponseSuccess() {
    // 1. Store the login data
    appSharedPreferences.apply {
        email = state.value.email.orEmpty()
        password = state.value.password.orEmpty()
        if (!hasLoggedInBefore()) {
            setHasLoggedInBefore(true)
            if (firstLoginDate().isBlank()) {
                setFirstLoginDate(
                    DateUtils2.formatNowUtc(
                        "yyyy-MM-dd HH:mm:ss:SSS ZZZZ"
                    )
                )
            }
        }
        if (pinCode.isBlank() && !pinCodeEnabled) {
            navigateTo(ResetPasswordItems.tortaToCodeItem)
        } else {
            postLoginNavigator.navigate(
                onNavigate = this@onMemberAccountLoginAndMemberInfoResponseSuccess::navigateTo
            )
        }
        // 2. Register the device token together with the notification permission status
        val token = getDeviceToken()
        val status = if (notificationPermissions.notificationsEnabled()) "authorized" else "denied"
        if (token.isNotEmpty()) {
            loginEvents.tracker.logEventWithDefaults("DG_register_device_success")
            updateDeviceTokenUseCase.get().invoke(token, status)
        } else {
            loginEvents.tracker.logEventWithDefaults("DG_register_device_empty_token")
        }
    }
    loginEvents.tracker.logEventWithDefaults("MA_login_with_email")
}
