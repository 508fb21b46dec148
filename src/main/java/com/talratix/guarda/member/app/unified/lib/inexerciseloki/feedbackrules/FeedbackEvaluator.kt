package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import com.talratix.guarda.member.app.unified.lib.session.EventType
import app.session.event.ExerciseEvent

/**
 * Evaluates a stream of exercise events in three stages:
 *
 * [1] 🔜🚀 The Start Trigger
 *     - evaluation starts once the configured start trigger event is seen,
 *       or immediately when no start trigger is configured.
 *
 * [2] ⏸️ The Evaluation
 *     - each valid event is passed to [handleStateEvent] until it reports the evaluation as active.
 *
 * [3] 🕵️ The Feedback
 *     - once the evaluation is active, feedback fires on the configured feedback trigger event
 *       (or immediately when none is configured), after which the evaluator is reset.
 */
interface FeedbackEvaluator {
    /**
     * 🔖 Mark event type to track
     */
    val trackedEventType: EventType

    /**
     * 🔖 Trigger configuration of the evaluation
     */
    val configuration: EvaluatorTriggerConfiguration?

    /**
     * 🔖 In progress state of the evaluation
     */
    var evaluationActive: Boolean

    /**
     * 🔖 flag when start trigger is found
     */
    var startTriggered: Boolean

    /**
     * ♻️ Reset the count to its initial value.
     */
    fun resetCount()

    /**
     * 🔄 Handle the state event and check if the feedback should be triggered.
     *
     * @param event The event to handle.
     * @return `true` if the feedback should be triggered, otherwise `false`.
     */
    fun handleStateEvent(event: ExerciseEvent): Boolean

    /**
     * 💭 Check if the event is the start trigger.
     *
     * @param event The event to check.
     * @return `true` if the event is the start trigger, otherwise `false`.
     */
    fun isStartTrigger(event: ExerciseEvent): Boolean {
        val startTriggerEvent = configuration?.evaluationStartTriggerEventType
        // With no configuration or no start trigger type, every event counts as the start trigger.
        return startTriggerEvent?.let { event.eventType == it } ?: true
    }

    /**
     * 👀 Obtain the event types to ignore.
     *
     * These are the event types that are not exercise performance events and are neither
     * the tracked event type nor one of the configured trigger events.
     *
     * @return The list of event types to ignore.
     */
    fun ignoredEventTypes(): List<EventType> {

        // Recomputed on every call. The tracked type and the configured trigger types are never
        // ignored, even when they are not performance events.
        return EventType.entries.filter {
            !it.isExercisePerformanceEvent()
        }.filterNot {
            it == trackedEventType ||
                    it == configuration?.evaluationStartTriggerEventType ||
                    it == configuration?.evaluationStopTriggerEventType ||
                    it == configuration?.feedbackTriggerEventType
        }
    }

    /**
     * 📩 Handle the incoming event and determine if the feedback should be triggered.
     * Calls `handleStateEvent` and resets the evaluation if feedback is triggered.
     *
     * @param event The event to handle.
     * @return `true` if the feedback should be triggered, otherwise `false`.
     */
    fun handleEvent(event: ExerciseEvent): Boolean {

        val ignoredEventTypes = ignoredEventTypes()
        // Ignored types are rejected first. A null watch list then accepts everything else, while
        // an empty list accepts nothing.
        val eventTypeValid = if (ignoredEventTypes.contains(event.eventType)) {
            false
        } else configuration?.watchEventTypes?.contains(event.eventType) ?: true

        if (eventTypeValid.not()) return false

        // Once set, startTriggered stays true until reset, whatever events arrive later.
        startTriggered = startTriggered or isStartTrigger(event)

        val isTriggerActivated: Boolean = if (startTriggered) {
            // 🛎️ this event can alter the current state of the evaluation
            evaluationActive = evaluationActive || handleStateEvent(event)

            if (evaluationActive) {
                val feedbackTriggerEvent = configuration?.feedbackTriggerEventType
                // 🤖 without a feedback trigger, feedback fires on the current event
                (feedbackTriggerEvent?.let { event.eventType == it } ?: true)
            } else false
        } else false

        if (isTriggerActivated) {
            reset()
            // The triggering event may re-arm the next round; with no start trigger configured,
            // startTriggered is true again straight away.
            startTriggered = isStartTrigger(event)
        }

        return isTriggerActivated
    }

    /**
     * ↩️ Reset count when evaluation is reset
     */
    fun reset() {
        evaluationActive = false
        startTriggered = false
        resetCount()
    }
}
