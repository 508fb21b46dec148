/*
 * Sends two analytics events for login on a DT device, both under the "DT Login" category. Each
 * carries a login_type parameter taken from the lowercase value of the nested enum.
 */
package com.talratix.guarda.login.tablet.logic.events

import app.analytics6.AnalyticsTracker

class LoginOnDTEvents(
    private val analytics: AnalyticsTracker
) {

    fun logLoginSuccess(loginType: LoginOnDTEventLoginType) {
        analytics.logEventWithDefaults(
            "MA_dt_login_success",
            "DT Login",
            hashMapOf("login_type" to loginType.value)
        )
    }

    /**
     * errorType may be null and is put into the map as it is under error_type, next to login_type.
     */
    fun logLoginApiError(errorType: String?, loginType: LoginOnDTEventLoginType) {
        analytics.logEventWithDefaults(
            "MA_dt_login_api_error",
            "DT Login",
            hashMapOf(
                "login_type" to loginType.value,
                "error_type" to errorType,
            )
        )
    }

    enum class LoginOnDTEventLoginType(val value: String) {
        QR_CODE("qr_code"),
        LOGIN_CODE("login_code")
    }
}
