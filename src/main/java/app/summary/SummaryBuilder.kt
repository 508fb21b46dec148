package app.summary

import app.analytics6.AnalyticsTracker
import app.utils.joinWithComma

class SummaryBuilder(val analytics: AnalyticsTracker) {
    companion object {
        /**
         * Both id lists are passed through joinWithComma, so each key maps to a single string
         * value.
         */
        fun buildSummaryParams(
            action: String,
            completed: ArrayList<Int?>,
            pending: ArrayList<Int?>,
            kitStatus: String
        ): HashMap<String, String?> = hashMapOf(
            "action" to action,
            "pending" to pending.joinWithComma(),
            "completed" to completed.joinWithComma(),
            "kit_status" to kitStatus
        )
    }
}
