/*
 * Builds the payloads for two analytics events and passes each to the injected tracker's logEvent
 * with a fixed event type and feature, so callers supply only the values that vary.
 */
package app.analytics.events

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.analytics.provider.AnalyticsProvider

class OnCallAnalytics(private val tracker: AnalyticsTracker) {

    /**
     * Only the card state comes from the caller. Action and providers follow the named data
     * argument positionally, and providers default to the tracker's screen providers.
     */
    fun trackOnCallCardClick(
        state: String,
        providers: Array<AnalyticsProvider> = AnalyticsTracker.screenProviders,
        action: String? = null
    ) {
        tracker.logEvent(
            eventType = "MA_on_call_card_click",
            feature = "On-call",
            data = hashMapOf(
                "state" to state,
                "number_of_unread_messages" to null
            ),
            action,
            providers
        )
    }

    /**
     * Both values are nullable and go into the map exactly as given.
     */
    fun trackLearnMoreDeeplinkError(programUnit: String?, error: String?) {
        tracker.logEvent(
            eventType = "MA_learn_more_deeplink_error",
            feature = "LearnMore",
            data = hashMapOf(
                "program_unit" to programUnit,
                "error" to error
            ),
        )
    }
}
