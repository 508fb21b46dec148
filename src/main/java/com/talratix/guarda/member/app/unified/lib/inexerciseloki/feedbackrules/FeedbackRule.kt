/*
 * Defines a closed set of feedback rules, each a singleton that fixes one evaluator and its
 * arguments when the object is built. There are four kinds of evaluator: count-based,
 * duration-based, ratio-based, and a hurdle tracker that wraps a ratio rule. Arguments are a count
 * or duration, the event type watched, and for some rules a resetOnMismatch flag or a trigger
 * configuration tied to the relaxing and contracting phase events.
 */
package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import com.talratix.guarda.member.app.unified.lib.session.EventType

/**
 * Every subclass is a data object, so each evaluator is built once and shared by every reference
 * to that rule; any state an evaluator keeps, such as HurdleEventTracker's pending flag, carries
 * over until resetCount clears it.
 */
sealed class FeedbackRule(val evaluator: FeedbackEvaluator) {
    /**
     * The first argument is the event count, 1 here, against 2 or 3 in the missed-target rules.
     */
    data object ExerciseGetStarted : FeedbackRule(
        NumberEventsEvaluator(1, EventType.EXERCISE_STARTING)
    )

    data object ExerciseInstructionNeeded : FeedbackRule(
        NumberEventsEvaluator(1, EventType.NEED_INSTRUCTIONS)
    )

    data object IntermediateInstructionsNeeded : FeedbackRule(
        NumberEventsEvaluator(1, EventType.INTERMEDIATE_INSTRUCTIONS)
    )

    data object RestInstructionsNeeded : FeedbackRule(
        NumberEventsEvaluator(1, EventType.REST)
    )

    /**
     * The success rules pass 15000 to DurationFeedbackRule while the hurdle-collision duration
     * rules pass 1000; the hurdle variant watches EventType.OK rather than PRESSURE_TARGET_HIT.
     */
    data object SuccessfulTargetGarteZa15Seconds : FeedbackRule(
        DurationFeedbackRule(
            15000,
            EventType.PRESSURE_TARGET_HIT
        )
    )

    data object SuccessfulHurdleGarteZa15Seconds : FeedbackRule(
        DurationFeedbackRule(
            15000,
            EventType.OK
        )
    )

    data object HittingHurdlesHigh1Second : FeedbackRule(
        DurationFeedbackRule(
            1000,
            EventType.HURDLE_COLLIDE_HIGH
        )
    )

    /**
     * Watches the same event type as HittingHurdlesHigh1Second, but through RatioFeedbackRule,
     * which takes no duration; the Deferred variant below wraps the same ratio rule in
     * HurdleEventTracker.
     */
    data object HittingHurdlesHighPercentageOfTime : FeedbackRule(
        RatioFeedbackRule(EventType.HURDLE_COLLIDE_HIGH)
    )

    data object HittingHurdlesLow1Second : FeedbackRule(
        DurationFeedbackRule(
            1000,
            EventType.HURDLE_COLLIDE_LOW
        )
    )

    data object HittingHurdlesLowPercentageOfTime : FeedbackRule(
        RatioFeedbackRule(EventType.HURDLE_COLLIDE_LOW)
    )

    /**
     * resetOnMismatch = true is what separates the Consecutive rules from TwoMissedHighTargets and
     * TwoMissedLowTargets, which use the same counts and event types but leave the flag at its
     * default.
     */
    data object ThreeConsecutiveMissedHighPressureTargets : FeedbackRule(
        NumberEventsEvaluator(
            3,
            EventType.PRESSURE_TARGET_MISS_HIGH,
            resetOnMismatch = true
        )
    )

    data object ThreeConsecutiveMissedLowPressureTargets : FeedbackRule(
        NumberEventsEvaluator(
            3,
            EventType.PRESSURE_TARGET_MISS_LOW,
            resetOnMismatch = true
        )
    )

    data object TwoConsecutiveMissedLowTargets : FeedbackRule(
        NumberEventsEvaluator(
            2,
            EventType.PRESSURE_TARGET_MISS_LOW,
            resetOnMismatch = true
        )
    )

    data object TwoConsecutiveMissedHighTargets : FeedbackRule(
        NumberEventsEvaluator(
            2,
            EventType.PRESSURE_TARGET_MISS_HIGH,
            resetOnMismatch = true
        )
    )

    data object TwoMissedHighTargets : FeedbackRule(
        NumberEventsEvaluator(
            2,
            EventType.PRESSURE_TARGET_MISS_HIGH
        )
    )

    data object TwoMissedLowTargets : FeedbackRule(
        NumberEventsEvaluator(
            2,
            EventType.PRESSURE_TARGET_MISS_LOW
        )
    )

    data object WithLostBluetoothConnection : FeedbackRule(
        NumberEventsEvaluator(
            1,
            EventType.BLUETOOTH_DISCONNECTED
        )
    )

    data object WithWeakBluetoothConnection : FeedbackRule(
        NumberEventsEvaluator(
            1,
            EventType.BLUETOOTH_WEAK_CONNECTION
        )
    )

    data object WithRecoveredBluetoothConnection : FeedbackRule(
        NumberEventsEvaluator(
            1,
            EventType.BLUETOOTH_RECOVERED_CONNECTION
        )
    )

    data object InstructionForRelaxingPhase : FeedbackRule(
        NumberEventsEvaluator(1, EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE)
    )

    data object InstructionForContractingPhase : FeedbackRule(
        NumberEventsEvaluator(1, EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE)
    )

    data object NotMaintainingContraction : FeedbackRule(
        NumberEventsEvaluator(1, EventType.INCORRECT_NOT_HOLDING_CONTRACTION)
    )

    data object NotRelaxingBetweenTargets : FeedbackRule(
        NumberEventsEvaluator(1, EventType.INCORRECT_NOT_RELAXING)
    )

    /**
     * The three list pieces join into five watched types: both phase-start events plus hit, low
     * miss and high miss. The relaxing-phase start both begins evaluation and serves as the
     * feedback trigger, and the contracting-phase start stops it.
     */
    data object ThreeConsecutiveMissedHighTargetsDelayRelaxingPhase : FeedbackRule(
        NumberEventsEvaluator(
            3,
            EventType.PRESSURE_TARGET_MISS_HIGH,
            resetOnMismatch = true,
            configuration = EvaluatorTriggerConfiguration(
                evaluationStartTriggerEventType = EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE,
                evaluationStopTriggerEventType = EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE,
                feedbackTriggerEventType = EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE,
                watchEventTypes = listOf(EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE) +
                    (listOf(EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE) +
                        listOf(
                            EventType.PRESSURE_TARGET_HIT,
                            EventType.PRESSURE_TARGET_MISS_LOW,
                            EventType.PRESSURE_TARGET_MISS_HIGH,
                        )),
            ),
        ),
    )

    /**
     * Mirrors the rule above with the same watch list, but the start and feedback triggers are the
     * contracting-phase start, the stop trigger is the relaxing-phase start, and the counted event
     * is the low miss.
     */
    data object ThreeConsecutiveMissedLowTargetsDelayContractingPhase : FeedbackRule(
        NumberEventsEvaluator(
            3,
            EventType.PRESSURE_TARGET_MISS_LOW,
            resetOnMismatch = true,
            configuration = EvaluatorTriggerConfiguration(
                evaluationStartTriggerEventType = EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE,
                evaluationStopTriggerEventType = EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE,
                feedbackTriggerEventType = EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE,
                watchEventTypes = listOf(EventType.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE) +
                    (listOf(EventType.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE) +
                        listOf(
                            EventType.PRESSURE_TARGET_HIT,
                            EventType.PRESSURE_TARGET_MISS_LOW,
                            EventType.PRESSURE_TARGET_MISS_HIGH,
                        )),
            ),
        ),
    )

    /**
     * Unlike HittingHurdlesHighPercentageOfTime, a true result from the inner ratio rule is held
     * back by HurdleEventTracker until the next HURDLE_START event.
     */
    data object HittingHurdlesHighPercentageOfTimeDeferred : FeedbackRule(
        HurdleEventTracker(
            eventTypeToTrack = EventType.HURDLE_COLLIDE_HIGH
        )
    )

    data object HittingHurdlesLowPercentageOfTimeDeferred : FeedbackRule(
        HurdleEventTracker(
            eventTypeToTrack = EventType.HURDLE_COLLIDE_LOW
        )
    )
}
