package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import geometry.Ranges

/**
 * Factory for the constraint sets. The order ranges do not overlap: shoulderPreviewSet uses
 * -17..-12 and framingSet uses -11..-3, so the two can be combined without clashing orders.
 */
object ConstraintSets
{
    // Builds framing checks and then centering checks, each once for the right side and once for
    // the left. Every entry shares custom task code 602 and differs only by name and evaluator.
    // Left entries are setMirrored and use message "p"; right entries use "n". Keep this pairing
    // when adding a side.
    fun shoulderPreviewSet() : Constraint.ConstraintSet
    {
        val set = Constraint.ConstraintSet()
        // SHOULDER FRAMING RIGHT

        // order -17
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                602,
                "SHOULDER_FRAMING_FROM_RIGHT",
                LimbName.FULL_BODY,
                VisionEvaluators.ShoulderFramingSideEvaluator( FrameMargin.ZERO, ExecutionSide.RIGHT))
            ).setMessage("n")
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .restrictToRunningStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
                .setOrder(-17).build()))

        // order -16
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                602,
                "SHOULDER_FRAMING_FROM_LEFT",
                LimbName.FULL_BODY,
                VisionEvaluators.ShoulderFramingSideEvaluator( FrameMargin.ZERO, ExecutionSide.LEFT))
            ).setMessage("p")
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .restrictToRunningStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
                .setMirrored().setOrder(-16).build()))

        // SHOULDER PREVIEW RIGHT

        // order -15
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                602,
                "SHOULDER_PREVIEW_CENTERED_RIGHT_DYNAMIC",
                LimbName.FULL_BODY,
                VisionEvaluators.ShoulderPreviewCenteredDynamicEvaluator(0.32499999999999996, ExecutionSide.RIGHT))
            ).setMessage("n")
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
                .setOrder(-15).build()))

        // order -14
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                602,
                "SHOULDER_PREVIEW_CENTERED_RIGHT_DYNAMIC",
                LimbName.FULL_BODY,
                VisionEvaluators.ShoulderPreviewCenteredDynamicEvaluator(0.35, ExecutionSide.RIGHT))
            ).setMessage("n")
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
                .setOrder(-14).build()))

        // SHOULDER PREVIEW LEFT

        // order -13
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                602,
                "SHOULDER_PREVIEW_CENTERED_LEFT_DYNAMIC",
                LimbName.FULL_BODY,
                VisionEvaluators.ShoulderPreviewCenteredDynamicEvaluator(0.32499999999999996, ExecutionSide.LEFT))
            ).setMessage("p")
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
                .setMirrored().restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
                .setOrder(-13).build()))

        // order -12
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                602,
                "SHOULDER_PREVIEW_CENTERED_LEFT_DYNAMIC",
                LimbName.FULL_BODY,
                VisionEvaluators.ShoulderPreviewCenteredDynamicEvaluator(0.35, ExecutionSide.LEFT))
            ).setMessage("p")
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setMirrored().restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
                .setOrder(-12).build()))

        // Six constraints with orders -17 through -12 give exactly six distinct values. Adding or
        // removing a constraint means updating these bounds too.
        checkPriorityRange(set.constraints.size, -17, -12)
        return set
    }

    // Frame checks for no landmarks, face, head, shoulders and distance, with orders -11 to -3.
    // Several tasks appear twice with different timings. The INIT_EXERCISE_ONLY copy gets a
    // slightly different margin or threshold than the INITIAL_ONLY or INITIAL_ALWAYS copy. For
    // example, head framing uses FrameMargin.ZERO.offset(-0.025) at order -8 and FrameMargin.ZERO
    // at order -7.
    fun framingSet(): Constraint.ConstraintSet
    {
        val set = Constraint.ConstraintSet()

        // order -11
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.BODY_NONE)
            .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
            .setLeadTime(2F)
            .setWrongStateDelay(1F)
            .restrictToRunningStates()
            .setOrder(-11).build()))

        // order -10
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.BODY_NONE)
            .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
            .setLeadTime(2F)
            .setOrder(-10).build()))

        // order -9
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.FACE_VISBILITY)
            .setFeedbackRange(Ranges.Percentage2(0.4, Float.MAX_VALUE.toDouble()))
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setOrder(-9).build()))

        // order -8
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                600,
                "HEAD_PREVIEW_FRAMING",
                LimbName.FULL_BODY,
                VisionEvaluators.HeadPreviewFramingMovenetEvaluator(FrameMargin.ZERO.offset(-0.025)))
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-8).build()))

        // order -7
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                600,
                "HEAD_PREVIEW_FRAMING",
                LimbName.FULL_BODY,
                VisionEvaluators.HeadPreviewFramingMovenetEvaluator(FrameMargin.ZERO))
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setOrder(-7).build()))

        // order -6
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.SHOULDER_VISIBILITY)
            .setFeedbackRange(Ranges.Percentage2(0.4, Float.MAX_VALUE.toDouble()))
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-6).build()))

        // order -5
        val shoulder_margin = FrameMargin(0.0, -0.2, 0.0, 0.0)
        // The INIT_EXERCISE_ONLY shoulder check (order -5) uses this margin with offset(-0.03)
        // applied. The INITIAL_ONLY check (order -4) uses shoulder_margin unchanged. Change both
        // together if the base margin moves.
        val shoulder_offset = shoulder_margin.offset(-0.03)
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                636,
                "SHOULDERS_PREVIEW_FRAMING",
                LimbName.FULL_BODY,
                VisionEvaluators.ShouldersPreviewFramingEvaluator(shoulder_offset))
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-5).build()))

        // order -4
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                636,
                "SHOULDERS_PREVIEW_FRAMING",
                LimbName.FULL_BODY,
                VisionEvaluators.ShouldersPreviewFramingEvaluator(shoulder_margin))
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-4).build()))

        // order -3
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.CustomTaskCode(
                637,
                "UPPER_LIMB_TOO_FAR_FRAMING_MOVENET",
                LimbName.FULL_BODY,
                VisionEvaluators.UpperLimbTooFarFramingMovenetEvaluator)
            )
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPRIGHT_TOO_FAR)
            .setOrder(-3).build()))

        // Nine constraints with orders -11 through -3 give nine values. This must stay in step
        // with the setOrder calls above.
        checkPriorityRange(set.constraints.size, -11, -3)
        return set
    }

    // The first constraint always gets order -1, whatever firstPriority is passed. Only the second
    // follows the argument, at firstPriority + 1. Both are mirrored. This function does not check
    // the range itself; feetFramingSetWithOffset does.
    fun feetFramingSet(firstPriority: Int): Constraint.ConstraintSet
    {
        val set = Constraint.ConstraintSet()

        // Mirrored
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.marginTaskCode(FrameMargin(0.025, 0.025)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setMirrored()
            .setOrder(-1).build()))

        // Unlike the entry above, this one uses the default margin task at FrameMargin.ZERO,
        // evaluates INITIAL_ONLY, and applies only in active states. The entry above uses a 0.025
        // margin, INITIAL_ALWAYS, and has no state restriction.
        set.constraints.addAll(
            listOf(VisionConstraint.ConstraintBuilder()
                .withTask(VisionUtils.defaultMarginTaskCode(FrameMargin.ZERO))
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .setMirrored()
                .setOrder(firstPriority + 1).build()))

        return set
    }

    fun feetFramingSetWithOffset(firstPriority: Int, lastPriority: Int): Constraint.ConstraintSet
    {
        val set = feetFramingSet(firstPriority)
        // Checks the two feet constraints against the caller's firstPriority..lastPriority.
        checkPriorityRange(set.constraints.size, firstPriority, lastPriority)
        return set
    }

    // Order ranges are handed to each helper through its last two arguments: nose 1-3, body
    // visibility 4-6, foot visibility 7-9, camera framing 10-11.
    fun standingPostureSet(): Constraint.ConstraintSet
    {
        val set = Constraint.ConstraintSet()
        // Added first and keeps its pooled order, because no setOrder is applied here.
        set.constraints.addAll(listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        set.addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1.0f, 1.0f, 1, 3))
        // 4 - 6
        set.addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 4, 6))
        // 7 - 9
        set.addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1.25f, 7, 9))
        // 10 - 11
        set.addAll(footCameraFramingSet(10, 11, FrameMargin.ZERO))

        // Order 5 sits inside the 4-6 range given to buildVisibilitySet above. Moving either range
        // may change which of these is evaluated first.
        set.constraints.addAll(listOf(ConstraintPool.OPTICAL_FACING_SIDEWAYS.getWithChanges {
            it.setOrder(5)
        }))

        set.addAll( emptySet() )

        // Order 1 sits inside the 1-3 range given to noseFramingSet.
        set.constraints.addAll(listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS.getWithChanges {
            it.setOrder(1)
        }))

        // The span 1..11 matches the union of the helper ranges, 1-3, 4-6, 7-9 and 10-11. Widen it
        // if a helper range grows.
        checkPriorityRange(set.constraints.size, 1, 11)
        return set
    }
}
