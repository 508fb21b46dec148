package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import app.session.event.ExerciseEvent
import com.talratix.guarda.member.app.unified.lib.session.EventType

class DurationFeedbackRule(
    private val thresholdMs: Long,
    override val eventTypeToTrack: EventType,
) : FeedbackEvaluator {
    private val ignoredEventType: EventType? = null
    override var isActive = false
    private var startTime: Long? = null
    override var isComplete = false

    override val feedback: EvaluatorTriggerConfiguration? = null

    override fun reset() {
        startTime = null
    }

    override fun onEvent(event: ExerciseEvent): Boolean {
        val timestamp =
            event.timestampMs
                ?: throw IllegalArgumentException("ExerciseEvent timestamp cannot be null")
        // With ignoredEventType null, this check passes every event whose type is not null.
        if (event.eventType != ignoredEventType || ignoredEventType == eventTypeToTrack) {
            // The timer starts at the first tracked event. Any other event before that goes to
            // onTargetLost.
            if (startTime == null) {
                if (event.eventType == eventTypeToTrack) {
                    startTime = timestamp
                    return false // Rule NOT satisfied yet
                } else {
                    onTargetLost()
                    return false // Rule NOT satisfied yet
                }
            } else {
                // Measured from the first tracked event, whatever this event's type. Start 1000,
                // now 4000, thresholdMs 3000 gives true.
                val duration = timestamp - startTime!!
                if (event.eventType != eventTypeToTrack) {
                    onTargetLost()
                }

                return duration >= thresholdMs // Rule ready to be complete
            }
        }
        return false
    }
}
