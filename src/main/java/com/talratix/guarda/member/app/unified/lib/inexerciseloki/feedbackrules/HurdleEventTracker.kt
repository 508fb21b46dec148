/*
 * Wraps a RatioFeedbackRule for one collision type and delays its result: a trigger only sets a
 * pending flag, and the next HURDLE_START returns true and clears it.
 */
package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import app.session.event.ExerciseEvent
import com.talratix.guarda.member.app.unified.lib.session.EventType

class HurdleEventTracker(eventTypeToTrack: EventType) : FeedbackEvaluator {
    override val trackedEventType: EventType = eventTypeToTrack
    override var evaluationActive: Boolean = false
    override var startTriggered: Boolean = false
    private var hurdleInProgress = false

    private val tracker = RatioFeedbackRule(eventTypeToTrack)

    /**
     * Clearing the flag too means a trigger still pending before the reset is never reported.
     */
    override fun resetCount() {
        tracker.reset()
        hurdleInProgress = false
    }

    /**
     * Drops HURDLE_START and HURDLE_END from the inherited ignore list, because handleEvent needs
     * HURDLE_START to release a pending result.
     */
    override fun ignoredEventTypes(): List<EventType> {
        return super.ignoredEventTypes().filterTo(ArrayList<EventType>()) { eventType ->
            eventType != EventType.HURDLE_START && eventType != EventType.HURDLE_END
        }
    }

    override val configuration: EvaluatorTriggerConfiguration? = null

    override fun handleStateEvent(event: ExerciseEvent): Boolean = tracker.handleStateEvent(event)

    // A triggered ratio is only reported at the start of the next hurdle.
    override fun handleEvent(event: ExerciseEvent): Boolean {
        // The releasing HURDLE_START is not forwarded to the inner rule, and several triggers
        // before it still yield a single true.
        if (event.eventType == EventType.HURDLE_START && hurdleInProgress) {
            hurdleInProgress = false
            return true
        }

        if (tracker.handleEvent(event)) {
            hurdleInProgress = true
        }

        return false
    }
}
