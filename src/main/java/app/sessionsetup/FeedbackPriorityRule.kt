package app.sessionsetup

import app.feedback3.FeedbackContext
import quatetix.FeedbackMessageEvent

// True when no provided message's audio still plays at the event time, or when the event's
// priority value is at most the newest such message's.
val isNotInterruptingHigherPriority: (FeedbackMessageEvent, FeedbackContext) -> Boolean = { p, ctx ->

        run {
            // Messages whose audio is still playing at the time of this event.
            val future = ctx.historyFeedbackMessages.mapNotNull { m ->
                val duration = m.audioDurationMs ?: return@mapNotNull null
                // Messages with no duration or not provided are dropped. Example: 2000 ms of audio
                // started at 1000 ms overlaps an event at 2500 ms (3000 > 2500), but not one at
                // 3000 ms.
                if (duration + m.inExerciseTimestampMs > p.inExerciseTimestampMs && m.feedbackProvidedToMember) m
                else null
            }
            // Only the latest-started overlapping message is compared; with none, the result is
            // true.
            future
                .maxByOrNull { it.inExerciseTimestampMs }
                ?.let { p.feedbackMessage.priority <= it.feedbackMessage.priority }
                ?: true
        }
}
