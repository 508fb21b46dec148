/*
 * Logs a "button_clicked" event to AnalyticsTracker.trackProviders, sending the feature location
 * under both the "view" and "view_feature_location" keys.
 */
package app.tracking3

import app.analytics6.AnalyticsTracker

class ButtonClickTracker(
    private val analytics: AnalyticsTracker
) {
    fun trackButtonClick(eventParam: String, featureLocation: String) {
        analytics.logEvent(
            eventName = "button_clicked",
            data = hashMapOf(
                "button_cta" to eventParam,
                "view" to featureLocation,
                "view_feature_location" to featureLocation
            ),
            providers = AnalyticsTracker.trackProviders
        )
    }
}
