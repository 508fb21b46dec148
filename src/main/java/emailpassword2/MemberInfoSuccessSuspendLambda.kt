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
        // 2. An account this app no longer serves goes to the download-the-app screen; any other registers the
        // device token together with the notification permission status
        handleMindCheck(showLoginSuccessConsent = false)
        if (pinCode.isBlank() && !pinCodeEnabled) {
            navigateTo(ResetPasswordItems.tortaToCodeItem)
        } else {
            postLoginNavigator.navigate(
                onNavigate = this@onMemberAccountLoginAndMemberInfoResponseSuccess::navigateTo
            )
        }
    }
    loginEvents.tracker.logEventWithDefaults("MA_login_with_email")
}
