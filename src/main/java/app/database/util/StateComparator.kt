package app.database.util

import quatetix.FeedbackMessageEvent
import app.loki.ui2.compareNullable
import java.util.Comparator

class StateComparator(
    private val kind: Int,
) : Comparator<Any> {

    // kind 0 orders ball states by timestamp; any other kind orders feedback events by their message's sort key
    override fun compare(o1: Any, o2: Any) = when (kind) {
        0 -> {
            // Each cast throws ClassCastException if an element isn't the kind's type, so compared
            // lists must not mix types.
            val s1 = o1 as BallState
            val s2 = o2 as BallState
            compareNullable(s1.timestampMs, s2.timestampMs)
        }
        else -> {
            val s1 = o1 as FeedbackMessageEvent
            val s2 = o2 as FeedbackMessageEvent
            compareNullable(s1.feedbackMessage.sortKey(), s2.feedbackMessage.sortKey())
        }
    }
}
