package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import com.talratix.guarda.member.app.unified.lib.session.EventType

/**
 * Configuration for trigger events that affect feedback evaluation.
 *
 * This class defines the event types that control the evaluation lifecycle,
 * including when to start/stop tracking and when to trigger feedback.
 *
 * @param evaluationStartTriggerEventType Event that initiates evaluation
 * @param evaluationStopTriggerEventType Event that signals to stop and check results
 * @param feedbackTriggerEventType Event that triggers feedback
 * @param watchEventTypes Specific event types to watch/track (if null, track all)
 */
data class EvaluatorTriggerConfiguration(
    val evaluationStartTriggerEventType: EventType? = null,
    val evaluationStopTriggerEventType: EventType? = null,
    val feedbackTriggerEventType: EventType? = null,
    val watchEventTypes: List<EventType>? = null,
)
