package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import com.talratix.guarda.member.app.unified.lib.session.EventType
import app.session.event.ExerciseEvent

/**
 * Evaluates feedback based on the number of matching events.
 *
 * This evaluator tracks a specific event type and triggers feedback when the count
 * reaches a specified threshold. Supports optional reset behavior for non-matching events.
 *
 * ## State Machine
 * - **IDLE**: Waiting for start trigger
 * - **ACTIVE**: Tracking events and checking threshold
 * - **FEEDBACK_PENDING**: Threshold met, waiting for feedback trigger event
 */
class NumberEventsEvaluator(
    private val threshold: Int,
    override val trackedEventType: EventType,
    private val resetOnMismatch: Boolean = false,
    override val configuration: EvaluatorTriggerConfiguration? = null
) : FeedbackEvaluator {

    enum class State {
        IDLE,
        ACTIVE,
        FEEDBACK_PENDING
    }

    override var evaluationActive: Boolean = false
    override var startTriggered: Boolean = false

    // ♻️ Number of tracked events counted
    private var count = 0

    // 🔔 Set when the threshold is reached and feedback waits for the feedback trigger event
    private var feedbackTriggered: Boolean = false

    private var currentState = State.IDLE

    /**
     * Reset the count to initial state.
     */
    override fun resetCount() {
        count = 0
        feedbackTriggered = false
    }

    /**
     * Handle the event according to the current state.
     *
     * Event processing logic:
     * - IDLE: start tracking once the start trigger is found, then check the threshold
     * - ACTIVE: feedback trigger returns the pending feedback, stop trigger waits for feedback
     *   or resets, any other event is checked against the threshold
     * - FEEDBACK_PENDING: feedback trigger returns the pending feedback
     */
    override fun handleStateEvent(event: ExerciseEvent): Boolean {
        val eventType = event.eventType
        val currentConfiguration = this.configuration

        return when (currentState) {
            State.IDLE -> {
                // handleEvent only calls this after startTriggered is set, so the first valid
                // event moves to ACTIVE and is itself counted.
                if (startTriggered || currentConfiguration == null || eventType == currentConfiguration.evaluationStartTriggerEventType) {
                    currentState = State.ACTIVE
                    checkThreshold(eventType)
                } else {
                    // Waiting for the start trigger event: stay in IDLE
                    false
                }
            }

            State.ACTIVE -> {
                when (eventType) {
                    // The feedback trigger is matched before the stop trigger, so if both name the
                    // same type the stop branch never runs.
                    currentConfiguration?.feedbackTriggerEventType -> {
                        currentState = State.IDLE
                        feedbackTriggered
                    }
                    currentConfiguration?.evaluationStopTriggerEventType -> {
                        currentState = State.FEEDBACK_PENDING
                        if (feedbackTriggered) {
                            false
                        } else {
                            // reset() also returns currentState to IDLE and clears startTriggered
                            // and evaluationActive, so FEEDBACK_PENDING only survives when the
                            // threshold was already reached.
                            reset()
                            false
                        }
                    }
                    else -> checkThreshold(eventType)
                }
            }

            // Tracked events are not counted in this state; only the feedback trigger leaves it.
            State.FEEDBACK_PENDING -> when (eventType) {
                currentConfiguration?.feedbackTriggerEventType -> {
                    currentState = State.IDLE
                    feedbackTriggered
                }
                else -> false
            }
        }
    }

    override fun reset() {
        super.reset()
        currentState = State.IDLE
    }

    /**
     * Check if threshold is met.
     *
     * Logic:
     * 1. If matches tracked event: increment count
     * 2. If no match and resetOnMismatch: reset count and return
     * 3. Check if threshold reached:
     *    - With feedback trigger: set flag and wait
     *    - Without feedback trigger: reset count and return true
     * 4. If below threshold: return false
     *
     * @param type Event type to check
     * @return true if threshold met (when no trigger configured)
     */
    fun checkThreshold(type: EventType): Boolean {

        when (type) {
            // Count when matching
            trackedEventType -> count++
            // Otherwise reset if configured
            else -> if (resetOnMismatch) return resetCount().run { false }
        }

        // Check if threshold reached
        return if (count >= threshold) {
            val feedbackTriggerEvent = configuration?.feedbackTriggerEventType
            // This returns false. The true result comes later from FEEDBACK_PENDING on the
            // feedback trigger event, and handleEvent fires feedback on that same event.
            if (feedbackTriggerEvent != null) {
                // Wait for feedback trigger event
                feedbackTriggered = true
                currentState = State.FEEDBACK_PENDING
                return false
            } else {
                // No trigger event: return threshold result immediately
                val operatorResult = true
                // Cleared before returning true so the next round counts from zero; handleEvent
                // then calls reset as well.
                resetCount()
                currentState = State.IDLE
                operatorResult
            }
        } else false // Below threshold, no feedback yet
    }
}
