/*
 * Logs one analytics event per call to trackLearnMoreAction, carrying the program unit and
 * possibly null action as properties.
 */
package app.learnmore2

import app.analytics6.AnalyticsTracker

class LearnMoreTracker(val tracker: AnalyticsTracker) {

    fun trackLearnMoreAction(programUnit: String, action: String?) {
        val properties = hashMapOf(
            "program_unit" to programUnit,
            "action" to action
        )
        tracker.logEventWithDefaults("MA_learn_more_not_allow", "LearnMore", properties)
    }
}
