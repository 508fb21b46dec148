package app.analytics.events

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.analytics.provider.AnalyticsProvider

class OnCallAnalytics(private val tracker: AnalyticsTracker) {

    /**
     * Providers default to the tracker's shared provider list. The action is forwarded unchanged
     * and may be null.
     */
    fun trackOnCallCardClick(
        state: String,
        providers: Array<AnalyticsProvider> = AnalyticsTracker.providers,
        action: String? = null
    ) {
        // The unread-message count is always sent as null from this method.
        tracker.logEvent(
            event = "MA_on_call_card_click",
            screen = "On-call",
            params = hashMapOf(
                "state" to state,
                "number_of_unread_messages" to null
            ),
            action,
            providers
        )
    }

    /**
     * Both values may be null and are placed in the params map as they are.
     */
    fun trackLearnMoreDeeplinkError(programUnit: String?, error: String?) {
        tracker.logEvent(
            event = "MA_learn_more_deeplink_error",
            screen = "LearnMore",
            params = hashMapOf(
                "program_unit" to programUnit,
                "error" to error
            ),
        )
    }
}
