/*
 * Logs one wearables-connection event whose name reflects the screen outcome and carries the
 * caller's action.
 */
package analytics.wearable

import app.analytics6.AnalyticsTracker

class WearablesScreenAnalytics(val analytics: AnalyticsTracker) {

    fun trackWearablesScreen(action: String, isSuccess: Boolean, isDeny: Boolean) {
        // isSuccess is checked before isDeny. If both are true, the success screen is logged; if
        // both are false, the permissions screen is logged.
        val screen =
            when {
                isSuccess -> {
                    "MA_wearables_success_screen"
                }

                isDeny -> {
                    "MA_wearables_deny_screen"
                }

                else -> {
                    "MA_wearables_permissions_screen"
                }
            }
        analytics.logEventWithDefaults(
            eventName = screen,
            category = "Wearables Connection",
            data =
            hashMapOf(
                "action" to action,
            ),
        )
    }
}
