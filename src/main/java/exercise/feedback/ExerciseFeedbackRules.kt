/*
 * Maps each ExerciseCode to the feedback rules that apply to that exercise, pairing every
 * FeedbackRule with the FeedbackMessage to show for it. feedbackRulesFor picks an
 * exercise-specific list, appends the shared defaultFeedbackRules, and sorts the combined list by
 * message priority, so callers get one ordered list per exercise. The two private id pools supply
 * ids for PositiveMessage entries and for one AuxiliaryMessage entry, and a fresh id is drawn at
 * random each time a list is built. No state is kept between calls; every call builds new lists.
 */
package exercise.feedback

import quatetix.FeedbackMessage.*
import com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules.FeedbackRule.*
import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode

/**
 * Pool of ten message ids for the PositiveMessage entries. Each PositiveMessage entry calls
 * random() when feedbackRulesFor runs, so two calls for the same exercise can give the same rule
 * different text. The array must stay non-empty, because Array.random() throws
 * NoSuchElementException on an empty array.
 */
private val personalizedFeedbackIds = arrayOf(
    "personalized_feedback_1",
    "personalized_feedback_2",
    "personalized_feedback_3",
    "personalized_feedback_4",
    "personalized_feedback_5",
    "personalized_feedback_6",
    "personalized_feedback_7",
    "personalized_feedback_8",
    "personalized_feedback_9",
    "personalized_feedback_10",
)

/**
 * Used only by the NotRelaxingBetweenTargets entry of HOLD_CONTRACTION, which picks one of these
 * two ids on each call. AGILITY_CONTRACTION and FRONT_PLANK use a fixed id for that rule instead.
 * Like the first pool, this array must not be empty.
 */
private val extraFeedbackIds = arrayOf(
    "personalized_feedback_14",
    "personalized_feedback_15",
)

/**
 * Five rules appended to every exercise's list, including the empty UNKNOWN, CALIBRATION and
 * PRACTICE cases. They cover the Bluetooth connection rules, the get-started rule and the rest
 * rule. Where they land in the final list depends on the priority values of their message objects,
 * which are set where those objects are defined. At equal priority they come after the
 * exercise-specific entries.
 */
val defaultFeedbackRules = listOf(
    FeedbackRuleInfo(
        rule = WithWeakBluetoothConnection,
        message = BluetoothWeakConnectionMessage,
    ),
    FeedbackRuleInfo(
        rule = ExerciseGetStarted,
        message = GetStartedMessage,
    ),
    FeedbackRuleInfo(
        rule = RestInstructionsNeeded,
        message = RestMessage,
    ),
    FeedbackRuleInfo(
        rule = WithLostBluetoothConnection,
        message = SystemBluetoothDisconnectedMessage,
    ),
    FeedbackRuleInfo(
        rule = WithRecoveredBluetoothConnection,
        message = SystemBluetoothRecoveredConnectionMessage,
    ),
)

/**
 * Builds this exercise's list, appends the defaults and sorts ascending by message.priority with
 * compareValues, so lower values come first. sortedWith is stable, so entries with equal priority
 * keep their written order, with exercise entries ahead of defaults. For example, if STRENGTH's
 * two messages and a default shared one priority value, the result would list
 * ExerciseInstructionNeeded, then IntermediateInstructionsNeeded, then
 * WithWeakBluetoothConnection. Because random() runs inside the branches, each call can pick a
 * different positive id.
 */
fun ExerciseCode.feedbackRulesFor() =
    when (this) {
        // STRENGTH is the only exercise that pairs a rule with MandatoryMessage, built with its
        // default arguments. It is also the only one that uses IntermediateInstructionsNeeded, and
        // it has no positive or miss-based feedback.
        ExerciseCode.STRENGTH -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("bloom_get_ready_to_contract", 1),
            ),
            FeedbackRuleInfo(
                rule = IntermediateInstructionsNeeded,
                message = MandatoryMessage(),
            ),
        )

        // HOLD_CONTRACTION has the most entries, six. Besides the instruction and a random
        // positive id, it reacts to an unkept contraction, to not relaxing (with an id from the
        // second pool), and to two missed low or two missed high targets, each with its own fixed
        // id.
        ExerciseCode.HOLD_CONTRACTION -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("hold_contraction_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = NotMaintainingContraction,
                message = AuxiliaryMessage("personalized_feedback_13", 120),
            ),
            FeedbackRuleInfo(
                rule = NotRelaxingBetweenTargets,
                message = AuxiliaryMessage(extraFeedbackIds.random(), 1),
            ),
            FeedbackRuleInfo(
                rule = TwoMissedLowTargets,
                message = AuxiliaryMessage("personalized_feedback_12", 120),
            ),
            FeedbackRuleInfo(
                rule = TwoMissedHighTargets,
                message = AuxiliaryMessage("personalized_feedback_11", 120),
            ),
        )

        // The low and the high deferred hurdle rules both show personalized_feedback_16, so the
        // text is the same whichever of the two fires.
        ExerciseCode.HURDLES_HOLD_CONTRACTION -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("hurdles_hold_contraction_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulHurdleGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = HittingHurdlesLowPercentageOfTimeDeferred,
                message = AuxiliaryMessage("personalized_feedback_16", 120),
            ),
            FeedbackRuleInfo(
                rule = HittingHurdlesHighPercentageOfTimeDeferred,
                message = AuxiliaryMessage("personalized_feedback_16", 120),
            ),
        )

        // Uses the same rules and auxiliary ids as FRONT_PLANK. Here the positive message gets 120
        // and the miss messages get 130, while FRONT_PLANK passes 110 and 120.
        // NotRelaxingBetweenTargets passes 1 in both.
        ExerciseCode.AGILITY_CONTRACTION -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("agility_contraction_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 120),
            ),
            FeedbackRuleInfo(
                rule = TwoConsecutiveMissedHighTargets,
                message = AuxiliaryMessage("personalized_feedback_17", 130)
            ),
            FeedbackRuleInfo(
                rule = TwoConsecutiveMissedLowTargets,
                message = AuxiliaryMessage("personalized_feedback_18", 130)
            ),
            FeedbackRuleInfo(
                rule = NotRelaxingBetweenTargets,
                message = AuxiliaryMessage("personalized_feedback_19", 1)
            ),
        )

        // The other two hurdle exercises use percentage-of-time rules. This one reacts instead to
        // HittingHurdlesLow1Second and HittingHurdlesHigh1Second, each with its own id.
        ExerciseCode.HURDLES_AGILITY_CONTRACTION -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("hurdles_agility_contraction_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulHurdleGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = HittingHurdlesLow1Second,
                message = AuxiliaryMessage("personalized_feedback_35", 130),
            ),
            FeedbackRuleInfo(
                rule = HittingHurdlesHigh1Second,
                message = AuxiliaryMessage("personalized_feedback_20", 130),
            ),
        )

        // Uses the three-in-a-row pressure target rules rather than the two-in-a-row rules that
        // HOLD_CONTRACTION and AGILITY_CONTRACTION use.
        ExerciseCode.CONTROL_CONTRACTION -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("control_contraction_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedHighPressureTargets,
                message = AuxiliaryMessage("personalized_feedback_21", 120)
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedLowPressureTargets,
                message = AuxiliaryMessage("personalized_feedback_22", 120)
            ),
        )

        // Its percentage-of-time hurdle rules are the non-deferred variants, with the high case
        // listed before the low case. Each has its own id.
        ExerciseCode.HURDLES_CONTROL_CONTRACTION -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("hurdles_control_contraction_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulHurdleGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = HittingHurdlesHighPercentageOfTime,
                message = AuxiliaryMessage("personalized_feedback_23", 120),
            ),
            FeedbackRuleInfo(
                rule = HittingHurdlesLowPercentageOfTime,
                message = AuxiliaryMessage("personalized_feedback_24", 120),
            ),
        )

        // This exercise has no positive message. Alongside its two miss rules it gives phase
        // instructions for relaxing and contracting. Its contracting text id,
        // bloom_exhale_and_contract, is shared with URGE.
        ExerciseCode.DIAPHRAGMATIC_BREATHING -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("diaphragmatic_breathing_message", 1),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedHighTargetsDelayRelaxingPhase,
                message = AuxiliaryMessage("personalized_feedback_25", 120),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedLowTargetsDelayContractingPhase,
                message = AuxiliaryMessage("personalized_feedback_26", 120),
            ),
            FeedbackRuleInfo(
                rule = InstructionForRelaxingPhase,
                message = InformativeMessage("diaphragmatic_breathing_inhale", 130),
            ),
            FeedbackRuleInfo(
                rule = InstructionForContractingPhase,
                message = InformativeMessage("bloom_exhale_and_contract", 130),
            ),
        )

        // Has the same rules as DIAPHRAGMATIC_BREATHING with its own ids. The miss rules and the
        // two phase instructions are listed in the opposite order, and at equal priority that
        // order carries into the sorted result.
        ExerciseCode.PELVIC_TILTS -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("pelvic_tilts_message", 1),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedLowTargetsDelayContractingPhase,
                message = AuxiliaryMessage("personalized_feedback_27", 120),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedHighTargetsDelayRelaxingPhase,
                message = AuxiliaryMessage("personalized_feedback_28", 120),
            ),
            FeedbackRuleInfo(
                rule = InstructionForContractingPhase,
                message = InformativeMessage("bloom_pelvic_tilts_contract_and_tuck", 130),
            ),
            FeedbackRuleInfo(
                rule = InstructionForRelaxingPhase,
                message = InformativeMessage("bloom_pelvic_tilts_relax_and_tilt", 130),
            ),
        )

        // BRIDGE, HEEL_SLIDES and MARCHES share one layout: instruction, random positive id and
        // the two three-miss phase-delay rules. They differ only in their instruction and
        // auxiliary ids.
        ExerciseCode.BRIDGE -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("bridge_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedLowTargetsDelayContractingPhase,
                message = AuxiliaryMessage("personalized_feedback_29", 120),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedHighTargetsDelayRelaxingPhase,
                message = AuxiliaryMessage("personalized_feedback_30", 120),
            ),
        )

        ExerciseCode.HEEL_SLIDES -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("heel_slides_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedLowTargetsDelayContractingPhase,
                message = AuxiliaryMessage("personalized_feedback_31", 120),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedHighTargetsDelayRelaxingPhase,
                message = AuxiliaryMessage("personalized_feedback_32", 120),
            ),
        )

        ExerciseCode.MARCHES -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("marches_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedLowTargetsDelayContractingPhase,
                message = AuxiliaryMessage("personalized_feedback_33", 120),
            ),
            FeedbackRuleInfo(
                rule = ThreeConsecutiveMissedHighTargetsDelayRelaxingPhase,
                message = AuxiliaryMessage("personalized_feedback_34", 120),
            ),
        )

        ExerciseCode.FRONT_PLANK -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("front_plank_message", 1),
            ),
            FeedbackRuleInfo(
                rule = SuccessfulTargetGarteZa15Seconds,
                message = PositiveMessage(personalizedFeedbackIds.random(), 110),
            ),
            FeedbackRuleInfo(
                rule = TwoConsecutiveMissedHighTargets,
                message = AuxiliaryMessage("personalized_feedback_17", 120)
            ),
            FeedbackRuleInfo(
                rule = TwoConsecutiveMissedLowTargets,
                message = AuxiliaryMessage("personalized_feedback_18", 120)
            ),
            FeedbackRuleInfo(
                rule = NotRelaxingBetweenTargets,
                message = AuxiliaryMessage("personalized_feedback_19", 1)
            ),
        )

        // These codes get no exercise-specific rules, so their result holds only the five default
        // rules, sorted by priority.
        ExerciseCode.UNKNOWN,
        ExerciseCode.CALIBRATION,
        ExerciseCode.PRACTICE -> emptyList<FeedbackRuleInfo>()

        // KNACK and URGE give only instructions: the exercise instruction plus contracting and
        // relaxing phase prompts, with no positive or miss feedback.
        ExerciseCode.KNACK -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("knack_message", 1),
            ),
            FeedbackRuleInfo(
                rule = InstructionForContractingPhase,
                message = InformativeMessage("bloom_knack_contract_cough_instructions", 130),
            ),
            FeedbackRuleInfo(
                rule = InstructionForRelaxingPhase,
                message = InformativeMessage("bloom_knack_relax", 130),
            ),
        )

        ExerciseCode.URGE -> listOf(
            FeedbackRuleInfo(
                rule = ExerciseInstructionNeeded,
                message = InformativeMessage("urge_message", 1),
            ),
            FeedbackRuleInfo(
                rule = InstructionForContractingPhase,
                message = InformativeMessage("bloom_exhale_and_contract", 130),
            ),
            FeedbackRuleInfo(
                rule = InstructionForRelaxingPhase,
                message = InformativeMessage("bloom_inhale_relax_instruction", 130),
            ),
        )
    }.let { rules ->
        // Add the default rules and order everything by message priority
        rules.plus(defaultFeedbackRules).sortedWith { rule1, rule2 ->
            compareValues(rule1.message.priority, rule2.message.priority)
        }
    }
