/*
 * Logs failed email logins to analytics; a null error code is sent as the text "null".
 */
package login2

import app.analytics6.AnalyticsTracker

class LoginErrorReporter(@JvmField val tracker: AnalyticsTracker) {
    fun reportLoginError(errorCode: Int?) {
        tracker.logEventWithDefaults("MA_login_with_email_error", "Login", hashMapOf("error_code" to errorCode.toString()))
    }
}
