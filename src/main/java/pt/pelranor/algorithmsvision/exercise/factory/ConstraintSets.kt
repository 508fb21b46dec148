package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Percentage2
import geometry.Range2
import helpers.ConstraintSetBuilders
import lists.ArrayLists
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.TimeDifferentialRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.HeadPreviewFramingSidesEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.NoseCameraFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

// Factories that build framing, feet, nose, head-preview and moving constraint sets.
object ConstraintSets {

    fun emptySet(): Constraint.ConstraintSet = Constraint.ConstraintSet(0)

    /**
     * Builds on feetFramingSet(7) and appends one lying-feet check at order 9, so the set's orders
     * run from 7 to 9.
     */
    fun footVisibilitySetFromSeven(evaluationTimingForVisibility: EvaluationTiming): Constraint.ConstraintSet {

        val set = feetFramingSet(7)
        val p = set.constraints

        val lyingFeetVisibility = VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
        // The lower bound is 0.5. Float.MAX_VALUE leaves the upper bound effectively open.
        lyingFeetVisibility.range = Percentage2.FromValue(0.5f, Float.MAX_VALUE.toDouble())
        // When these fail, feedback goes to FRAMING_FEET rather than FRAMING_FEET_VISIBILITY:
        // ankles must be at least 1.25 from the horizontal border and 1.0 from the bottom border.
        val feetChecks = lyingFeetVisibility
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1.25f), RomUtils.TaskCode.FRAMING_FEET)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
        feetChecks.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        val lyingFeet = feetChecks
            .addDomainTask(RomUtils.TaskCode.CV_LYING_SHOULDERS_HEADING, Range2(120.0))
            .evaluationTiming(evaluationTimingForVisibility)
            .mirrored()
        // Order 9 keeps this check inside the 7..9 window checked below. It must stay above the
        // orders used by feetFramingSet(7).
        lyingFeet.order = 9

        // INITIAL_ONLY limits the check to active states and EXECUTION_ONLY to running states. Any
        // other timing adds the check with no state restriction.
        when (evaluationTimingForVisibility) {
            EvaluationTiming.INITIAL_ONLY -> p.addAll(ArrayLists.toList(arrayOf<Constraint>(lyingFeet.restrictToActiveStates().build())))
            EvaluationTiming.EXECUTION_ONLY -> p.addAll(ArrayLists.toList(arrayOf<Constraint>(lyingFeet.restrictToRunningStates().build())))
            else -> p.addAll(ArrayLists.toList(arrayOf<Constraint>(lyingFeet.build())))
        }

        checkPriorityRange(p.size, 7, 9)
        return set
    }


    /**
     * Same lying-feet check as footVisibilitySetFromSeven, but on framingFeetMarginSet(4), at
     * order 6 and not mirrored.
     */
    fun footVisibilitySet(evaluationTimingForVisibility: EvaluationTiming): Constraint.ConstraintSet {

        val set = framingFeetMarginSet(4)
        val p = set.constraints

        val lyingFeetVisibility = VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
        lyingFeetVisibility.range = Percentage2.FromValue(0.5f, Float.MAX_VALUE.toDouble())
        val feetChecks = lyingFeetVisibility
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1.25f), RomUtils.TaskCode.FRAMING_FEET)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
        feetChecks.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        val lyingFeet = feetChecks
            .addDomainTask(RomUtils.TaskCode.CV_LYING_SHOULDERS_HEADING, Range2(120.0))
            .evaluationTiming(evaluationTimingForVisibility)
        lyingFeet.order = 6

        when (evaluationTimingForVisibility) {
            EvaluationTiming.INITIAL_ONLY -> p.addAll(ArrayLists.toList(arrayOf<Constraint>(lyingFeet.restrictToActiveStates().build())))
            EvaluationTiming.EXECUTION_ONLY -> p.addAll(ArrayLists.toList(arrayOf<Constraint>(lyingFeet.restrictToRunningStates().build())))
            else -> p.addAll(ArrayLists.toList(arrayOf<Constraint>(lyingFeet.build())))
        }

        checkPriorityRange(p.size, 4, 6)
        return set
    }


    /**
     * Four time-differential checks on hip and shoulder camera coordinates. Their orders sit just
     * below Int.MAX_VALUE, after every framing constraint.
     */
    fun movingRomSet(task: VisualCueEstimatorTask?): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)

        val subtaskBuilder = TimeDifferentialRomConstraint.ConstraintBuilder()
            .visualCueEstimatedRange(0.05f)
            .evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Motion is measured over a 0.5 s window, with a visual cue estimated range of 0.05.
        subtaskBuilder.differentialTimeSeconds = 0.5f
        val subtask = subtaskBuilder.message("MOVING")
        // The visual cue task is attached only when one is given; with null, the checks run
        // without it.
        task?.let {
            subtask.visualCueTask(it)
        }

        // Each constraint is built right after its task and order are set, so every build reflects
        // its own task and order even if withTask returns the same builder.
        val hipX = subtask.withTask(RomUtils.TaskCode.CV_CAM_HIP_X)
        // Orders 2147483643..2147483646 are Int.MAX_VALUE - 4 through Int.MAX_VALUE - 1.
        hipX.order = 2147483643
        val p = constraintSet.constraints
        p.addAll(ArrayLists.toList(arrayOf<Constraint>(hipX.build())))

        val hipY = subtask.withTask(RomUtils.TaskCode.CV_CAM_HIP_Y)
        hipY.order = 2147483644
        p.addAll(ArrayLists.toList(arrayOf<Constraint>(hipY.build())))

        val shoulderX = subtask.withTask(RomUtils.TaskCode.CV_CAM_SHOULDER_X)
        shoulderX.order = 2147483645
        p.addAll(ArrayLists.toList(arrayOf<Constraint>(shoulderX.build())))

        val shoulderY = subtask.withTask(RomUtils.TaskCode.CV_CAM_SHOULDER_Y)
        shoulderY.order = 2147483646
        p.addAll(ArrayLists.toList(arrayOf<Constraint>(shoulderY.build())))

        checkPriorityRange(p.size, 2147483643, 2147483646)
        return constraintSet
    }

    /**
     * Order is not checked here: basicPlayer takes Int.MAX_VALUE and the WRONG_SIDE check takes
     * Int.MAX_VALUE - 1.
     */
    fun wrongSideSet(): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)

        val basicPlayer = VisionConstraint.defaultBuilder()
        basicPlayer.order = Int.MAX_VALUE
        val p = constraintSet.constraints

        // addAllAndCreateBuilder appends basicPlayer to p before returning a builder. The cast
        // throws if that builder is not a VisionConstraint.ConstraintBuilder.
        val basicSide = (ConstraintSetBuilders.addAllAndCreateBuilder(p, ArrayLists.toList(arrayOf<Constraint>(basicPlayer.build())))
                as VisionConstraint.ConstraintBuilder)
            .withTask(VisionUtils.TaskCode.HAND_NONE)
        basicSide.invalidStatuses(VisionInputStatus.WRONG_SIDE)
        val wrongSide = basicSide.message("WRONG")
        wrongSide.order = 2147483646

        p.addAll(ArrayLists.toList(arrayOf<Constraint>(wrongSide.build())))
        return constraintSet
    }


    /**
     * With includeInitial false nothing is added, and checkPriorityRange is called with a size of
     * 0.
     */
    fun framingFeetSet(minOrder: Int, maxOrder: Int, includeInitial: Boolean): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)

        val framingBaseBuilder = VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.framingBaseTaskCode(FrameMargin(-0.02, 0.0)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        framingBaseBuilder.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder
            .evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .mirrored()
        // Order -1 places the base framing check before the minOrder-based feet checks whenever
        // minOrder is -1 or more.
        framingBase.order = -1

        val framingFeetVisible1Builder = VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.feetFramingTaskCode(FrameMargin(-0.03, 0.0)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        framingFeetVisible1Builder.evaluationTypeValue = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetVisible1 = framingFeetVisible1Builder
            .evaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .mirrored()
        framingFeetVisible1.order = minOrder + 1

        val framingFeetVisible2Builder = VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.feetFramingTaskCode(FrameMargin(-0.04, 0.0)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        framingFeetVisible2Builder.evaluationTypeValue = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetVisible2 = framingFeetVisible2Builder
            .evaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .mirrored()
        framingFeetVisible2.order = minOrder + 2

        val constraints = constraintSet.constraints

        if (includeInitial) {
            constraints.addAll(ArrayLists.toList(arrayOf<Constraint>(framingBase.mirrored().build())))
            constraints.addAll(ArrayLists.toList(arrayOf<Constraint>(framingFeetVisible1.mirrored().build())))
            constraints.addAll(ArrayLists.toList(arrayOf<Constraint>(framingFeetVisible2.mirrored().build())))
        }
        checkPriorityRange(constraints.size, minOrder, maxOrder)
        return constraintSet
    }

    /**
     * Delegates to framingFeetMarginSet(minOrder). maxOrder is used only to validate the result.
     */
    fun prefixedSet(minOrder: Int, maxOrder: Int): Constraint.ConstraintSet {
        val feetSet = framingFeetMarginSet(minOrder)
        checkPriorityRange(feetSet.constraints.size, minOrder, maxOrder)
        return feetSet
    }

    fun framingWithMargin(minOrder: Int, maxOrder: Int, margin: FrameMargin): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        val p = constraintSet.constraints

        // The no-landmarks constraint is added to p first, so it comes before the framing check
        // added below.
        val framingBaseBuilder = (ConstraintSetBuilders.addAllAndCreateBuilder(
            p,
            ArrayLists.toList(arrayOf<Constraint>(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        ) as VisionConstraint.ConstraintBuilder)
            .withTask(VisionUtils.framingTaskCode(margin))
        framingBaseBuilder.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder
            .evaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
        framingBase.order = -2

        p.addAll(ArrayLists.toList(arrayOf<Constraint>(framingBase.build())))

        checkPriorityRange(p.size, minOrder, maxOrder)
        return constraintSet
    }

    /**
     * The two borders become lower bounds on the head's distance from the vertical top border and
     * the horizontal border.
     */
    fun noseFramingSet(
        evaluationTimingForVisibility: EvaluationTiming,
        verticalTopBorder: Float,
        horizontalBorder: Float,
        minOrder: Int,
        maxOrder: Int
    ): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        val margin = FrameMargin.ZERO

        val framingBaseBuilder = VisionConstraint.ConstraintBuilder()
            .withTask(
                VisionUtils.CustomTaskCode(
                    601, "NOSE_CAMERA_FRAMING", LimbName.FULL_BODY, NoseCameraFramingEvaluator(margin)
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingBaseBuilder.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder.evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        framingBase.order = -1

        val p = constraintSet.constraints

        // Creating this builder appends framingBase to p. Reordering these steps changes which
        // constraints end up in the set.
        val framingFeetIgnoreBuilder = (ConstraintSetBuilders.addAllAndCreateBuilder(
            p,
            ArrayLists.toList(arrayOf<Constraint>(framingBase.build()))
        ) as VisionConstraint.ConstraintBuilder)
            .withTask(VisionUtils.headFramingTaskCode(margin))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingFeetIgnoreBuilder.evaluationTypeValue = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetIgnore = framingFeetIgnoreBuilder
            .evaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
        framingFeetIgnore.order = minOrder + 1

        // Creating this builder appends framingFeetIgnore to p. headVisibility is added explicitly
        // below, so p ends with three constraints.
        val headVisibilityBuilder = (ConstraintSetBuilders.addAllAndCreateBuilder(
            p,
            ArrayLists.toList(arrayOf<Constraint>(framingFeetIgnore.build()))
        ) as VisionConstraint.ConstraintBuilder)
            .withTask(VisionUtils.TaskCode.NOSE_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_VISIBILITY)
        // The lower bound is 0.5. Float.MAX_VALUE leaves the upper bound effectively open, as in
        // the feet checks.
        headVisibilityBuilder.range = Percentage2.FromValue(0.5f, Float.MAX_VALUE.toDouble())
        headVisibilityBuilder.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        val headVisibility = headVisibilityBuilder
            .addControllingTask(RomUtils.TaskCode.CV_HEAD_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(horizontalBorder), RomUtils.TaskCode.FRAMING_HEAD)
            .addControllingTask(RomUtils.TaskCode.CV_HEAD_DISTANCE_TO_VERTICAL_TOP_BORDER, Range2.atLeast(verticalTopBorder), RomUtils.TaskCode.FRAMING_HEAD)
            .evaluationTiming(evaluationTimingForVisibility)
        headVisibility.order = minOrder + 2

        p.addAll(ArrayLists.toList(arrayOf<Constraint>(headVisibility.build())))

        checkPriorityRange(p.size, minOrder, maxOrder)
        return constraintSet
    }

    /**
     * Two side-framing checks share custom code 604 but use different margins: -0.025 for the base
     * at order -2 and -0.05 at order 0.
     */
    fun headPreviewFramingSet(
        evaluationTimingForVisibility: EvaluationTiming,
        minOrder: Int,
        maxOrder: Int
    ): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)

        val framingBaseBuilder = VisionConstraint.ConstraintBuilder()
            .withTask(
                VisionUtils.CustomTaskCode(
                    604, "HEAD_PREVIEW_FRAMING_SIDES", LimbName.FULL_BODY,
                    HeadPreviewFramingSidesEvaluator(FrameMargin(-0.025, 0.0))
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingBaseBuilder.evaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder.evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        framingBase.order = -2

        val p = constraintSet.constraints

        val framingFeetVisible1Builder = (ConstraintSetBuilders.addAllAndCreateBuilder(
            p,
            ArrayLists.toList(arrayOf<Constraint>(framingBase.build()))
        ) as VisionConstraint.ConstraintBuilder)
            .withTask(
                VisionUtils.CustomTaskCode(
                    604, "HEAD_PREVIEW_FRAMING_SIDES", LimbName.FULL_BODY,
                    HeadPreviewFramingSidesEvaluator(FrameMargin(-0.05, 0.0))
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingFeetVisible1Builder.evaluationTypeValue = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetVisible1 = framingFeetVisible1Builder
            .evaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
        framingFeetVisible1.order = 0

        p.addAll(ArrayLists.toList(arrayOf<Constraint>(framingFeetVisible1.build())))

        // The head must be at least 1.0 from the vertical top border and 1.25 from the horizontal
        // border. The nose set reuses minOrder, so its orders are -1, minOrder + 1 and minOrder +
        // 2.
        val noseSet = noseFramingSet(evaluationTimingForVisibility, 1.0f, 1.25f, minOrder, maxOrder)
        constraintSet.addAll(noseSet)

        // The size is checked after the nose set has been merged in.
        checkPriorityRange(p.size, minOrder, maxOrder)
        return constraintSet
    }
}
