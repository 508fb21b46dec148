package app.summary

import app.analytics6.AnalyticsTracker
import app.belrevel.joinWithCommas

class SummaryBuilder(val analytics: AnalyticsTracker) {
    companion object {
        /**
         * Both id lists are passed through joinWithCommas, so each key maps to a single string
         * value.
         */
        fun buildSummaryParams(
            action: String,
            completed: ArrayList<Int?>,
            pending: ArrayList<Int?>,
            kitStatus: String
        ): HashMap<String, String?> = hashMapOf(
            "action" to action,
            "pending" to pending.joinWithCommas(),
            "completed" to completed.joinWithCommas(),
            "kit_status" to kitStatus
        )
    }
}
