/*
 * Reports when a run of tracked events has lasted at least thresholdMs. The first tracked event
 * stores its timestamp as startTime, and every later event is measured against it. A non-tracked
 * event clears startTime after being measured, and so does resetCount.
 */
package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import app.session.event.ExerciseEvent
import com.talratix.guarda.member.app.unified.lib.session.EventType

class DurationFeedbackRule(
    private val thresholdMs: Long,
    override val trackedEventType: EventType,
) : FeedbackEvaluator {
    private val ignoredEventType: EventType? = null
    override var evaluationActive = false
    override var startTriggered = false
    /**
     * Null means no run is going. It is not cleared when the threshold is met, so later tracked
     * events keep returning true.
     */
    private var startTime: Long? = null
    var isComplete = false

    override val configuration: EvaluatorTriggerConfiguration? = null

    override fun resetCount() {
        startTime = null
    }

    /** A non-tracked event ends the running streak: the next tracked event starts it again. */
    private fun onTargetLost() {
        startTime = null
    }

    override fun handleStateEvent(event: ExerciseEvent): Boolean {
        val timestamp =
            event.timestampMs
                ?: throw IllegalArgumentException("ExerciseEvent timestamp cannot be null")
        if (event.eventType != ignoredEventType || ignoredEventType == trackedEventType) {
            if (startTime == null) {
                if (event.eventType == trackedEventType) {
                    startTime = timestamp
                    return false // Rule NOT satisfied yet
                } else {
                    onTargetLost()
                    return false // Rule NOT satisfied yet
                }
            } else {
                val duration = timestamp - startTime!!
                if (event.eventType != trackedEventType) {
                    onTargetLost()
                }

                // Example: with threshold 3000, a tracked event at 1000 and a next event at 4500
                // give 3500, so true, even if that next event is not tracked.
                return duration >= thresholdMs // Rule ready to be complete
            }
        }
        return false
    }
}
