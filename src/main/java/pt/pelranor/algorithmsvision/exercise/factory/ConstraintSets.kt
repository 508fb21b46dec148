/*
 * Builds Constraint.ConstraintSet objects that list the framing, landmark-visibility, posture and
 * range-of-motion checks a camera exercise session runs. Each factory fills a fresh set with built
 * Vision, Rom, TimeDifferentialRom and MultipleRom constraints or ConstraintPool entries. Larger
 * factories merge smaller ones, such as noseFramingSet or footCameraFramingSet, through
 * ConstraintSet.addAll. Callers give each sub-factory an order band, like 1..3 or 4..6, and
 * checkPriorityRange compares the count added with that band. Chains of addAllAndCreateBuilder,
 * addAllAndCreateRomBuilder and createConstraintBuilder pass each finished constraint on with the
 * target list and return the next builder. The object keeps no fields, so calls share no state.
 */
package pt.pelranor.algorithmsvision.exercise.factory
import geometry.Percentage2
import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.TimeDifferentialRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.HeadPreviewFramingSidesEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.NoseCameraFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators
import geometry.Range2.Companion.atLeast
import constraintutil.addAllAndCreateBuilder
import constraintutil.addAllAndCreateRomBuilder
import constraintutil.createConstraintBuilder
import constraintutil.createRomBuilder
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_ARM_PROPORTION_FROM_CHEST_2D
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_ELBOW_FLEXION
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_CONSTRAINT
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.OPTICAL_FOREARM_PROPORTION_FROM_START_2D
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.OPTICAL_UPPER_ARM_PROPORTION_FROM_START_2D
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode.WRIST_CAMERA_VISIBILITY
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueUtils
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import geometry.Range2.Companion.upTo
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.BodyCoreCameraFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.FrontierLandmarksVisibilityEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.HeadAndHipsFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.HeadPreviewFramingMovenetEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.HeadAndHandsTooFarFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming.EXECUTION_ONLY
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming.INITIAL_ALWAYS
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming.INITIAL_ONLY
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState.NOT_COMPLIANT
import geometry.MultipleRanges
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.FeetSeparationRelativeToHipLengthEvaluator
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintSet
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint.EvaluationType

// Factories that build framing, feet, nose, head-preview and moving constraint sets.
object ConstraintSets {

    /**
     * Returns a new ConstraintSet with no constraints on every call. Several factories below merge
     * it in with addAll; it carries no constraints of its own, so it takes no order slot in the
     * set it joins.
     */
    fun emptySet(): Constraint.ConstraintSet = Constraint.ConstraintSet()

    /**
     * Feet framing from feetFramingSet(7) plus one mirrored lying foot-visibility check at order
     * 9. The visibility check reports FRAMING_FEET_VISIBILITY and falls back to FRAMING_FEET
     * feedback through two ankle-distance controlling tasks. It only applies within the
     * CV_LYING_SHOULDERS_HEADING domain. The timing argument sets when the check runs and also
     * picks which states it is restricted to.
     */
    fun footVisibilitySetFromSeven(evaluationTimingForVisibility: EvaluationTiming): Constraint.ConstraintSet {

        // feetFramingSet(7) supplies two framing constraints, one at the fixed order -1 and one at
        // 7 + 1 = 8, which leaves 9 for the visibility check built below.
        val set = feetFramingSet(7)
        // p is the list held by set. Everything appended to it ends up in the returned set, and
        // p.size is the count passed to checkPriorityRange at the end.
        val p = set.constraints

        val lyingFeetVisibility = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
        // Visibility must reach 0.5. The upper end is Float.MAX_VALUE widened to Double, so in
        // practice only the lower bound can be crossed.
        lyingFeetVisibility.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
        // Each controlling task names an ankle-distance measure, the minimum it must reach (1.25
        // to the horizontal border, 1.0 to the bottom border) and the FRAMING_FEET feedback task
        // reported when that measure falls short.
        val feetChecks = lyingFeetVisibility
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1.25f), RomUtils.TaskCode.FRAMING_FEET)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
        feetChecks.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        // The domain task ties the check to CV_LYING_SHOULDERS_HEADING within Range2(120.0).
        // setMirrored produces the mirrored variant; the otherwise identical
        // footVisibilitySet(timing) below does not mirror.
        val lyingFeet = feetChecks
            .addDomainTask(RomUtils.TaskCode.CV_LYING_SHOULDERS_HEADING, Range2(120.0))
            .setEvaluationTiming(evaluationTimingForVisibility)
            .setMirrored()
        // Order 9 is the top of the 7..9 band this set claims. The two framing checks from
        // feetFramingSet take -1 and 8.
        lyingFeet.order = 9

        // INITIAL_ONLY pairs with restrictToActiveStates and EXECUTION_ONLY with
        // restrictToRunningStates. Any other timing, such as INITIAL_ALWAYS, leaves the builder
        // without a state filter. The same three-way choice recurs in every foot-visibility
        // factory of this object, so a new timing needs handling in each of them.
        when (evaluationTimingForVisibility) {
            // listOf(*arrayOf(...)) wraps the single built constraint in a one-element list, the
            // shape addAll takes.
            EvaluationTiming.INITIAL_ONLY -> p.addAll(listOf(*arrayOf<Constraint<*>>(lyingFeet.restrictToActiveStates().build())))
            EvaluationTiming.EXECUTION_ONLY -> p.addAll(listOf(*arrayOf<Constraint<*>>(lyingFeet.restrictToRunningStates().build())))
            else -> p.addAll(listOf(*arrayOf<Constraint<*>>(lyingFeet.build())))
        }

        // Both bounds are positive, so this call never throws. The finished set holds three
        // constraints at orders -1, 8 and 9.
        checkPriorityRange(p.size, 7, 9)
        return set
    }


    /**
     * Same lying foot-visibility check as footVisibilitySetFromSeven, but built on
     * framingFeetMarginSet(4), placed at order 6 and not mirrored. framingFeetMarginSet(4)
     * contributes orders -1 and 5, so the finished set covers -1, 5 and 6 inside the 4..6 band.
     * The caller's timing again decides both the evaluation timing and the state filter.
     */
    fun footVisibilitySet(evaluationTimingForVisibility: EvaluationTiming): Constraint.ConstraintSet {

        // framingFeetMarginSet(4) adds a FrameMargin(0.025) framing check at order -1 in every
        // phase and a zero-margin initial framing check at 4 + 1 = 5.
        val set = framingFeetMarginSet(4)
        val p = set.constraints

        val lyingFeetVisibility = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
        lyingFeetVisibility.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
        val feetChecks = lyingFeetVisibility
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1.25f), RomUtils.TaskCode.FRAMING_FEET)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
        feetChecks.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        val lyingFeet = feetChecks
            .addDomainTask(RomUtils.TaskCode.CV_LYING_SHOULDERS_HEADING, Range2(120.0))
            .setEvaluationTiming(evaluationTimingForVisibility)
        // Order 6 closes the 4..6 band. No setMirrored call is made here, so only the non-mirrored
        // check exists in this set.
        lyingFeet.order = 6

        when (evaluationTimingForVisibility) {
            EvaluationTiming.INITIAL_ONLY -> p.addAll(listOf(*arrayOf<Constraint<*>>(lyingFeet.restrictToActiveStates().build())))
            EvaluationTiming.EXECUTION_ONLY -> p.addAll(listOf(*arrayOf<Constraint<*>>(lyingFeet.restrictToRunningStates().build())))
            else -> p.addAll(listOf(*arrayOf<Constraint<*>>(lyingFeet.build())))
        }

        // Positive bounds, so this never throws. The three constraints happen to fill three slots
        // anyway.
        checkPriorityRange(p.size, 4, 6)
        return set
    }


    /**
     * Adds four time-differential checks on the camera-space hip X, hip Y, shoulder X and shoulder
     * Y positions. All four come from one builder configuration: a symmetric range of 0.05, a
     * 0.5-second difference window, INITIAL_ALWAYS timing and the message MOVING. When task is
     * non-null it becomes the visual-cue task of the checks; a null task attaches none. The orders
     * sit just below Int.MAX_VALUE.
     */
    fun movingRomSet(task: VisualCueEstimatorTask?): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()

        // One configuration is reused for all four positions; only the task code and the order
        // differ below.
        val subtaskBuilder = TimeDifferentialRomConstraint.ConstraintBuilder()
            .setSymmetricRange(0.05f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // diffTimeSeconds is a property, so it is assigned outside the chain. The 0.5-second value
        // is the time difference every one of the four checks compares over.
        subtaskBuilder.diffTimeSeconds = 0.5f
        val subtask = subtaskBuilder.setMessage("MOVING")
        // Without a task no visual-cue estimator is attached; the checks are otherwise the same.
        task?.let {
            subtask.setVisualCueTask(it)
        }

        // Each position check is given its task code and order and then built before the next
        // setTaskCode call on subtask, so every build directly follows the setting of its own code
        // and order.
        val hipX = subtask.setTaskCode(RomUtils.TaskCode.CV_CAM_HIP_X)
        // 2147483643 is Int.MAX_VALUE - 4. The four checks take MAX - 4 through MAX - 1 in the
        // order hip X, hip Y, shoulder X, shoulder Y.
        hipX.order = 2147483643
        val p = constraintSet.constraints
        p.addAll(listOf(*arrayOf<Constraint<*>>(hipX.build())))

        val hipY = subtask.setTaskCode(RomUtils.TaskCode.CV_CAM_HIP_Y)
        hipY.order = 2147483644
        p.addAll(listOf(*arrayOf<Constraint<*>>(hipY.build())))

        val shoulderX = subtask.setTaskCode(RomUtils.TaskCode.CV_CAM_SHOULDER_X)
        shoulderX.order = 2147483645
        p.addAll(listOf(*arrayOf<Constraint<*>>(shoulderX.build())))

        val shoulderY = subtask.setTaskCode(RomUtils.TaskCode.CV_CAM_SHOULDER_Y)
        // Int.MAX_VALUE - 1 is also the order wrongSideSet gives its WRONG constraint, so the two
        // share an order if both sets are merged into one.
        shoulderY.order = 2147483646
        p.addAll(listOf(*arrayOf<Constraint<*>>(shoulderY.build())))

        // Both bounds are positive, so this never throws. The band does hold exactly four slots
        // for the four checks.
        checkPriorityRange(p.size, 2147483643, 2147483646)
        return constraintSet
    }

    /**
     * Holds two constraints for the wrong-side case: a none builder at order Int.MAX_VALUE and a
     * HAND_NONE check whose invalid status is WRONG_SIDE, carrying message WRONG at Int.MAX_VALUE
     * - 1. createOpenHandConstraints and createHandSet merge this set in as their last step. No
     * checkPriorityRange call is made here.
     */
    fun wrongSideSet(): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()

        // The none builder is configured only with its order. Its built constraint is handed to
        // createConstraintBuilder below together with p.
        val basicPlayer = VisionConstraint.createNoneBuilder()
        basicPlayer.order = Int.MAX_VALUE
        val p = constraintSet.constraints

        // The helper's return value is cast to VisionConstraint.ConstraintBuilder; any other
        // builder type fails here with ClassCastException before the task code is set.
        val basicSide = (createConstraintBuilder(p, listOf(*arrayOf<Constraint<*>>(basicPlayer.build())))
                as VisionConstraint.ConstraintBuilder)
            .setTaskCode(VisionUtils.TaskCode.HAND_NONE)
        // WRONG_SIDE as the invalid input status ties this check to that VisionInputStatus rather
        // than to a measured pose value.
        basicSide.setInvalidStatuses(VisionInputStatus.WRONG_SIDE)
        val wrongSide = basicSide.setMessage("WRONG")
        // 2147483646 is Int.MAX_VALUE - 1, one below the none constraint's order.
        wrongSide.order = 2147483646

        p.addAll(listOf(*arrayOf<Constraint<*>>(wrongSide.build())))
        return constraintSet
    }


    /**
     * Feet framing for callers that decide whether the initial checks exist at all. With
     * includeInitial true it adds three mirrored checks: whole-body framing at margin -0.02 (order
     * -1, INITIAL_ALWAYS), then feet framing at -0.03 (minOrder + 1, INITIAL_ONLY) and at -0.04
     * (minOrder + 2, INIT_EXERCISE_ONLY). The last two are restricted to active states. With
     * includeInitial false the set stays empty.
     */
    fun framingFeetSet(minOrder: Int, maxOrder: Int, includeInitial: Boolean): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()

        // framingTask builds the whole-body framing code; the two checks below use
        // feetFramingTaskCode instead.
        val framingBaseBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(FrameMargin(-0.02, 0.0)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        framingBaseBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setMirrored()
        // The base check always uses order -1, whatever minOrder is, so it sits outside the band
        // the caller passes.
        framingBase.order = -1

        val framingFeetVisible1Builder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.feetFramingTaskCode(FrameMargin(-0.03, 0.0)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        framingFeetVisible1Builder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetVisible1 = framingFeetVisible1Builder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setMirrored()
        // minOrder itself is never used as an order. With minOrder 4, the two feet checks land on
        // 5 and 6.
        framingFeetVisible1.order = minOrder + 1

        val framingFeetVisible2Builder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.feetFramingTaskCode(FrameMargin(-0.04, 0.0)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        framingFeetVisible2Builder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetVisible2 = framingFeetVisible2Builder
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setMirrored()
        framingFeetVisible2.order = minOrder + 2

        val constraints = constraintSet.constraints

        // All three builders are prepared either way but only built and added when includeInitial
        // is true.
        if (includeInitial) {
            constraints.addAll(listOf(*arrayOf<Constraint<*>>(framingBase.setMirrored().build())))
            constraints.addAll(listOf(*arrayOf<Constraint<*>>(framingFeetVisible1.setMirrored().build())))
            constraints.addAll(listOf(*arrayOf<Constraint<*>>(framingFeetVisible2.setMirrored().build())))
        }
        // Example: includeInitial false with bounds -5..-3 leaves 0 constraints against 3 slots
        // and throws. With includeInitial true and bounds -3..-1, the three constraints match the
        // three slots and pass. With positive bounds no count is checked.
        checkPriorityRange(constraints.size, minOrder, maxOrder)
        return constraintSet
    }

    /**
     * Returns framingFeetMarginSet(minOrder) with only a band check added. That set holds two
     * constraints, at orders -1 and minOrder + 1. For the 4..6 band used by frontierVisibilitySet
     * and buildLyingSet, the bounds are positive and the check never throws.
     */
    fun prefixedSet(minOrder: Int, maxOrder: Int): Constraint.ConstraintSet {
        val feetSet = framingFeetMarginSet(minOrder)
        checkPriorityRange(feetSet.constraints.size, minOrder, maxOrder)
        return feetSet
    }

    /**
     * A single whole-body framing check with the caller's margin, INIT_EXERCISE_ONLY timing,
     * FRAMING feedback and the fixed order -2. It is preceded by the pooled
     * NO_LANDMARKS_INVALID_CONSTRAINT, which createConstraintBuilder receives. Every caller in
     * this object passes the band 1..1.
     */
    fun framingWithMargin(minOrder: Int, maxOrder: Int, margin: FrameMargin): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()
        val p = constraintSet.constraints

        // The pooled no-landmarks constraint goes to createConstraintBuilder together with p. The
        // returned builder is cast to the vision builder type before the framing code is set on
        // it.
        val framingBaseBuilder = (createConstraintBuilder(
            p,
            listOf(*arrayOf<Constraint<*>>(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        ) as VisionConstraint.ConstraintBuilder)
            .setTaskCode(VisionUtils.framingTask(margin))
        framingBaseBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
        // Order -2 is fixed, so it lies outside the caller's band. Callers such as
        // buildStandingConstraints pass 1..1 and start their own pieces at 2.
        framingBase.order = -2

        p.addAll(listOf(*arrayOf<Constraint<*>>(framingBase.build())))

        // With bounds 1..1, as every caller here passes, both bounds are positive and nothing is
        // checked, even though two constraints reach the list.
        checkPriorityRange(p.size, minOrder, maxOrder)
        return constraintSet
    }

    /**
     * Head framing in three steps. First a nose camera framing check (custom code 601, order -1,
     * INITIAL_ALWAYS). Then a head framing check (minOrder + 1, INITIAL_ONLY, active states only).
     * Last, a nose visibility check at minOrder + 2 whose timing comes from the caller. The two
     * border distances become the minimums of the controlling tasks on the visibility check.
     */
    fun noseFramingSet(
        evaluationTimingForVisibility: EvaluationTiming,
        verticalTopBorder: Float,
        horizontalBorder: Float,
        minOrder: Int,
        maxOrder: Int
    ): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()
        // FrameMargin.ZERO is shared by the nose camera evaluator and the head framing code, so
        // both use the same margin.
        val margin = FrameMargin.ZERO

        val framingBaseBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    601, "NOSE_CAMERA_FRAMING", LimbName.FULL_BODY, NoseCameraFramingEvaluator(margin)
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingBaseBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Order -1 regardless of minOrder, like the base checks of the other framing sets.
        framingBase.order = -1

        val p = constraintSet.constraints

        // framingBase is built here and passed to createConstraintBuilder along with p. The
        // helper's result becomes the head framing builder.
        val framingFeetIgnoreBuilder = (createConstraintBuilder(
            p,
            listOf(*arrayOf<Constraint<*>>(framingBase.build()))
        ) as VisionConstraint.ConstraintBuilder)
            .setTaskCode(VisionUtils.headFraming(margin))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingFeetIgnoreBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val framingFeetIgnore = framingFeetIgnoreBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
        // minOrder + 1: for a 1..3 band this is 2, which leaves 1 unused and 3 for the visibility
        // check.
        framingFeetIgnore.order = minOrder + 1

        val headVisibilityBuilder = (createConstraintBuilder(
            p,
            listOf(*arrayOf<Constraint<*>>(framingFeetIgnore.build()))
        ) as VisionConstraint.ConstraintBuilder)
            .setTaskCode(VisionUtils.TaskCode.NOSE_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_VISIBILITY)
        // Nose visibility must reach at least 0.5; the upper end is Float.MAX_VALUE.
        headVisibilityBuilder.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
        headVisibilityBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        // The caller sets the minimum head distances from the borders. headPreviewFramingSet
        // passes 1.25 horizontal and 1.0 top, while standingPostureSet and the standing factories
        // pass 1.0 for both.
        val headVisibility = headVisibilityBuilder
            .addControllingTask(RomUtils.TaskCode.CV_HEAD_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(horizontalBorder), RomUtils.TaskCode.FRAMING_HEAD)
            .addControllingTask(RomUtils.TaskCode.CV_HEAD_DISTANCE_TO_VERTICAL_TOP_BORDER, Range2.atLeast(verticalTopBorder), RomUtils.TaskCode.FRAMING_HEAD)
            .setEvaluationTiming(evaluationTimingForVisibility)
        headVisibility.order = minOrder + 2

        // Only headVisibility is appended directly here. The two earlier constraints were handed
        // to createConstraintBuilder together with p.
        p.addAll(listOf(*arrayOf<Constraint<*>>(headVisibility.build())))

        // The bands used in this object are positive (1..3, 2..4), so the call does not throw.
        // Three constraints would fit a three-slot negative band.
        checkPriorityRange(p.size, minOrder, maxOrder)
        return constraintSet
    }

    /**
     * Head preview framing. Two side-framing checks use HeadPreviewFramingSidesEvaluator under
     * custom code 604: one at margin -0.025 (order -2, INITIAL_ALWAYS) and one at -0.05 (order 0,
     * INITIAL_ONLY, active states). noseFramingSet follows with the same band. The caller's timing
     * only reaches the nose visibility check inside that set.
     */
    fun headPreviewFramingSet(
        evaluationTimingForVisibility: EvaluationTiming,
        minOrder: Int,
        maxOrder: Int
    ): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()

        val framingBaseBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    604, "HEAD_PREVIEW_FRAMING_SIDES", LimbName.FULL_BODY,
                    HeadPreviewFramingSidesEvaluator(FrameMargin(-0.025, 0.0))
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        framingBaseBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val framingBase = framingBaseBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // -2 here and 0 below are fixed orders that lie outside any positive band the caller
        // passes.
        framingBase.order = -2

        val p = constraintSet.constraints

        // Same custom code 604 and name as the base check; only the margin, timing, state
        // restriction and order differ.
        val headSidesFramingBuilder = (createConstraintBuilder(
            p,
            listOf(*arrayOf<Constraint<*>>(framingBase.build()))
        ) as VisionConstraint.ConstraintBuilder)
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    604, "HEAD_PREVIEW_FRAMING_SIDES", LimbName.FULL_BODY,
                    HeadPreviewFramingSidesEvaluator(FrameMargin(-0.05, 0.0))
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
        headSidesFramingBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val headSidesFraming = headSidesFramingBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
        headSidesFraming.order = 0

        p.addAll(listOf(*arrayOf<Constraint<*>>(headSidesFraming.build())))

        // noseFramingSet receives 1.0 for the top border, 1.25 for the horizontal border and the
        // caller's band, so its constraints take -1, minOrder + 1 and minOrder + 2.
        val noseSet = noseFramingSet(evaluationTimingForVisibility, 1.0f, 1.25f, minOrder, maxOrder)
        constraintSet.addAll(noseSet)

        // p.size is read after noseSet is merged. With the bands used here (1..3, 2..4, or
        // minPriority + 2 .. minPriority + 4 from randomCheckWithMargin) the check can only throw
        // when both bounds are zero or below.
        checkPriorityRange(p.size, minOrder, maxOrder)
        return constraintSet
    }

    // From ConstraintSets.2:
    /**
     * Factory for the constraint sets. The order ranges do not overlap: shoulderPreviewSet uses
     * -17..-12 and framingSet uses -11..-3, so the two can be combined without clashing orders.
     */
    // Builds framing checks and then centering checks, each once for the right side and once for
    // the left. Every entry shares custom task code 602 and differs only by name and evaluator.
    // Left entries are setMirrored and use message "p"; right entries use "n". Keep this pairing
    // when adding a side.
    fun shoulderPreviewSet() : Constraint.ConstraintSet
    {
        // The six side-specific checks below go straight into set.constraints in ascending order
        // from -17 to -12; no pooled constraints are involved.
        val set = Constraint.ConstraintSet()
        // SHOULDER FRAMING RIGHT

        // order -17
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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

        // The band is negative, so the count is enforced: -12 - (-17) + 1 = 6 slots for the six
        // constraints added above. Adding or removing one without widening the band throws
        // IllegalConstraintDeclarationException.
        checkPriorityRange(set.constraints.size, -17, -12)
        return set
    }

    /**
     * Upper-body framing at orders -11 to -3. It holds two no-landmarks checks, face visibility,
     * two head preview framings (custom code 600), shoulder visibility, two shoulders preview
     * framings (custom code 636) and an upper-limb too-far check (custom code 637). The head and
     * shoulders checks come in pairs: one with an offset margin and INIT_EXERCISE_ONLY timing, one
     * with the plain margin.
     */
    fun framingSet(): Constraint.ConstraintSet
    {
        // Each entry is built in one chain ending in setOrder, so its order is the literal named
        // in the comment above it.
        val set = Constraint.ConstraintSet()

        // order -11
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
            .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
            .setLeadTime(2F)
            .setLagTime(1F)
            .restrictToRunningStates()
            .setOrder(-11).build()))

        // order -10
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
            .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
            .setLeadTime(2F)
            .setOrder(-10).build()))

        // order -9
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.FACE_VISBILITY)
            .apply { range = Percentage2.FromValue(0.4, Float.MAX_VALUE.toDouble()) }
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setOrder(-9).build()))

        // order -8
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.CustomTaskCode(
                600,
                "HEAD_PREVIEW_FRAMING",
                LimbName.FULL_BODY,
                HeadPreviewFramingMovenetEvaluator(FrameMargin.ZERO.offset(-0.025)))
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-8).build()))

        // order -7
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.CustomTaskCode(
                600,
                "HEAD_PREVIEW_FRAMING",
                LimbName.FULL_BODY,
                HeadPreviewFramingMovenetEvaluator(FrameMargin.ZERO))
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setOrder(-7).build()))

        // order -6
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.SHOULDER_VISIBILITY)
            .apply { range = Percentage2.FromValue(0.4, Float.MAX_VALUE.toDouble()) }
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-6).build()))

        // order -5
        val shoulder_margin = FrameMargin(0.0, -0.2, 0.0, 0.0)
        // offset(-0.03) derives the margin for the INIT_EXERCISE_ONLY check at -5. The
        // INITIAL_ONLY check at -4 uses shoulder_margin as given.
        val shoulder_offset = shoulder_margin.offset(-0.03)
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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
            .setTaskCode(VisionUtils.CustomTaskCode(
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

        // The band is negative, so the count is enforced: -3 - (-11) + 1 = 9, matching the nine
        // constraints added above.
        checkPriorityRange(set.constraints.size, -11, -3)
        return set
    }

    /**
     * Two mirrored whole-body framing checks that report FRAMING_FEET. One uses FrameMargin(0.025,
     * 0.025) with INITIAL_ALWAYS timing and order -1. The other uses FrameMargin.ZERO with
     * INITIAL_ONLY timing, active states only and order firstPriority + 1. No band check is made
     * here; feetFramingSetWithOffset and the foot-visibility factories add one.
     */
    fun feetFramingSet(firstPriority: Int): Constraint.ConstraintSet
    {
        val set = Constraint.ConstraintSet()

        // Mirrored
        set.constraints.addAll(listOf(VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(FrameMargin(0.025, 0.025)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setMirrored()
            .setOrder(-1).build()))

        // firstPriority itself is never used as an order; firstPriority + 1 is. That leaves
        // firstPriority + 2 for the visibility check that callers such as footVisibilitySet2 add.
        set.constraints.addAll(
            listOf(VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .setMirrored()
                .setOrder(firstPriority + 1).build()))

        return set
    }

    /**
     * feetFramingSet plus a band check. With the positive bands passed in this object (7..9),
     * nothing is enforced; the set holds orders -1 and firstPriority + 1.
     */
    fun feetFramingSetWithOffset(firstPriority: Int, lastPriority: Int): Constraint.ConstraintSet
    {
        val set = feetFramingSet(firstPriority)
        checkPriorityRange(set.constraints.size, firstPriority, lastPriority)
        return set
    }

    /**
     * Standing posture set built from framing and visibility pieces in the bands 1..3, 4..6, 7..9
     * and 10..11, plus the pooled no-landmarks check, a sideways-facing check at order 5 and a
     * loose left-right upright posture check at order 1.
     */
    fun standingPostureSet(): Constraint.ConstraintSet
    {
        val set = Constraint.ConstraintSet()
        // The pooled constraint is added as get() returns it, with its pool order.
        set.constraints.addAll(listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        // Nose framing in the 1..3 band with 1.0 as both border minimums; it contributes orders
        // -1, 2 and 3.
        set.addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1.0f, 1.0f, 1, 3))
        // 4 - 6
        set.addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 4, 6))
        // 7 - 9
        set.addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1.25f, 7, 9))
        // 10 - 11
        set.addAll(footCameraFramingSet(10, 11, FrameMargin.ZERO))

        // Order 5 is shared with the initial framing check that buildVisibilitySet(…, 4, 6) takes
        // from framingFeetMarginSet(4).
        set.constraints.addAll(listOf(ConstraintPool.OPTICAL_FACING_SIDEWAYS.getWithChanges {
            it.setOrder(5)
        }))

        // emptySet() contributes no constraints.
        set.addAll( emptySet() )

        // Order 1 is not taken by noseFramingSet(…, 1, 3), whose checks sit at -1, 2 and 3, so
        // this check occupies the first slot of the band.
        set.constraints.addAll(listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS.getWithChanges {
            it.setOrder(1)
        }))

        // If every merged constraint lands in constraints, the pieces above total 14 (1 + 3 + 3 +
        // 3 + 2 + 1 + 1) against 11 slots. The call still returns normally because both bounds are
        // positive.
        checkPriorityRange(set.constraints.size, 1, 11)
        return set
    }

    // From ConstraintSets.3:
    @JvmStatic
    fun buildTaskSet(task: RomTask): Constraint.ConstraintSet {
        // Every parameter lookup in this function uses the POSITIVE direction. If getParameters
        // returns null, the first !! throws NullPointerException before any constraint is built.
        val direction = ExecutionDirection.POSITIVE

        // openingRomValue is the target ROM, and patientOpeningRomDistance is the span from it to
        // lastRom. Example: targetRom 30 and lastRom 130 give a distance of 100.
        val openingRomValue = task.getParameters(direction)!!.targetRom
        val patientOpeningRomDistance = task.getParameters(direction)!!.lastRom - openingRomValue
        // 0.8 scales that span for the signed verticality domain below. With the example numbers,
        // the domain's upper end is 100 * 0.8 + 30 = 110.
        val patientRomReduction = 0.8f

        // Opening Framing
        val opening = Constraint.ConstraintSet()
        // -0.35 is the margin passed to upperBodyFramingSet; its exercise-start variants shift it
        // by a further -0.025.
        val margin = FrameMargin(-0.35, 0.00)
        // uprightFramingSet(true) takes orders -19 to -9 and includes the head-and-hips check;
        // upperBodyFramingSet fills -7 to -2.
        opening.addAll(uprightFramingSet(true))
        opening.addAll(upperBodyFramingSet(-7, -2, margin))

        // The pooled forwards-facing check is re-ordered to 1. UPRIGHT_POSTURE_FRONT_BACK_LOOSE
        // takes 2 and UPRIGHT_POSTURE_LEFT_RIGHT takes 3 below.
        val positioning = listOf(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = 1 }
        )
        val constraints = opening.constraints
        constraints.addAll(positioning)

        constraints.addAll(
            listOf(
                ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 2 }
            )
        )

        // The left-right posture constraint goes to addAllAndCreateBuilder together with
        // constraints. The returned builder starts the shoulder flexion check on
        // CV_WORLD_SHOULDER_FLEXION_STANDING.
        val shoulderFlexionBuilder = addAllAndCreateBuilder(
            constraints,
            listOf(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 3 }
            )
        ).setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING)

        // This facing task code serves as feedback for the flexion check and as the task code of
        // the two facing-distance checks below.
        val facingShoulders = RomUtils.TaskCode.CV_FACING_SIGN_DIST_CAM_ELBOW_CAM_SHOULDER_WORLDX_SHOULDERS

        // Shoulder flexion between -30 and 80 in the initial phase at order 1. The pooled facing
        // check from above also holds order 1.
        val facingCheck = shoulderFlexionBuilder
            .withFeedbackTask(facingShoulders)
            .setMaximum(80f)
            .setMinimum(-30f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 1 }
            .build()

        // addAllAndCreateRomBuilder receives facingCheck and returns a builder already on
        // facingShoulders, limited to -0.1 .. 0.35 in the initial phase at order 2.
        val facingDistanceCheck = addAllAndCreateRomBuilder(constraints, listOf(facingCheck), facingShoulders)
            .setMaximum(0.35f)
            .setMinimum(-0.1f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 2 }
            .build()

        // Forearm verticality on camera must stay within -40 .. 40 in every phase, but only while
        // the task's ROM is up to openingRomValue (30 in the example). Order 3.
        val forearmVerticalityCheck = addAllAndCreateBuilder(constraints, listOf(facingDistanceCheck))
            .setTaskCode(RomUtils.TaskCode.CV_SIGNED_FOREARM_VERTICALITY_ON_CAMERA)
            .withFeedbackTask(RomUtils.TaskCode.CV_FOREARM_VERTICALITY)
            .setMinimum(-40f)
            .setMaximum(40f)
            .addDomainTask(task.taskCode, Range2.upTo(openingRomValue.toDouble()))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { order = 3 }
            .build()

        // The elbow-flexion proxy must be at least 0.5 under the same domain at order 4; no
        // maximum is set.
        val elbowFlexionCheck = addAllAndCreateBuilder(constraints, listOf(forearmVerticalityCheck))
            .setTaskCode(RomUtils.TaskCode.CV_FACING_DIST_CAM_ELBOW_CAM_WRIST_WORLDY_SHOULDERS)
            .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
            .setMinimum(0.5f)
            .addDomainTask(task.taskCode, Range2.upTo(openingRomValue.toDouble()))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { order = 4 }
            .build()

        // Sagittal forearm verticality is limited to 140 during execution once the task reaches
        // 70, with setDirectionDetermined, at order 5.
        val sagittalVerticalityCheck = addAllAndCreateBuilder(constraints, listOf(elbowFlexionCheck))
            .setTaskCode(RomUtils.TaskCode.CV_FOREARM_VERTICALITY_SAGITAL_X_PLANE)
            .setMaximum(140f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(task.taskCode, Range2.atLeast(70.0))
            .setDirectionDetermined()
            .apply { order = 5 }
            .build()

        // A second builder on facingShoulders, now reporting shoulder abduction feedback, limits
        // it to -0.1 .. 0.6 during execution at order 6.
        val abductionCheck = addAllAndCreateRomBuilder(constraints, listOf(sagittalVerticalityCheck), facingShoulders)
            .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
            .setMinimum(-0.1f)
            .setMaximum(0.6f)
            .setDirectionDetermined()
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply { order = 6 }
            .build()

        // Signed forearm verticality must be at least -45 during execution. It applies only while
        // the task sits between targetRom and 80 % of the way to lastRom (30 to 110 in the
        // example), elbow flexion is at least 45 and wrist visibility at least 0.8. Message p,
        // order 7.
        val signedVerticalityCheck = addAllAndCreateRomBuilder(
            constraints,
            listOf(abductionCheck),
            RomUtils.TaskCode.CV_SIGNED_FOREARM_VERTICALITY_ON_CAMERA
        )
            .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
            .setMinimum(-45f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(
                task.taskCode, Range2(
                    task.getParameters(direction)!!.targetRom,
                    patientOpeningRomDistance * patientRomReduction + openingRomValue
                )
            )
            .addDomainTask(
                RomUtils.TaskCode.CV_ELBOW_FLEXION, Range2.atLeast(45f)
            )
            .addDomainTask(
                RomUtils.TaskCode.WRIST_VISIBILITY, Range2.atLeast(0.8f)
            ).setMessage("p")
            .apply { order = 7 }
            .build()

        // Forearm verticality at least -10, evaluated FROM_MAX_ROM, during execution. It applies
        // while the task is between openingRomValue and halfway to lastRom (30 to 80 in the
        // example), elbow flexion is up to 25 and wrist visibility at least 0.8.
        val verticalityCheck = addAllAndCreateRomBuilder(
            constraints,
            listOf(signedVerticalityCheck),
            RomUtils.TaskCode.CV_FOREARM_VERTICALITY
        )
            .setMinimum(-10f)
            .setDifferentialType(DifferentialEvaluationType.FROM_MAX_ROM)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(
                task.taskCode, Range2(
                    openingRomValue, patientOpeningRomDistance * 0.5f + openingRomValue
                )
            )
            .addDomainTask(RomUtils.TaskCode.CV_ELBOW_FLEXION, Range2.upTo(25.0))
            .addDomainTask(
                RomUtils.TaskCode.WRIST_VISIBILITY, Range2.atLeast(0.8f)
            )
            .apply {
                // A 0.5-second lag is set inside apply together with order 8, the last order of
                // this chain.
                lagTime = 0.5f
                order = 8
            }
            .build()

        // verticalityCheck is the only constraint of the chain appended directly; every earlier
        // one was passed to an addAllAndCreate* call.
        constraints.addAll(listOf(verticalityCheck))
        // The returned set also holds the upright and upper-body framing sets merged at the start.
        return opening
    }

    // From ConstraintSets.4:
    @JvmStatic
    fun createTaskConstraintSet(
        task: RomTask,
        alternated: Boolean,
        recognizeVisualCues: Boolean,
    ): Constraint.ConstraintSet {
        // Starts with the forwards-facing pool check at order -1, limited to the initial phase.
        // alternated selects one torso inclination rule or two rules split by state. Shoulder,
        // abduction and a chain of elbow and wrist checks follow at orders 3 to 12.
        // recognizeVisualCues only decides whether the two abduction checks carry the message vc.
        val constraintSet = Constraint.ConstraintSet()

        // The lambda sets order -1 and INITIAL_ONLY timing on the pooled forwards-facing check
        // before it is added.
        val optical = arrayOf<Constraint<*>>(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = -1; it.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY) }
        )
        constraintSet.constraints.addAll(optical.asList())

        // Non-alternated: one torso front-back inclination limit of -35 .. 35 at order 0, with no
        // timing set. Its RCTB1 interval control uses the task code, interval 75 ..
        // Float.MAX_VALUE and range -50 .. 50.
        if (!alternated) {
            val commonConstraints = listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(TORSO_FRONT_BACK_INCLINATION).setMinimum(-35f)
                    .setMaximum(35f)
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask.RCTB1()
                            .withTaskCode(task.taskCode)
                            .withInterval(75f, Float.MAX_VALUE)
                            .withRange(-50f, 50f)
                    )
                    .apply { order = 0 }
                    .build()
            )
            constraintSet.constraints.addAll(commonConstraints)
        } else {
            // Alternated: an INITIAL_ALWAYS torso limit of -35 .. 35 at order 1 that excludes
            // RUNNING_WITH_MIN_CORRECT_MOVEMENT. An EXECUTION_ONLY twin at order 2 follows; it is
            // compatible with that state and carries the same interval control.
            val orIntervalBuilder = RomConstraint.ConstraintBuilder()
                .setTaskCode(TORSO_FRONT_BACK_INCLINATION).setMinimum(-35f)
                .setMaximum(35f).apply { order = 1 }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .excludeState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .build()
            // The order 1 constraint is passed in here, and the returned builder already targets
            // TORSO_FRONT_BACK_INCLINATION.
            val testbodyBuilder = addAllAndCreateRomBuilder(
                constraintSet.constraints,
                listOf(orIntervalBuilder),
                TORSO_FRONT_BACK_INCLINATION
            )

            // The final let appends the built order 2 constraint; the chain's result is not kept
            // otherwise.
            testbodyBuilder.setMinimum(-35f)
                .setMaximum(35f).addRomTask(
                    RomBasedComplianceIntervalControlTask.RCTB1()
                        .withTaskCode(task.taskCode)
                        .withInterval(75f, Float.MAX_VALUE)
                        .withRange(-50f, 50f)
                ).apply { order = 2 }
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setCompatibleState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .let {
                    constraintSet.constraints.addAll(
                        listOf(
                            it.build()
                        )
                    )
                }
        }

        // The pooled facing-forward upright check is re-ordered to 3 and passed on; the returned
        // builder becomes the arm check.
        val armAbductionBuilder = addAllAndCreateBuilder(
            constraintSet.constraints,
            listOf(
                ConstraintPool.CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 3 }
            )
        )
            .setTaskCode(CV_WORLD_SHOULDER_FLEXION_STANDING)
            .withFeedbackTask(CV_SHOULDER_ABDUCTION_CONSTRAINT)

        // Shoulder flexion at most 40 in the initial phase at order 4, reported as
        // CV_SHOULDER_ABDUCTION_CONSTRAINT feedback.
        armAbductionBuilder.setMaximum(40f)
            .apply { order = 4 }
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .let {
                constraintSet.constraints.addAll(
                    listOf(
                        it.build()
                    )
                )
            }

        // Shoulder abduction facing the camera must reach at least -60 during execution at order
        // 5. A visual-cue estimator for shoulder abduction guidance is attached, enabled, with 2
        // repetitions.
        val abductionFacingCameraConstraints = listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(CV_SHOULDER_ABDUCTION_FACING_CAMERA).setMinimum(-60f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .apply { order = 5 }
                .setVisualCueTask(
                    VisualCueEstimatorTask.Builder().apply {
                        setTask(VisualCueUtils.TaskCode.SHOULDER_ABDUCTION_GUIDANCE)
                        setType(VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM)
                        enabled = true
                        repetitions = 2
                    }.build()
                )
                .apply { if (recognizeVisualCues) setMessage("vc") }
                .build()
        )
        constraintSet.constraints.addAll(abductionFacingCameraConstraints)

        // Shoulder abduction constraint of 55 .. 125 during execution at order 6. Its RCTB1 task
        // watches upper arm verticality with interval 90 .. 180 and range 40 .. 135. Two domain
        // tasks restrict it to an upper-arm proportion up to 0.6 and a shoulder-wrist distance of
        // Range2(0.3 + 0.3f), a Double sum of about 0.6000000119.
        val constraints = listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(CV_SHOULDER_ABDUCTION_CONSTRAINT).setMinimum(55f)
                .setMaximum(125f).addRomTask(
                    RomBasedComplianceIntervalControlTask.RCTB1()
                        .withTaskCode(CV_WORLD_UPPER_ARM_VERTICALITY)
                        .withInterval(90f, 180f)
                        .withRange(40f, 135f)
                )
                .addDomainTask(
                    OPTICAL_UPPER_ARM_PROPORTION_FROM_START_2D,
                    Range2.upTo(0.6)
                )
                .addDomainTask(
                    CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                    Range2(0.3 + 0.3f)
                )
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .apply { order = 6 }
                .setVisualCueTask(
                    VisualCueEstimatorTask.Builder().apply {
                        setTask(VisualCueUtils.TaskCode.SHOULDER_ABDUCTION_GUIDANCE)
                        setType(VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM)
                        enabled = true
                        repetitions = 2
                    }.build()
                )
                .apply { if (recognizeVisualCues) setMessage("vc") }
                .build()
        )

        // Each of the following steps builds one constraint into a one-element array.
        // filterNotNull() of that array, a list holding just that constraint, is passed with
        // constraintSet.constraints to the next addAllAndCreate* call.
        val elbowFirstArray = arrayOfNulls<Constraint<*>>(1)
        // Camera-projected elbow flexion at most 60 at order 7. It applies when arm proportion
        // from the chest is at least 0.7, the shoulder-wrist distance is up to 0.5 and the task is
        // up to 80.
        val armProportionCondition = addAllAndCreateBuilder(
            constraintSet.constraints, constraints
        )
            .setTaskCode(CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .setMaximum(60f)
            .addDomainTask(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.atLeast(0.7f)
            )
            .addDomainTask(
                CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                Range2.upTo(0.5)
            )
            .addDomainTask(task.taskCode, Range2.upTo(80.0))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { order = 7 }
        elbowFirstArray[0] = armProportionCondition.build()

        val upperArm = addAllAndCreateBuilder(
            constraintSet.constraints, elbowFirstArray.filterNotNull()
        )
        // CV_ELBOW_FLEXION at most 50 at order 8, with the complementary arm-proportion domain up
        // to 0.7 and the same distance and task domains as order 7.
        val upperArmBuilder =
            upperArm.setTaskCode(CV_ELBOW_FLEXION).setMaximum(50f)
        val upperArmDomainBuilder = upperArmBuilder.addDomainTask(
            CV_ARM_PROPORTION_FROM_CHEST_2D,
            Range2.upTo(0.7)
        ).addDomainTask(
            CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
            Range2.upTo(0.5)
        ).addDomainTask(
            task.taskCode, Range2.upTo(80.0)
        ).setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { order = 8 }
        val elbowSecondArray = arrayOfNulls<Constraint<*>>(1)
        elbowSecondArray[0] = upperArmDomainBuilder.build()

        // The next steps alternate between CV_ELBOW_FLEXION and the camera-projected code. Order 9
        // has max 50 with proportion up to 0.7, INITIAL_ONLY. Order 10 has max 60 with proportion
        // at least 0.7, INITIAL_ONLY. The execution pair at 11 and 12 follows.
        val forearm = addAllAndCreateRomBuilder(constraintSet.constraints, elbowSecondArray.filterNotNull(), CV_ELBOW_FLEXION)
        val forearmBuilder = forearm.setMaximum(50f)
            .addDomainTask(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.upTo(0.7)
            ).setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 9 }
        // forearmSecondBuilder is the same reference as forearmBuilder; no copy is made.
        val forearmSecondBuilder = forearmBuilder
        val elbowThirdArray = arrayOfNulls<Constraint<*>>(1)
        elbowThirdArray[0] = forearmSecondBuilder.build()

        val wrist = addAllAndCreateRomBuilder(constraintSet.constraints, elbowThirdArray.filterNotNull(), CV_ELBOW_FLEXION_CAMERA_PROJECTED)
        val wristBuilder = wrist.setMaximum(60f)
            .addDomainTask(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.atLeast(0.7f)
            ).setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 10 }
        val wristFirstBuilder = wristBuilder
        val elbowFourthArray = arrayOfNulls<Constraint<*>>(1)
        elbowFourthArray[0] = wristFirstBuilder.build()

        // Execution check on CV_ELBOW_FLEXION, at most 55, at order 11. It also needs forearm
        // proportion from start up to 0.7, wrist camera visibility at least 0.8 and a
        // shoulder-wrist distance of Range2(0.4 + 0.3f), about 0.7.
        val forearmWrist = addAllAndCreateRomBuilder(constraintSet.constraints, elbowFourthArray.filterNotNull(), CV_ELBOW_FLEXION)
        val forearmWristBuilder = forearmWrist.setMaximum(55f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.upTo(0.7)
            )
            .addDomainTask(OPTICAL_FOREARM_PROPORTION_FROM_START_2D, Range2.upTo(0.7))
            .addDomainTask(
                CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                Range2(0.4 + 0.3f)
            )
            .addDomainTask(
                WRIST_CAMERA_VISIBILITY,
                Range2.atLeast(0.8f)
            )
            .apply { order = 11 }
        val finalForearmWristBuilder = forearmWristBuilder
        val elbowFlexionFromStartArray2D = arrayOfNulls<Constraint<*>>(1)
        elbowFlexionFromStartArray2D[0] = finalForearmWristBuilder.build()

        val wristFirst = addAllAndCreateRomBuilder(
            constraintSet.constraints, elbowFlexionFromStartArray2D.filterNotNull(),
            CV_ELBOW_FLEXION_CAMERA_PROJECTED
        )
        // Execution check on the camera-projected flexion, at most 65, at order 12, with arm
        // proportion at least 0.7 and the same distance and wrist-visibility domains.
        val wristFirstBuilderObject = wristFirst.setMaximum(65f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.atLeast(0.7f)
            )
            .addDomainTask(
                CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                Range2(0.4 + 0.3f)
            )
            .addDomainTask(
                WRIST_CAMERA_VISIBILITY,
                Range2.atLeast(0.8f)
            )
            .apply { order = 12 }
        val finalWristBuilder = wristFirstBuilderObject
        val wristFirstArray = arrayOfNulls<Constraint<*>>(1)
        wristFirstArray[0] = finalWristBuilder.build()

        // The order 12 constraint is the last one; it is appended directly, which closes the
        // chain.
        constraintSet.constraints.addAll(
            wristFirstArray.filterNotNull()
        )
        return constraintSet
    }

    // From ConstraintSets.5:
    @JvmStatic
    fun createForearmTaskConstraintSet(task: RomTask, bHasPalm: Boolean, bHasDiffRom: Boolean): Constraint.ConstraintSet {

        // bHasDiffRom chooses between two layouts of the same four procedures: upright posture,
        // shoulder abduction, forearm verticality and elbow flexion. Without it, constraints
        // collect in a separate set merged at the end, and several checks apply only below or
        // above targetRom. With it, constraints go straight into constraintSet and two checks
        // override the evaluation. bHasPalm changes the forearm verticality step in both layouts.
        val constraintSet = Constraint.ConstraintSet()
        if (!bHasDiffRom) {
            // Constraints gather in proceduresToAddSet first and reach constraintSet only through
            // the addAll at the end of this branch.
            val proceduresToAddSet = Constraint.ConstraintSet()
            val procedures = proceduresToAddSet.constraints
            procedures.addAll(
                listOf(
                    ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 10 }
                )
            )
            // maxGroup is a lambda value that sets order 11. Passing it to getWithChanges applies
            // it to the pooled left-right posture builder.
            val maxGroup =
                { it: Constraint.ConstraintBuilder<*, *> -> it.order = 11 }
            val upright = listOf<Constraint<*>>(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(maxGroup)
            )
            // Torso shoulder flexion within -60 .. 60 in every phase while the task is at or below
            // targetRom, at order 13. The built constraint becomes this in the run block that
            // follows.
            addAllAndCreateBuilder(procedures, upright)
                .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA).setSymmetricRange(60f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .addDomainTask(
                    task.taskCode,
                    Range2.upTo(
                        task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                    )
                ).apply { order = 13 }
                .build().run {
                    // constraintsRoot names the order 13 constraint before it is passed on. The
                    // next check, -50 .. 50 during execution, applies once the task is at or above
                    // targetRom, at order 14.
                    val constraintsRoot = this
                    addAllAndCreateRomBuilder(procedures, listOf(constraintsRoot), RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                        .setSymmetricRange(50f)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(
                            task.taskCode,
                            Range2.atLeast(
                                task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                            )
                        ).apply { order = 14 }
                        .build().run {
                            // Shoulder abduction facing the camera at most 40 in every phase while
                            // the task is below targetRom, at order 15.
                            addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                .setMaximum(40f)
                                .addDomainTask(
                                    task.taskCode,
                                    Range2.upTo(
                                        task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                                    )
                                )
                                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                                .apply { order = 15 }
                                .build().run {
                                    // Shoulder abduction at most 25, measured FROM_START_ROM,
                                    // during execution once the task is at or above targetRom, at
                                    // order 16.
                                    addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                        .setMaximum(25f)
                                        .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                                        .addDomainTask(
                                            task.taskCode,
                                            Range2.atLeast(
                                                task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                                            )
                                        ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY).apply { order = 16 }
                                        .build().run {
                                            // The order 16 constraint is appended directly,
                                            // closing the abduction chain before the
                                            // palm-dependent step.
                                            procedures.addAll(listOf(this))

                                            //Procedure 3: forearm verticality
                                            if (bHasPalm) {
                                                // With a palm: forearm verticality within -60 .. 60
                                                // in every phase while the task is up to 45 (order
                                                // 17), then within -35 .. 35 in the initial phase
                                                // (order 18).
                                                RomConstraint.ConstraintBuilder()
                                                    .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                    .withFeedbackTask(task.taskCode)
                                                    .setSymmetricRange(60f)
                                                    .addDomainTask(
                                                        task.taskCode,
                                                        Range2.upTo(45.0)
                                                    )
                                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                                                    .apply { order = 17 }
                                                    .build()
                                                    .run {
                                                        addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                            .withFeedbackTask(task.taskCode)
                                                            .setSymmetricRange(35f)
                                                            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                                            .apply { order = 18 }
                                                            .build().run {
                                                                procedures.addAll(
                                                                    listOf(
                                                                        this
                                                                    )
                                                                )
                                                            }
                                                    }
                                            }
                                            else {
                                                // Without a palm the two checks are the same but
                                                // take orders 19 and 20.
                                                RomConstraint.ConstraintBuilder()
                                                    .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                    .withFeedbackTask(task.taskCode)
                                                    .setSymmetricRange(60f)
                                                    .addDomainTask(
                                                        task.taskCode,
                                                        Range2.upTo(45.0)
                                                    )
                                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                                                    .apply { order = 19 }
                                                    .build()
                                                    .run {
                                                        addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                            .withFeedbackTask(task.taskCode)
                                                            .setSymmetricRange(35f)
                                                            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                                            .apply { order = 20 }
                                                            .build().run {
                                                                procedures.addAll(
                                                                    listOf(
                                                                        this
                                                                    )
                                                                )
                                                            }
                                                    }
                                            }
                                            //Procedure 4: Verify elbow flexion
                                            RomConstraint.ConstraintBuilder()
                                                .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
                                                .setSymmetricRange(40f)
                                                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                                                .addDomainTask(
                                                    task.taskCode,
                                                    Range2.atLeast(
                                                        45f
                                                    )
                                                ).apply { order = 21 }
                                                .build().run {
                                                    // After the forearm verticality check of -40 .. 40
                                                    // during execution once the task reaches 45 (order
                                                    // 21), the task code itself must be at least -40 in
                                                    // the initial phase (order 22).
                                                    addAllAndCreateBuilder(
                                                        procedures,
                                                        listOf(this)
                                                    ).setTaskCode(task.taskCode)
                                                        .setMinimum(-40f)
                                                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                                        .apply { order = 22 }
                                                        .build().run {
                                                            procedures.addAll(listOf(this))
                                                        }
                                                }
                                        }
                                }
                        }
                }
            //migrate all changes
            constraintSet.addAll(proceduresToAddSet)

        }
        else {

            // Here procedures is constraintSet.constraints itself, so every addition lands
            // directly in the returned set.
            val procedures = constraintSet.constraints
            //Procedure 1: UPRIGHT_POSTURE_FRONT_BACK_LOOSE - base
            procedures.addAll(
                listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 10 })
            )
            //Procedure 2: SHOULDER_ABDUCTION
            addAllAndCreateBuilder(procedures, listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 11 })).setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                .setSymmetricRange(60f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 13 }
                .build().run {
                    // Held in a variable because the domain for this stage is added by
                    // a separate addDomainTask call (the task at least targetRom).
                    val overridingBuilder = addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                        .setSymmetricRange(50f)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .setOverridesEvaluation()
                    // For targetRom 90 this domain makes the overriding -50 .. 50 check apply from
                    // 90 upward.
                    overridingBuilder.addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)).apply { order = 14 }
                        .build().run {
                            // Abduction at most 40 in the initial phase at order 15; unlike the
                            // other branch, it has no targetRom domain.
                            addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                .setMaximum(40f)
                                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                .apply { order = 15 }
                                .build().run {
                                    addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                        .setMaximum(25f)
                                        .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                                        .addDomainTask(
                                            task.taskCode,
                                            Range2.atLeast(
                                                task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                                            )
                                        ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY).apply { order = 16 }
                                        .build().run {
                                            procedures.addAll(listOf(this))
                                        }
                                }
                        }
                }
            //Procedure 3: forearm verticality
            if (bHasPalm) {
                // Palm, diff-ROM layout: forearm verticality -60 .. 60 at order 17 and a mirrored
                // twin at order 18, both INITIAL_ONLY. Two MultipleRomConstraint palm checks
                // follow at 19 and 20.
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                    .withFeedbackTask(task.taskCode)
                    .setSymmetricRange(60f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .apply { order = 17 }
                    .build()
                    .run {
                        addAllAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                            .withFeedbackTask(task.taskCode)
                            .setSymmetricRange(60.0F)
                            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                            .setMirrored()
                            .apply { order = 18 }
                            .build().run {
                                procedures.addAll(listOf(this))

                                // The compliance rule is held in a local so both palm checks use
                                // STANDARD_COMPLIANCE_VERIFICATION_RULE. The first sets it through
                                // setComplianceRule, the second through the complianceRule
                                // property.
                                val complianceType = MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
                                // Palm verticality within -35 .. 35, combined through addTask with
                                // plain forearm verticality in Range2(-35f, 35f), at order 19. The
                                // mirrored copy follows at order 20.
                                MultipleRomConstraint.Builder()
                                    .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM)
                                    .withFeedbackTask(task.taskCode)
                                    .setSymmetricRange(35f)
                                    .apply { addTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY, Range2(-35f, 35f)) }
                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                    .apply {
                                        setComplianceRule(complianceType)
                                        order = 19
                                    }
                                    .build().run {
                                        procedures.addAll(listOf(this))
                                    }
                                MultipleRomConstraint.Builder()
                                    .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM)
                                    .withFeedbackTask(task.taskCode)
                                    .setSymmetricRange(35f)
                                    .apply { addTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY, Range2(-35f, 35f)) }
                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                    .apply { complianceRule = complianceType }
                                    .setMirrored()
                                    .apply { order = 20 }
                                    .build().run {
                                        procedures.addAll(listOf(this))
                                    }
                            }
                    }
            }
            else {
                // No palm: one forearm verticality -60 .. 60 check at order 17 and a single,
                // non-mirrored palm MultipleRomConstraint at order 18.
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                    .withFeedbackTask(task.taskCode)
                    .setSymmetricRange(60f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .apply { order = 17 }
                    .build()
                    .run {
                        procedures.addAll(listOf(this))

                    MultipleRomConstraint.Builder()
                        .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM)
                        .withFeedbackTask(task.taskCode)
                        .setSymmetricRange(35f)
                        .apply { addTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY, Range2(-35f, 35f)) }
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .apply {
                            setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
                            order = 18
                        }
                        .build().run {
                            procedures.addAll(listOf(this))
                        }
                }
            }
            //Procedure 4: Verify elbow flexion
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
                .setSymmetricRange(40f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .addDomainTask(
                    task.taskCode,
                    Range2.atLeast(
                        45f
                    )
                ).setOverridesEvaluation().apply { order = 21 }
                .build().run {
                    // Same elbow step as in the other branch, except that the order 21 check above
                    // overrides the evaluation. The order 22 check on the task code needs at least
                    // -40 in the initial phase.
                    addAllAndCreateBuilder(
                        procedures,
                        listOf(this)
                    ).setTaskCode(task.taskCode)
                        .setMinimum(-40f)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .apply { order = 22 }
                        .build().run {
                            procedures.addAll(listOf(this))
                        }
                }
        }

        return constraintSet
    }

    // From ConstraintSets.6:
    @JvmStatic
    fun cameraViewConstraintSet(): Constraint.ConstraintSet {
        // Camera-view checks: forwards facing at order -1, front-back and left-right posture at 10
        // and 11, forearm verticality limits, shoulder abduction of 45 .. 120 and
        // wrist-to-shoulder distance bounds. Each check is passed to the next addAllAndCreate*
        // call, and the last one is appended at the end.
        val constraintsSet = Constraint.ConstraintSet()
        val constraints = constraintsSet.constraints
        constraints.addAll(
            listOf(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = -1; it.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY) })
        )
        constraints.addAll(
            listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 10 })
        )
        val standardConstraintBuilder = addAllAndCreateBuilder(
            constraints,
            listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 11 })
        )
        // forearmMaximum caps verticality at 25 in the initial phase as a one-shot check, with no
        // default margin and non-running states excluded, at order 12.
        val forearmVerticality = RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY
        val forearmMaximum = standardConstraintBuilder
            .setTaskCode(forearmVerticality)
            .setMaximum(25.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { defaultMargin = 0f }
            .excludeNonRunningStates()
            .setOneShot()
            .apply { order = 12 }
            .build()
        // forearmMinimum adds the -25 lower bound in every phase, also one-shot, at order -1, the
        // same order as the facing check.
        val forearmMinimum = addAllAndCreateRomBuilder(
            constraints, listOf(forearmMaximum), forearmVerticality
        )
            .setMinimum(-25.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setOneShot()
            .apply { order = -1 }
            .build()

        val shoulderAbduction = RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA
        // Abduction 45 .. 120 in the initial phase when elbow visibility is at least 0.7, at order
        // 15. The always variant at order 14 repeats the range for running states with a
        // 0.2-second lag.
        val shoulderAbductionInitial = addAllAndCreateBuilder(
            constraints, listOf(forearmMinimum)
        )
            .setTaskCode(shoulderAbduction)
            .setMaximum(120.0f)
            .setMinimum(45.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7))
            .apply { order = 15 }
            .setDirectionDetermined()
            .build()
        val shoulderAbductionAlways = addAllAndCreateRomBuilder(
            constraints, listOf(shoulderAbductionInitial), shoulderAbduction
        )
            .setMaximum(120.0f)
            .setMinimum(45.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7))
            .restrictToRunningStates()
            .apply {
                lagTime = 0.2f
                order = 14
            }
            .setDirectionDetermined()
            .build()

        // Wrist-to-shoulder X bounds: 0.5 .. 1.85 during execution (order 17) and 0.5 .. 2.0 in
        // the initial phase (order 18), both reported as elbow flexion feedback.
        val wristToShoulder = RomUtils.TaskCode.CV_CAMERA_WRIST_TO_SHOULDER_X
        val elbowFlexion = RomUtils.TaskCode.CV_ELBOW_FLEXION
        val wristToShoulderExecution = addAllAndCreateBuilder(
            constraints, listOf(shoulderAbductionAlways)
        )
            .setTaskCode(wristToShoulder)
            .withFeedbackTask(elbowFlexion)
            .setMinimum(0.5f)
            .setMaximum(1.85f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply {
                lagTime = 0.2f
                order = 17
            }
            .setDirectionDetermined()
            .build()
        val wristToShoulderInitial = addAllAndCreateRomBuilder(
            constraints, listOf(wristToShoulderExecution), wristToShoulder
        )
            .withFeedbackTask(elbowFlexion)
            .setMinimum(0.5f)
            .setMaximum(2.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 18 }
            .setDirectionDetermined()
            .build()
        // Only the last built constraint is appended directly; the others went through the chained
        // helpers.
        constraints.addAll(listOf(wristToShoulderInitial))
        return constraintsSet
    }

    /**
     * World-view checks on trunk rotation, horizontal abduction, full arm flexion, shoulder
     * flexion and elbow flexion. measureBothShoulderAndElbow adds a second full arm flexion check
     * at order 15. It also sets 0.3-second lags on trunk rotation, shoulder flexion and the
     * differential check, and adds an elbow-visibility domain to the differential check.
     */
    @JvmStatic
    fun worldViewConstraintSet(task: RomTask, measureBothShoulderAndElbow: Boolean): Constraint.ConstraintSet {
        val constraintsSet = Constraint.ConstraintSet()
        val constraints = constraintsSet.constraints
        constraints.addAll(
            listOf(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = -1; it.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY) })
        )
        constraints.addAll(
            listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 10 })
        )
        // Trunk rotation within -40 .. 40 during execution at order 12. The lag is 0.3 seconds
        // only when both joints are measured, otherwise 0.
        val trunkRotation = addAllAndCreateBuilder(
            constraints,
            listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 11 })
        )
            .setTaskCode(RomUtils.TaskCode.CV_WORLD_TRUNK_ROTATION)
            .setSymmetricRange(40.0f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply { order = 12 }
            .setDirectionDetermined()
            .apply { lagTime = if (measureBothShoulderAndElbow) 0.3f else 0.0f }
            .build()

        val horizontalAbduction = RomUtils.TaskCode.CV_WORLD_SHOULDER_HORIZONTAL_ABDUCTION
        // Horizontal abduction capped at 40 in the initial phase, one-shot, with no default
        // margin, at order 14.
        val horizontalAbductionInitial = addAllAndCreateBuilder(
            constraints, listOf(trunkRotation)
        )
            .setTaskCode(horizontalAbduction)
            .setMaximum(40.0f)
            .apply { defaultMargin = 0f }
            .excludeNonRunningStates()
            .setOneShot()
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 14 }
            .build()

        val fullArmFlexion = RomUtils.TaskCode.CV_WORLD_FULL_ARM_FLEXION
        val upperArmRatio = RomUtils.TaskCode.CV_UPPER_ARM_3D_SIZE_TO_CHEST_SIZE_RATIO
        val forearmRatio = RomUtils.TaskCode.CV_FOREARM_3D_SIZE_TO_CHEST_SIZE_RATIO
        // Full arm flexion at least 55 in every phase at order 13. It applies while horizontal
        // abduction is up to 50 and both arm-segment ratios are at least 0.4.
        val fullArmFlexionInitial = addAllAndCreateBuilder(
            constraints, listOf(horizontalAbductionInitial)
        )
            .setTaskCode(fullArmFlexion)
            .setMinimum(55.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .addDomainTask(horizontalAbduction, Range2.upTo(50.0))
            .addDomainTask(upperArmRatio, Range2.atLeast(0.4f))
            .addDomainTask(forearmRatio, Range2.atLeast(0.4f))
            .apply { order = 13 }
            .setDirectionDetermined()
            .build()
        constraints.addAll(listOf(fullArmFlexionInitial))
        if (measureBothShoulderAndElbow) {
            // createRomBuilder starts a builder directly, without a previous constraint handed on;
            // the result is appended at order 15.
            val fullArmFlexionOptional = createRomBuilder(fullArmFlexion)
                .setMinimum(55.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .addDomainTask(horizontalAbduction, Range2.upTo(50.0))
                .addDomainTask(upperArmRatio, Range2.atLeast(0.4f))
                .addDomainTask(forearmRatio, Range2.atLeast(0.4f))
                .apply { order = 15 }
                .setDirectionDetermined()
                .build()
            constraints.addAll(listOf(fullArmFlexionOptional))
        }

        val handDistance = RomUtils.TaskCode.CV_HAND_DISTANCE_TO_SHOULDER_SAGITAL_PLANE
        // Shoulder abduction 55 .. 135 during execution at order 16. It applies when horizontal
        // abduction is at least 50 and hand distance at least 0.9, the other side of the 50 split
        // that the full-arm checks use.
        val shoulderFlexion = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
            .withFeedbackTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING)
            .setMinimum(55.0f)
            .setMaximum(135.0f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(horizontalAbduction, Range2.atLeast(50.0f))
            .addDomainTask(handDistance, Range2.atLeast(0.9f))
            .addDomainTask(upperArmRatio, Range2.atLeast(0.4f))
            .addDomainTask(forearmRatio, Range2.atLeast(0.4f))
            .apply {
                lagTime = if (measureBothShoulderAndElbow) 0.3f else 0.0f
                order = 16
            }
            .setDirectionDetermined()
            .build()
        constraints.addAll(listOf(shoulderFlexion))

        // Full arm flexion at most 45 FROM_START_ROM at order 17, combined with a non-differential
        // check that flexion stays up to 135 under the standard compliance rule. It applies while
        // horizontal abduction is up to 50 and hand distance up to 0.6.
        val fullArmFlexionDifferential = MultipleRomConstraint.Builder()
            .setTaskCode(fullArmFlexion)
            .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
            .setMaximum(45.0f)
            .apply {
                addTaskWithDifferentialType(
                    fullArmFlexion,
                    Range2.upTo(135.0),
                    DifferentialEvaluationType.NOT_DIFFERENTIAL
                )
                setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
            }
            .addDomainTask(horizontalAbduction, Range2.upTo(50.0))
            .addDomainTask(handDistance, Range2.upTo(0.6))
            .addDomainTask(upperArmRatio, Range2.atLeast(0.4f))
            .addDomainTask(forearmRatio, Range2.atLeast(0.4f))
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply { order = 17 }
            .setDirectionDetermined()
        // The builder is not built yet, so these two additions still reach the constraint built in
        // the next statement.
        if (measureBothShoulderAndElbow) {
            fullArmFlexionDifferential.addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            fullArmFlexionDifferential.lagTime = 0.3f
        }

        val elbowFlexion = RomUtils.TaskCode.CV_ELBOW_FLEXION
        // Elbow flexion at most 65 in every phase at order 18. Its RCTB1 task sets the range to
        // -Float.MAX_VALUE .. 80 while full arm flexion sits in 70 .. 110.
        val elbowFlexionInitial = addAllAndCreateBuilder(
            constraints, listOf(fullArmFlexionDifferential.build())
        )
            .setTaskCode(elbowFlexion)
            .setMaximum(65.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .addRomTask(
                RomBasedComplianceIntervalControlTask.RCTB1()
                    .withTaskCode(fullArmFlexion)
                    .withInterval(70.0f, 110.0f)
                    // no lower bound
                    .withRange(-Float.MAX_VALUE, 80.0f)
            )
            .addDomainTask(task.taskCode, Range2.upTo(50.0))
            .addDomainTask(handDistance, Range2.upTo(0.6))
            .addDomainTask(upperArmRatio, Range2.atLeast(0.4f))
            .addDomainTask(forearmRatio, Range2.atLeast(0.4f))
            .apply { order = 18 }
            .build()
        // Execution counterpart at most 60 at order 19. It needs elbow and wrist visibility of at
        // least 0.8, horizontal abduction of at least 40 and hand distance of at least 0.6.
        val elbowFlexionExecution = addAllAndCreateRomBuilder(
            constraints, listOf(elbowFlexionInitial), elbowFlexion
        )
            .setMaximum(60.0f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.8))
            .addDomainTask(RomUtils.TaskCode.WRIST_VISIBILITY, Range2.atLeast(0.8))
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(horizontalAbduction, Range2.atLeast(40.0f))
            .addDomainTask(handDistance, Range2.atLeast(0.6f))
            .addDomainTask(upperArmRatio, Range2.atLeast(0.4f))
            .addDomainTask(forearmRatio, Range2.atLeast(0.4f))
            .apply { order = 19 }
            .build()
        constraints.addAll(listOf(elbowFlexionExecution))
        return constraintsSet
    }

    // From ConstraintSets.7:
    // Builds the constraint sets used by the exercises.
    fun buildVisionConstraints(
        startingPriority: Int,
        evaluationTimingForVisibility: EvaluationTiming
    ): Constraint.ConstraintSet {
        // Four constraints: two no-landmarks checks (order -3 at exercise start with a 2-second
        // lead; order -2 in every phase with a 0.5-second lag), the pooled belly-down lying check
        // at 3, and eye visibility at 2 with the caller's timing.
        val taskSet = Constraint.ConstraintSet()
        val taskConstraints = taskSet.constraints

        // no body landmarks found when the exercise starts
        taskConstraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder().setTaskCode(
                    VisionUtils.TaskCode.BODY_NONE
                ).also {
                    // also runs setInvalidStatuses on the builder and hands the same builder on to
                    // setEvaluationTiming.
                    it.setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
                }.setEvaluationTiming(
                    EvaluationTiming.INIT_EXERCISE_ONLY
                ).withFeedbackTask(RomUtils.TaskCode.FRAMING).apply {
                    leadTime = 2f
                    order = -3
                }.build()
            )
        )

        // no body landmarks found during the initial phase
        taskConstraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder().setTaskCode(
                    VisionUtils.TaskCode.BODY_NONE
                ).also {
                    it.setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
                }.setEvaluationTiming(
                    EvaluationTiming.INITIAL_ALWAYS
                ).withFeedbackTask(RomUtils.TaskCode.FRAMING).apply {
                    lagTime = 0.5f
                    order = -2
                }.build()
            )
        )

        taskConstraints.addAll(
            listOf(ConstraintPool.CV_LYING_BELLY_DOWN.getWithChanges { it.order = 3 })
        )
        taskConstraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder().setTaskCode(
                    VisionUtils.TaskCode.EYE_VISIBILITY
                ).withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_VISIBILITY)
                    .apply {
                        // The eye visibility range runs from 0.0 to 3.4028234663852886E38, the
                        // Double value of Float.MAX_VALUE.
                        range = Percentage2.FromValue(
                            0.0,
                            3.4028234663852886E38
                        )
                    }.also {
                        it.setEvaluationType(
                            VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND
                        )
                    }.setEvaluationTiming(evaluationTimingForVisibility).apply { order = 2 }
                    .build()
            )
        )
        // The minimum is 1, so nothing is enforced. size - 1 leaves one of the four constraints
        // out of the count, and startingPriority only acts as the upper bound.
        checkPriorityRange(taskConstraints.size - 1, 1, startingPriority)
        return taskSet
    }

    fun buildSideLyingConstraints(
        sidelyingOffset: Int,
        startingPriority: Int,
        requiresSymmetricSpatialAnalyses: Boolean
    ): Constraint.ConstraintSet {
        // Side-lying checks: a chest elevation limit of 60 at order sidelyingOffset, using the
        // NEGATE code when requiresSymmetricSpatialAnalyses is true. Two copies of the pooled
        // side-lying facing-forward check follow at sidelyingOffset and sidelyingOffset + 1.
        val taskSet = Constraint.ConstraintSet()
        val taskConstraints = taskSet.constraints
        // The two branches differ only in the chest elevation task code.
        if (!requiresSymmetricSpatialAnalyses) {
            taskConstraints.addAll(
                listOf(
                    RomConstraint.ConstraintBuilder().setTaskCode(
                        RomUtils.TaskCode.CV_CHEST_3D_ELEVATION_SIDE_DEPENDENT
                    ).withFeedbackTask(
                        RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING
                    ).setMaximum(60f).apply { order = sidelyingOffset }.setIncludeOnCode()
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .build()
                )
            )
        } else {
            taskConstraints.addAll(
                listOf(
                    RomConstraint.ConstraintBuilder().setTaskCode(
                        RomUtils.TaskCode.CV_CHEST_3D_ELEVATION_SIDE_DEPENDENT_NEGATE
                    ).withFeedbackTask(
                        RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING
                    ).setMaximum(60f).apply { order = sidelyingOffset }.setIncludeOnCode()
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .build()
                )
            )
        }

        // side lying posture checks taken from the pool
        val pool = ConstraintPool.CV_SIDE_LYING_FACING_FORWARD
        // The first pool copy shares order sidelyingOffset with the elevation check.
        taskConstraints.addAll(
            listOf(pool.getWithChanges { it.order = sidelyingOffset })
        )
        taskConstraints.addAll(
            listOf(pool.getWithChanges { it.order = sidelyingOffset + 1 })
        )
        // Example: offset -3 with startingPriority -1 gives 3 slots for the 3 constraints and
        // passes. Offset -3 with startingPriority 0 gives 4 slots and throws. With any positive
        // bound nothing is checked.
        checkPriorityRange(taskConstraints.size, sidelyingOffset, startingPriority)
        return taskSet
    }

    fun buildOpticalHipKneeConstraints(
        startingPriority: Int,
        offset: Int
    ): Constraint.ConstraintSet {
        // Two lying checks. A MultipleRomConstraint limits hip-knee distance to at most 0.80 in
        // the initial phase, needing upper leg verticality of at least 15 and knee flexion of at
        // least 7 under the standard compliance rule (order startingPriority + 1). Body
        // compactness from first start must be at least 0.80 in every phase (order
        // startingPriority). Both have a 1-second lead.
        val taskSet = Constraint.ConstraintSet()
        val taskConstraints = taskSet.constraints

        val builder =
            MultipleRomConstraint.Builder().setTaskCode(
                RomUtils.TaskCode.OPTICAL_FACING_DIST_HIP_KNEES_WORLDY
            ).setMaximum(
                0.80f
            )
        // leadTime is a builder property, so it is assigned outside the chain.
        builder.leadTime = 1f
        builder.addTask(
            RomUtils.TaskCode.CV_UPPER_LEG_VERTICALITY_MIN,
            Range2.atLeast(15f)
        )
        builder.addTask(
            RomUtils.TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS_MAX,
            Range2.atLeast(7f)
        )
        builder.setComplianceRule(
            MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
        )
        taskConstraints.addAll(
            listOf(
                builder.setEvaluationTiming(
                    EvaluationTiming.INITIAL_ONLY
                ).restrictToActiveStates().apply { order = startingPriority + 1 }.build()
            )
        )
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_BODY_COMPACTNESS_FROM_FIRST_START
                ).setMinimum(0.80f).apply { leadTime = 1f }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .withFeedbackTask(
                        RomUtils.TaskCode.OPTICAL_FACING_DIST_HIP_KNEES_WORLDY
                    ).apply { order = startingPriority }.build()
            )
        )
        // offset is passed as the upper bound, so with non-positive bounds the two constraints
        // need offset = startingPriority + 1. For example, -2 and -1 pass, while -2 and 0 throw.
        checkPriorityRange(taskConstraints.size, startingPriority, offset)
        return taskSet
    }

    fun buildTaskConstraints(task: RomTask, isOptical: Boolean): Constraint.ConstraintSet {
        // Raising-arm checks. Facing forward and facing-forward upright posture sit at order 3
        // each, romTaskSet at 10 and 11, and initial limits on shoulder flexion (40) and elbow
        // flexion (50) at 13 and 14. Two scapular elevation checks follow at 15 and 16, then elbow
        // flexion checks near the target at 17 and 18. isOptical only adds the message vc to the
        // scapular checks.
        val taskSet = Constraint.ConstraintSet()
        val taskConstraints = taskSet.constraints

        taskConstraints.addAll(
            listOf(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = 3 })
        )
        // romTaskSet(task, 10) adds two torso inclination checks at orders 10 and 11.
        taskSet.addAll(romTaskSet(task, 10))
        taskConstraints.addAll(
            listOf(
                ConstraintPool.CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges {
                    it.order = 3
                }
            )
        )

        // Shoulder flexion at most 40 in the initial phase at order 13; order 14 below caps elbow
        // flexion at 50 the same way.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING
                ).setMaximum(
                    40f
                ).setEvaluationTiming(
                    EvaluationTiming.INITIAL_ONLY
                ).apply { order = 13 }.build()
            )
        )
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_ELBOW_FLEXION
                ).setMaximum(
                    50f
                ).setEvaluationTiming(
                    EvaluationTiming.INITIAL_ONLY
                ).apply { order = 14 }.build()
            )
        )

        // scapular elevation during the raise, controlled by the upper arm verticality
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MIN
                ).setMaximum(
                    150f
                ).setOverridesEvaluation().addControllingTask(
                    RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY,
                    Range2(
                        0f,
                        45f
                    ),
                    RomUtils.TaskCode.SHOULDER_FLEXION
                )
                    .addControllingTask(
                        RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY,
                        Range2(
                            45f,
                            180f
                        ),
                        RomUtils.TaskCode.SHOULDER_HORIZONTAL_ABDUCTION
                    )
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask(
                            RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
                                .apply { taskCode = RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY }.apply { interval = Range2(120f,
                                    180f) }.apply { range = Range2.upTo(150.0) }
                        )
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.WRIST_VISIBILITY,
                        Range2.atLeast(0.7)
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.ELBOW_VISIBILITY,
                        Range2.atLeast(0.7)
                    ).apply {
                        // feedbackOnly is set on this builder. The time-differential task then
                        // checks CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX against Range2(50.0)
                        // over 0.3 seconds. The controlling tasks report SHOULDER_FLEXION for
                        // upper arm verticality 0 .. 45 and SHOULDER_HORIZONTAL_ABDUCTION for 45
                        // .. 180.
                        feedbackOnly = true
                    }.addTimeDifferentialTask(
                        RomUtils.TaskCode.CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX,
                        Range2(50.0),
                        0.3f
                    ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { order = 15 }
                    .setDirectionDetermined()
                    .setVisualCueTask(
                        VisualCueEstimatorTask.Builder().apply {
                            setTask(
                                VisualCueUtils.TaskCode.ANGLED_SHOULDER_RAISE_GUIDANCE
                            )
                            setType(
                                VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM
                            )
                            enabled = true
                            repetitions = 2
                        }.build()
                    )
                    .also {
                        // Only the optical case shows the vc message; the visual-cue task is
                        // attached either way.
                        if (isOptical) {
                            it.setMessage("vc")
                        }
                    }.build()
            )
        )

        // MAX counterpart with minimum 70 and the same two controlling tasks. Its range is at
        // least 60 while upper arm verticality is 120 .. 180, its time-differential limit is 40
        // over 0.3 seconds, and its order is 16.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setOverridesEvaluation()
                    .setTaskCode(
                        RomUtils.TaskCode.CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX
                    ).setMinimum(
                        70f
                    )
                    .addControllingTask(
                        RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY,
                        Range2(
                            0f,
                            45f
                        ),
                        RomUtils.TaskCode.SHOULDER_FLEXION
                    )
                    .addControllingTask(
                        RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY,
                        Range2(
                            45f,
                            180f
                        ),
                        RomUtils.TaskCode.SHOULDER_HORIZONTAL_ABDUCTION
                    )
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask(
                            RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
                                .apply { taskCode = RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY }.apply { interval = Range2(120f,
                                    180f) }.apply {
                                    range = Range2.atLeast(60f)
                                }
                        )
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.WRIST_VISIBILITY,
                        Range2.atLeast(0.7)
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.ELBOW_VISIBILITY,
                        Range2.atLeast(0.7)
                    )
                    .apply {
                        feedbackOnly = true
                    }.addTimeDifferentialTask(
                        RomUtils.TaskCode.CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX,
                        Range2(40.0),
                        0.3f
                    ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { order = 16 }
                    .setDirectionDetermined()
                    .setVisualCueTask(
                        VisualCueEstimatorTask.Builder().apply {
                            setTask(VisualCueUtils.TaskCode.ANGLED_SHOULDER_RAISE_GUIDANCE)
                            setType(VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM)
                            enabled = true
                            repetitions = 2
                        }.build()
                    )
                    .also {
                        if (isOptical) {
                            it.setMessage("vc")
                        }
                    }.build()
            )
        )

        // elbow checks only apply once the task is within 10 degrees of its target range
        val toHead = 10
        // Elbow flexion at most 50 during execution from targetRom - 10 upward; for targetRom 150
        // the domain starts at 140. It also needs wrist and elbow visibility of 0.7, arm
        // proportion up to 0.6 and a 0.2-second lag. It allows up to 60 while forearm verticality
        // is 60 .. 120. Order 17.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_ELBOW_FLEXION
                ).setMaximum(
                    50f
                ).addDomainTask(
                    task.taskCode,
                    Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom - toHead)
                ).addDomainTask(
                    RomUtils.TaskCode.WRIST_VISIBILITY,
                    Range2.atLeast(0.7)
                ).addDomainTask(
                    RomUtils.TaskCode.ELBOW_VISIBILITY,
                    Range2.atLeast(0.7)
                )
                    .addDomainTask(
                        RomUtils.TaskCode.CV_ARM_PROPORTION_FROM_CHEST_2D,
                        Range2.upTo(0.6)
                    ).apply { lagTime = 0.2f }
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask.RCTB1()
                            .withTaskCode(
                                RomUtils.TaskCode.CV_FOREARM_VERTICALITY
                            ).withInterval(
                                60f,
                                120f
                            ).withRange(
                                -Float.MAX_VALUE,
                                60f
                            )
                    )
                    .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { order = 17 }
                    .build()
            )
        )
        // Camera-projected counterpart at most 65 at order 18, for arm proportion of at least 0.9,
        // with the same targetRom - 10 start.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED
                ).setMaximum(
                    65f
                ).setEvaluationTiming(
                    EvaluationTiming.EXECUTION_ONLY
                ).addDomainTask(
                    RomUtils.TaskCode.CV_ARM_PROPORTION_FROM_CHEST_2D,
                    Range2.atLeast(0.9f)
                )
                    .addDomainTask(
                        task.taskCode,
                        Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom - toHead)
                    ).apply { lagTime = 0.2f }
                    .addDomainTask(
                        RomUtils.TaskCode.ELBOW_VISIBILITY,
                        Range2.atLeast(0.7)
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.WRIST_CAMERA_VISIBILITY,
                        Range2.atLeast(0.8f)
                    )
                    .apply { order = 18 }
                    .build()
            )
        )
        return taskSet
    }

    // From ConstraintSets.8:
    @JvmStatic
    fun createLowerBodyConstraints(task: RomTask, ebbChat: Boolean, hasPendingExit: Boolean): Constraint.ConstraintSet {
        // Lower-body set: three movement checks, the standard framing and visibility pieces in
        // bands 1, 2..4, 5..7, 8..10 and 11..12, then posture and leg checks at 15 to 24. ebbChat
        // chooses a -36 .. 36 torso limit outside RUNNING, or a -40 .. 50 limit with a
        // knee-flexion interval control. hasPendingExit only adds message vc to the three
        // feet-positioning checks.
        val constraintSet = Constraint.ConstraintSet()
        // Shank knee flexion must stay below baseRom times 1.3, checked once in the initial phase
        // with no lead and no automatic margin; for baseRom 20 the maximum is 26.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION_SHANK)
                .setMaximum(task.getParameters(ExecutionDirection.POSITIVE)!!.baseRom * 1.3f)
                .setOneShot()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .excludeNonRunningStates()
                .apply {
                    leadTime = 0.0f
                    autoMargin = false
                }
                .build()
        ))
        // Leg size ratio from start may not exceed 0.05 within a 0.8-second window while the task
        // is at or below baseRom, in active states except HOLD.
        constraintSet.constraints.addAll(listOf(
            TimeDifferentialRomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_FULL_LEG_SIZE_RATIO_FROM_START)
                .setMaximum(0.05f)
                .apply { diffTimeSeconds = 0.8f }
                .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.baseRom.toDouble()))
                .excludeState(StateMachine.State.HOLD)
                .restrictToActiveStates()
                .build()
        ))
        // Ankle vertical displacement from start must be at least -0.2 over a 1-second window
        // during execution, with the same domain and state filter.
        constraintSet.constraints.addAll(listOf(
            TimeDifferentialRomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_ANKLE_VERTICAL_DISPLACEMENT_FROM_START)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setMinimum(-0.2f)
                .apply { diffTimeSeconds = 1.0f }
                .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.baseRom.toDouble()))
                .excludeState(StateMachine.State.HOLD)
                .restrictToActiveStates()
                .build()
        ))
        // These pieces use fixed bands; their own -1 and -2 orders sit below the posture orders
        // added after them.
        constraintSet.addAll(framingWithMargin(1, 1, FrameMargin.ZERO))
        constraintSet.addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1.0f, 1.0f, 2, 4))
        constraintSet.addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.0f, 5, 7))
        constraintSet.addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1.0f, 8, 10))
        constraintSet.addAll(footCameraFramingSet(11, 12, FrameMargin.ZERO))
        constraintSet.addAll(emptySet())
        // Forwards facing at order -1, limited to the initial phase, as in
        // createTaskConstraintSet.
        constraintSet.constraints.addAll(listOf(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = -1; it.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY) }
        ))
        // ebbChat: torso inclination within -36 .. 36 excluding RUNNING, at order 15.
        if (ebbChat) {
            constraintSet.constraints.addAll(listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                    .setSymmetricRange(36.0f)
                    .apply { order = 15 }
                    .excludeState(StateMachine.State.RUNNING)
                    .setDirectionDetermined()
                    .build()
            ))
        } else {
            // Otherwise -40 .. 50 at order 15, with range -30 .. 60 while knee flexion lies in 80
            // .. Float.MAX_VALUE.
            constraintSet.constraints.addAll(listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                    .setMinimum(-40.0f)
                    .setMaximum(50.0f)
                    .addRomTask(RomBasedComplianceIntervalControlTask.RCTB1()
                        .withTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                        .withInterval(80.0f, Float.MAX_VALUE)
                        .withRange(-30.0f, 60.0f))
                    .apply { order = 15 }
                    .setDirectionDetermined()
                    .build()
            ))
        }
        constraintSet.constraints.addAll(listOf(
            ConstraintPool.CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 16 }
        ))
        // CV_FEET_SHOULDER_WIDTH_APART between 0.6 and 1.3 in the initial phase and active states,
        // at order 18. The feet-positioning visual cue has threshold 30 and is built disabled.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_FEET_SHOULDER_WIDTH_APART)
                .setMinimum(0.6f)
                .setMaximum(1.3f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .setVisualCueTask(VisualCueEstimatorTask.Builder().apply {
                    setTask(VisualCueUtils.TaskCode.FEET_TARGET_POSITIONING)
                    threshold = 30.0f
                    setType(VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION)
                    enabled = false
                }.build())
                .apply {
                    if (hasPendingExit) {
                        setMessage("vc")
                    }
                    order = 18
                }
                .build()
        ))
        // Running-state twin at order 19 that also requires feet distance from start within 0.85
        // .. 1.15 under the standard compliance rule.
        constraintSet.constraints.addAll(listOf(
            MultipleRomConstraint.Builder()
                .setTaskCode(RomUtils.TaskCode.CV_FEET_SHOULDER_WIDTH_APART)
                .setMinimum(0.6f)
                .setMaximum(1.3f)
                .apply {
                    addTask(RomUtils.TaskCode.FEET_DISTANCE_FROM_START_RATIO, Range2(0.85f, 1.15f))
                    setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
                }
                .setVisualCueTask(VisualCueEstimatorTask.Builder().apply {
                    setTask(VisualCueUtils.TaskCode.FEET_TARGET_POSITIONING)
                    threshold = 30.0f
                    setType(VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION)
                    enabled = false
                }.build())
                .apply {
                    if (hasPendingExit) {
                        setMessage("vc")
                    }
                }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .restrictToRunningStates()
                .apply { order = 19 }
                .build()
        ))
        // Hip abduction -45 .. 45 at order 20 in the initial phase and at 21 during execution with
        // switched direction, both while knee flexion is within -45 .. 45.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.HIP_ABDUCTION)
                .setMinimum(-45.0f)
                .setMaximum(45.0f)
                .addDomainTask(RomUtils.TaskCode.KNEE_FLEXION, Range2(-45.0f, 45.0f))
                .setVisualCueTask(VisualCueEstimatorTask.Builder().apply {
                    setTask(VisualCueUtils.TaskCode.FEET_TARGET_POSITIONING)
                    threshold = 30.0f
                    setType(VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION)
                    enabled = false
                }.build())
                .apply {
                    if (hasPendingExit) {
                        setMessage("vc")
                    }
                }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 20 }
                .build()
        ))
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.HIP_ABDUCTION)
                .setMinimum(-45.0f)
                .setMaximum(45.0f)
                .addDomainTask(RomUtils.TaskCode.KNEE_FLEXION, Range2(-45.0f, 45.0f))
                .setSwitchDirection()
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .apply { order = 21 }
                .build()
        ))
        // Hip flexion at least -40 with switched direction, included on code, at order 22; no
        // timing is set.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.HIP_FLEXION)
                .setMinimum(-40.0f)
                .setIncludeOnCode()
                .setSwitchDirection()
                .apply { order = 22 }
                .build()
        ))
        // Sitting hip abduction at most 60 during execution while upper leg verticality is 45 ..
        // 135, at order 23. Knees inwards 0.65 .. 1.7 for hip flexion of at least 30 follows at
        // order 24.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.SITTING_HIP_ABDUCTION)
                .setMaximum(60.0f)
                .addDomainTask(RomUtils.TaskCode.UPPER_LEG_VERTICALITY, Range2(45.0f, 135.0f))
                .apply { order = 23 }
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setDirectionDetermined()
                .build()
        ))
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.OPTICAL_KNEES_INWARDS)
                .withFeedbackTask(RomUtils.TaskCode.SITTING_HIP_INTERNAL_ROTATION)
                .setMinimum(0.65f)
                .setMaximum(1.7f)
                .addDomainTask(RomUtils.TaskCode.HIP_FLEXION, Range2.atLeast(30.0f))
                .setDirectionDetermined()
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .apply { order = 24 }
                .build()
        ))
        return constraintSet
    }

    /**
     * Open-hand and hand-on-camera-plane checks at orders 1 and 2, both initial-phase and
     * active-state only, followed by the constraints of wrongSideSet.
     */
    @JvmStatic
    fun createOpenHandConstraints(): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.OPEN_HAND)
                .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 1 }
                .build()
        ))
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 2 }
                .build()
        ))
        constraintSet.addAll(wrongSideSet())
        return constraintSet
    }

    // Throws when the constraint count does not fit a non-positive priority range.
    @JvmStatic
    fun checkPriorityRange(constraintCount: Int, minPriority: Int, maxPriority: Int) {
        // Example: -11..-3 expects 9 constraints, so a count of 9 passes and 8 throws. Bounds 4..6
        // return normally for any count, and so does -2..3, because its maximum is positive.
        if (constraintCount != maxPriority - minPriority + 1 && maxPriority <= 0 && minPriority <= 0) {
            throw Constraint.IllegalConstraintDeclarationException(" The difference between min and maximum priorities is lower than the number of constraints"
                )
        }
    }

    /**
     * Same two hand checks as createOpenHandConstraints. The wrong-side pair is built here in a
     * second set, with INITIAL_ALWAYS timing and a 2-second lead on the none constraint, and then
     * merged.
     */
    @JvmStatic
    fun createWrongSideConstraints(): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.OPEN_HAND)
                .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 1 }
                .build()
        ))
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 2 }
                .build()
        ))
        // constraintSet2 keeps the wrong-side pair apart until the merge at the end.
        val constraintSet2 = Constraint.ConstraintSet()
        constraintSet2.constraints.addAll(listOf(
            VisionConstraint.createNoneBuilder()
                .apply { order = Int.MAX_VALUE }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .apply { leadTime = 2.0f }
                .build()
        ))
        // Order Int.MAX_VALUE - 1, one below the none constraint.
        constraintSet2.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.WRONG_SIDE) }
                .setMessage("WRONG")
                .apply { order = Int.MAX_VALUE - 1 }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .build()
        ))
        constraintSet.addAll(constraintSet2)
        return constraintSet
    }

    // From ConstraintSets.9:
    // Builds the sets of compliance constraints used by exercises.
    fun footVisibilitySet(
        evaluationTimingForVisibility: EvaluationTiming,
        minVerticalDistance: Float,
        startPriority: Int,
        endPriority: Int
    ): Constraint.ConstraintSet {
        // Starts from framingFeetMarginSet(startPriority): orders -1 and startPriority + 1.
        val set = framingFeetMarginSet(startPriority)
        val constraints = set.constraints

        // Feet visibility while the trunk heading is side dependent
        val horizontalBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
                Range2.atLeast(minVerticalDistance),
                RomUtils.TaskCode.FRAMING_FEET
            )
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
                Range2.atLeast(1.0f),
                RomUtils.TaskCode.FRAMING_FEET
            )
        // Both visibility checks need 0.5 visibility. minVerticalDistance sets the
        // horizontal-border minimum, for example 1.25 in buildFullLyingConstraints.
        horizontalBuilder.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
        horizontalBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        val sideDependantBuilder = horizontalBuilder
            .addDomainTask(
                RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING,
                Range2.atLeast(0.0f)
            )
            .setEvaluationTiming(evaluationTimingForVisibility)
        // startPriority + 2 for the trunk-heading check and startPriority + 3 below for the
        // hip-rotation check; with 4 these are 6 and 7.
        sideDependantBuilder.order = startPriority + 2

        // Feet visibility during the lateral hip rotation
        val verticalBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
                Range2.atLeast(minVerticalDistance),
                RomUtils.TaskCode.FRAMING_FEET
            )
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
                Range2.atLeast(1.0f),
                RomUtils.TaskCode.FRAMING_FEET
            )
        verticalBuilder.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
        verticalBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND
        // The hip-rotation check applies while lateral hip rotation is 45 .. 135.
        val hipRotationBuilder = verticalBuilder
            .addDomainTask(
                RomUtils.TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION,
                Range2(
                    45.0f,
                    135.0f
                )
            )
            .setEvaluationTiming(evaluationTimingForVisibility)
        hipRotationBuilder.order = startPriority + 3

        // Both checks get the same state filter, chosen from the timing as in the other
        // foot-visibility factories.
        when (evaluationTimingForVisibility) {
            EvaluationTiming.INITIAL_ONLY -> {
                constraints.addAll(listOf(sideDependantBuilder.restrictToActiveStates().build()))
                constraints.addAll(listOf(hipRotationBuilder.restrictToActiveStates().build()))
            }

            EvaluationTiming.EXECUTION_ONLY -> {
                constraints.addAll(listOf(sideDependantBuilder.restrictToRunningStates().build()))
                constraints.addAll(listOf(hipRotationBuilder.restrictToRunningStates().build()))
            }

            else -> {
                constraints.addAll(listOf(sideDependantBuilder.build()))
                constraints.addAll(listOf(hipRotationBuilder.build()))
            }
        }

        // The set holds four constraints. Positive bounds such as 4..7 or 5..8 are never enforced,
        // while -5..-2 would pass and -5..-1 would throw.
        checkPriorityRange(constraints.size, startPriority, endPriority)
        return set
    }

    fun romTaskSet(
        task: RomTask,
        priority: Int
    ): Constraint.ConstraintSet {
        // Two torso front-back inclination checks, each with a knee-flexion interval control
        // (interval 45 .. 180, range -35 .. 50). The first allows -35 .. 40 in the initial phase
        // at priority. The second allows -35 .. 45 during execution at priority + 1 once the task
        // passes maxDeviation.
        val set = Constraint.ConstraintSet()
        val positiveTarget = task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
        val negativeLimit = task.getParameters(ExecutionDirection.POSITIVE)!!.lastRom
        // All three values read the POSITIVE parameters, so negativeTarget equals positiveTarget.
        val negativeTarget = task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
        // Midpoint between target and last ROM: targetRom 40 and lastRom 120 give (120 - 40) * 2 /
        // 4 + 40 = 80.
        val maxDeviation = (negativeLimit - negativeTarget) * 2 / 4 + positiveTarget

        val initialBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
            .setMinimum(-35f)
            .setMaximum(40f)
            .addRomTask(
                RomBasedComplianceIntervalControlTask.RCTB1()
                    .withTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                    .withInterval(45f, 180f)
                    .withRange(-35f, 50f)
            )
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        initialBuilder.order = priority
        set.constraints.addAll(listOf(initialBuilder.setDirectionDetermined().build()))

        val executionBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
            .setMinimum(-35f)
            .setMaximum(45f)
            .addRomTask(
                RomBasedComplianceIntervalControlTask.RCTB1()
                    .withTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                    .withInterval(45f, 180f)
                    .withRange(-35f, 50f)
            )
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(task.taskCode, Range2.atLeast(maxDeviation))
        executionBuilder.order = priority + 1
        set.constraints.addAll(listOf(executionBuilder.setDirectionDetermined().build()))
        return set
    }

    /**
     * Two body-core framing checks reporting FRAMING_DURING_EXERCISE. Custom code 635 with the
     * margin shifted by +0.025 sits at order -1 in every phase. bodyCoreFramingTask with the plain
     * margin sits at startPriority + 1 in the initial phase. checkPriorityRange is what can raise
     * the declared exception.
     */
    @Throws(Constraint.IllegalConstraintDeclarationException::class)
    fun footCameraFramingSet(
        startPriority: Int,
        endPriority: Int,
        margin: FrameMargin
    ): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet()
        val cameraFramingBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    635,
                    "FOOT_CAMERA_FRAMING",
                    LimbName.FULL_BODY,
                    BodyCoreCameraFramingEvaluator(margin.offset(0.025))
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_DURING_EXERCISE)
        cameraFramingBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val initialAlwaysBuilder = cameraFramingBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        initialAlwaysBuilder.order = -1
        set.constraints.addAll(listOf(initialAlwaysBuilder.build()))

        val marginBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.bodyCoreFramingTask(margin))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_DURING_EXERCISE)
        marginBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val initialOnlyBuilder = marginBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        initialOnlyBuilder.order = startPriority + 1
        set.constraints.addAll(listOf(initialOnlyBuilder.build()))
        // Two constraints: positive bands like 11..12 pass unchecked; -3..-2 would pass and -3..-1
        // would throw.
        checkPriorityRange(set.constraints.size, startPriority, endPriority)
        return set
    }

    fun upperBodyFramingSet(
        startPriority: Int,
        endPriority: Int,
        margin: FrameMargin
    ): Constraint.ConstraintSet {
        // Six side framing checks, right then left, at startPriority to startPriority + 5.
        // Zero-margin right and left checks come first and are restricted to running states. Then,
        // per side, a check at the margin shifted by -0.025 (INIT_EXERCISE_ONLY) and one at the
        // caller's margin (INITIAL_ONLY) follow, restricted to active states. Right checks carry
        // message n, left ones p.
        val set = Constraint.ConstraintSet()

        val rightBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO, ExecutionSide.RIGHT))
            .setMessage("n")
        rightBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val rightAlwaysBuilder = rightBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        rightAlwaysBuilder.order = startPriority
        set.constraints.addAll(listOf(rightAlwaysBuilder.build()))

        val leftBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO, ExecutionSide.LEFT))
            .setMessage("p")
        leftBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val leftAlwaysBuilder = leftBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        leftAlwaysBuilder.order = startPriority + 1
        set.constraints.addAll(listOf(leftAlwaysBuilder.build()))

        // Example: for FrameMargin(-0.35, 0.0), the exercise-start variants use
        // margin.offset(-0.025) while the initial ones keep -0.35.
        val shrunkMargin = margin.offset(-0.025)

        val rightShrunkBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(shrunkMargin, ExecutionSide.RIGHT))
            .setMessage("n")
        rightShrunkBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val rightExerciseBuilder = rightShrunkBuilder
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        rightExerciseBuilder.order = startPriority + 2
        set.constraints.addAll(listOf(rightExerciseBuilder.build()))

        val rightMarginBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(margin, ExecutionSide.RIGHT))
            .setMessage("n")
        rightMarginBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val rightInitialBuilder = rightMarginBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        rightInitialBuilder.order = startPriority + 3
        set.constraints.addAll(listOf(rightInitialBuilder.build()))

        val leftShrunkBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(shrunkMargin, ExecutionSide.LEFT))
            .setMessage("p")
        leftShrunkBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val leftExerciseBuilder = leftShrunkBuilder
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        leftExerciseBuilder.order = startPriority + 4
        set.constraints.addAll(listOf(leftExerciseBuilder.build()))

        val leftMarginBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.framingTask(margin, ExecutionSide.LEFT))
            .setMessage("p")
        leftMarginBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val leftInitialBuilder = leftMarginBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        leftInitialBuilder.order = startPriority + 5
        set.constraints.addAll(listOf(leftInitialBuilder.build()))

        // Callers pass -7..-2, six slots for six constraints; changing the count without changing
        // the band throws.
        checkPriorityRange(set.constraints.size, startPriority, endPriority)
        return set
    }

    fun frontierVisibilitySet(): Constraint.ConstraintSet {
        // Lying frontier set: the no-landmarks pool check, nose framing 1..3, prefixedSet 4..6 and
        // feetFramingSetWithOffset 7..9. Torso, facing and frontier visibility checks follow, then
        // arm, knee, hip and elbow limits at -1 and 10 to 15.
        val set = Constraint.ConstraintSet()
        val constraints = set.constraints
        constraints.addAll(listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        set.addAll(
            noseFramingSet(
                EvaluationTiming.INITIAL_ALWAYS,
                1.0f,
                1.25f,
                1,
                3
            )
        )
        set.addAll(prefixedSet(4, 6))
        set.addAll(feetFramingSetWithOffset(7, 9))

        // Upright torso inclination 55 .. 125 in every phase with a 1-second lead, at order -1.
        val torsoBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.UPRIGHT_TORSO_INCLINATION)
            .setMinimum(55f)
            .setMaximum(125f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        torsoBuilder.leadTime = 1.0f
        torsoBuilder.order = -1
        constraints.addAll(listOf(torsoBuilder.build()))

        constraints.addAll(
            listOf(
                ConstraintPool.OPTICAL_LYING_FACING_SIDEWAYS.getWithChanges { it.order = 10 }
            )
        )

        // Custom code 635 again, here with FrontierLandmarksVisibilityEvaluator;
        // footCameraFramingSet uses the same number with another evaluator.
        val frontierBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    635,
                    "FRONTIER_VISIBILITY",
                    LimbName.FULL_BODY,
                    FrontierLandmarksVisibilityEvaluator
                )
            )
        frontierBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        // setResultingState gives a failure the NOT_COMPLIANT state; order -1, like the torso
        // check.
        val frontierStateBuilder = frontierBuilder
            .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        frontierStateBuilder.order = -1
        constraints.addAll(listOf(frontierStateBuilder.build()))

        // Full arm verticality -45 .. 45 with elbow and wrist visibility of 0.7 and a 0.5-second
        // lag, at order 12. The knee and elbow checks follow the same pattern at 13 and 15.
        val armBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.OPTICAL_FULL_ARM_VERTICALITY_CAMERA_PLANE)
            .setMinimum(-45f)
            .setMaximum(45f)
            .addDomainTask(
                RomUtils.TaskCode.ELBOW_VISIBILITY,
                Range2.atLeast(0.7)
            )
            .addDomainTask(
                RomUtils.TaskCode.WRIST_VISIBILITY,
                Range2.atLeast(0.7)
            )
        armBuilder.lagTime = 0.5f
        val armTimedBuilder = armBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        armTimedBuilder.order = 12
        constraints.addAll(listOf(armTimedBuilder.build()))

        val kneeBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS)
            .setMinimum(45f)
            .setMaximum(135f)
            .addDomainTask(
                RomUtils.TaskCode.ANKLE_VISIBILITY,
                Range2.atLeast(0.7)
            )
            .addDomainTask(
                RomUtils.TaskCode.KNEE_VISIBILITY,
                Range2.atLeast(0.7)
            )
        kneeBuilder.lagTime = 0.5f
        val kneeTimedBuilder = kneeBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        kneeTimedBuilder.order = 13
        constraints.addAll(listOf(kneeTimedBuilder.build()))

        // Side-independent lateral hip rotation -20 .. 30 with a 1-second lead, at order 14.
        val hipBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION_SIDE_INDEPENDENT)
            .setMaximum(30f)
            .setMinimum(-20f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        hipBuilder.leadTime = 1.0f
        hipBuilder.order = 14
        constraints.addAll(listOf(hipBuilder.build()))

        val elbowBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .setMaximum(60f)
            .addDomainTask(
                RomUtils.TaskCode.ELBOW_VISIBILITY,
                Range2.atLeast(0.7)
            )
            .addDomainTask(
                RomUtils.TaskCode.WRIST_VISIBILITY,
                Range2.atLeast(0.7)
            )
        elbowBuilder.lagTime = 0.5f
        elbowBuilder.order = 15
        constraints.addAll(listOf(elbowBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS).build()))
        return set
    }

    // From ConstraintSets.10:
    internal 
    /**
     * Handles standing posture
     */
    fun standingPostureSet(frontBackTolerance: Boolean): Constraint.ConstraintSet {

        // frontBackTolerance excludes RUNNING from the two pooled posture checks; the rest is
        // fixed. It holds upright framing without the upper-body-only check, upper-body framing at
        // -7..-2, forwards facing at -1, posture at 1 and 2, and torso and shoulder limits at 3 to
        // 6.
        val constraintSet = Constraint.ConstraintSet()

        // The first group of constraints is related to framing the user
        val bodyFramingMargin = FrameMargin(-0.35, 0.0)
        // uprightFramingSet(false) adds the head-and-hands too-far check instead of the
        // head-and-hips one.
        constraintSet.addAll(uprightFramingSet(false))
        constraintSet.addAll(upperBodyFramingSet(-7, -2, bodyFramingMargin))

        // Start by limiting the allowable optical facing forwards
        constraintSet.constraints.addAll(listOf(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = -1; it.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY) }
        ))

        // Next we provide our baseline of what is considered uprights stance
        constraintSet.constraints.addAll(listOf(
                ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 1; if (frontBackTolerance) it.excludeState(StateMachine.State.RUNNING) }))
        // Chain: torso -50 .. 50 in the initial phase at 3, torso -55 .. 55 during execution and
        // compatible with RUNNING_WITH_MIN_CORRECT_MOVEMENT at 4, abduction max 30 initial at 5,
        // and abduction max 35 execution at 6. Each built constraint is handed to the next helper
        // together with constraintSet.constraints.
        addAllAndCreateBuilder(
                constraintSet.constraints, listOf(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 2; if (frontBackTolerance) it.excludeState(StateMachine.State.RUNNING) }
        ))
                .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                .setSymmetricRange(50.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setOrder(3)
                .setDirectionDetermined()
                .build()
                // Limit the user's torso tilt, depending on the exercise's state
                .let { torsoConstraint ->
                    addAllAndCreateRomBuilder(
                            constraintSet.constraints,
                            listOf(torsoConstraint),
                            RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING
                    )
                }
                .setSymmetricRange(55.0f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setCompatibleState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .setOrder(4)
                .setDirectionDetermined()
                .build()
                .let { torsoConstraint ->
                    addAllAndCreateBuilder(
                            constraintSet.constraints,
                            listOf(torsoConstraint)
                    )
                }
                .setTaskCode(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                .setMaximum(30.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setOrder(5)
                .setDirectionDetermined()
                .build()
                // Limit the user's shoulder tilt, depending on the exercise's state
                .let { shoulderConstraint ->
                    addAllAndCreateRomBuilder(
                            constraintSet.constraints,
                            listOf(shoulderConstraint),
                            RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA
                    )
                }
                .setMaximum(35.0f)
                .setCompatibleState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setOrder(6)
                .setDirectionDetermined()
                .build()
                .let { shoulderConstraint ->
                    constraintSet.constraints.addAll(listOf(shoulderConstraint))
                }

        return constraintSet
    }

    /**
     * Upright framing chain from order -19 to -12 plus one too-far check at -9. It holds two
     * no-landmarks checks, nose visibility, head offsets -0.02 and 0.0, wrist visibility, and
     * whole-body framing at offset -0.025 and at zero. onlyUpperBody selects HEAD_AND_HIPS_FRAMING
     * (1.2, 1.5) or HEAD_AND_HANDS_TOO_FAR_FRAMING, both custom code 637 with INITIAL_ONLY_ONCE.
     */
    fun uprightFramingSet(onlyUpperBody: Boolean): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()
        // Landmarks must be found
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .setLeadTime(2.0f)
                .setLagTime(1.0f)
                .restrictToRunningStates()
                .setOrder(-19)
                .build()
        ))
        // From here each built constraint is passed to createConstraintBuilder with the set's
        // list, and the returned builder is configured for the next one. The wrist visibility step
        // at -14 applies while elbow visibility is at least 0.7 and knee visibility up to 0.7.
        VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
            .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
            .setLeadTime(2.0f)
            .setOrder(-18)
            .build()
            .let { noLandmarksConstraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(
                        noLandmarksConstraint
                    )
                )
            }
            .setTaskCode(VisionUtils.TaskCode.NOSE_VISIBILITY)
            .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-17)
            .build()
            .let { noPoseFoundPercentageConstraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(noPoseFoundPercentageConstraint)
                )
            }
            .setTaskCode(VisionUtils.headOffsetTask(-0.02))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-16)
            .build()
            .let { headTooLowConstraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(
                        headTooLowConstraint
                    )
                )
            }
            .let { headTooLowConstraintBuilder ->
                return@let headTooLowConstraintBuilder
                    .setTaskCode(VisionUtils.headOffsetTask(0.0))
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
                    .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .restrictToActiveStates()
                    .setOrder(-15)
                    .build()
            }
            .let { headTooLowConstraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(
                        headTooLowConstraint
                    )
                )
            }
            .setTaskCode(VisionUtils.TaskCode.WRIST_VISIBILITY)
            .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7))
            .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.upTo(0.7))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-14)
            .build()
            .let { notEnoughVisibleBodyFeedback ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(
                        notEnoughVisibleBodyFeedback
                    )
                )
            }
            .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO.offset(-0.025)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-13)
            .build()
            .let { ulTooLowConstraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(ulTooLowConstraint)
                )
            }
            .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-12)
            .build()
            .let { ulTooLowConstraint ->
                constraintSet.constraints.addAll(listOf(ulTooLowConstraint))
            }

        // The choice of too-far evaluator is the only difference between the two branches.
        if (onlyUpperBody) {
            // Head and hips must be framed
            VisionConstraint
                .ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.CustomTaskCode(
                        637, "HEAD_AND_HIPS_FRAMING", LimbName.FULL_BODY,
                        HeadAndHipsFramingEvaluator(1.2f, 1.5f)
                    )
                )
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPRIGHT_TOO_FAR)
                .setOrder(-9)
                .build()
                .let {
                    constraintSet.constraints.addAll(listOf(it))
                }

        } else {
            // The user must not be too far away, judged by head and hands
            VisionConstraint
                .ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.CustomTaskCode(
                        637, "HEAD_AND_HANDS_TOO_FAR_FRAMING", LimbName.FULL_BODY,
                        HeadAndHandsTooFarFramingEvaluator
                    )
                )
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPRIGHT_TOO_FAR)
                .setOrder(-9)
                .build()
                .let {
                    constraintSet.constraints.addAll(listOf(it))
                }
        }

        // Nine constraints are placed here (-19 to -12 and -9). Adding 3 matches the 12 slots of
        // -19..-8, so one more or one fewer constraint throws.
        checkPriorityRange(constraintSet.constraints.size + 3, -19, -8)

        return constraintSet
    }

    fun upperBodyCenteredFramingSet(requiredMargin: FrameMargin, marginTolerance: Float): Constraint.ConstraintSet {
        // Six centering checks at -8 to -3. Zero-margin hand checks for right and left come first,
        // restricted to running states. Then, per side, a sideTask at requiredMargin shifted by
        // -0.025 (INIT_EXERCISE_ONLY) and one at requiredMargin itself (INITIAL_ONLY) follow, both
        // passing marginTolerance through.
        val constraintSet = Constraint.ConstraintSet()
        VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.handTask(FrameMargin.ZERO, ExecutionSide.RIGHT))
            .setMessage("n")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-8)
            .build()
            .let { constraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(constraint)
                )
            }
            .setTaskCode(VisionUtils.handTask(FrameMargin.ZERO, ExecutionSide.LEFT))
            .setMessage("p")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-7)
            .build()
            .let { constraint ->
                constraintSet.constraints.addAll(listOf(constraint))
            }
        // Margin with the lateral tolerance applied
        val toleratedMargin = requiredMargin.offset(-0.025)
        VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.sideTask(
                    toleratedMargin,
                    ExecutionSide.RIGHT,
                    marginTolerance
                )
            )
            .setMessage("n")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-6)
            .build()
            .let { constraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(constraint)
                )
            }
            .setTaskCode(VisionUtils.sideTask(requiredMargin, ExecutionSide.RIGHT, marginTolerance))
            .setMessage("n")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-5)
            .build()
            .let { constraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(constraint)
                )
            }
            .setTaskCode(
                VisionUtils.sideTask(
                    toleratedMargin,
                    ExecutionSide.LEFT,
                    marginTolerance
                )
            )
            .setMessage("p")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-4)
            .build()
            .let { constraint ->
                createConstraintBuilder(constraintSet.constraints,
                    listOf(constraint)
                )
            }
            .setTaskCode(VisionUtils.sideTask(requiredMargin, ExecutionSide.LEFT, marginTolerance))
            .setMessage("p")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-3)
            .build()
            .let { constraint ->
                constraintSet.constraints.addAll(listOf(constraint))
            }

        // A negative band of 6 slots for the six constraints, so the count is enforced.
        checkPriorityRange(constraintSet.constraints.size, -8, -3)

        return constraintSet
    }

    // From ConstraintSets.11:
    // Builds constraint sets for framing, posture, range of motion and visibility.
    @JvmStatic
    fun randomCheckWithMargin(priorityStart: Int, margin: FrameMargin): Constraint.ConstraintSet {
        // Lying hand framing: two no-landmarks checks at priorityStart and priorityStart + 1,
        // headPreviewFramingSet at +2..+4, and two upper-limb framings at +5 and +6 built from
        // margin.bottom and margin.right.
        val minPriority = priorityStart
        val set = Constraint.ConstraintSet()
        val c = set.constraints

        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .apply {
                    leadTime = 2.0f
                    lagTime = 1.0f
                }
                .restrictToRunningStates()
                .apply { order = minPriority }
                .build()
        ))

        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .apply {
                    leadTime = 2.0f
                    order = minPriority + 1
                }
                .build()
        ))

        set.addAll(
            headPreviewFramingSet(
                EvaluationTiming.INITIAL_ALWAYS,
                minPriority + 2,
                minPriority + 4)
        )

        // The last two arguments are margin.bottom - 0.02 and margin.right - 0.02. For 0.1 and
        // 0.1, the once-only check uses 0.08 and 0.08, while the INITIAL_ALWAYS check below keeps
        // 0.1 and 0.1.
        val rightTop = FrameMargin(
            0.0,
            0.0,
            margin.bottom - 0.02,
            margin.right - 0.02
        )
        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.upperLimbFraming(rightTop))
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HANDS_LYING)
                .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .apply { order = minPriority + 5 }
                .build()
        ))

        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.upperLimbFraming(
                        FrameMargin(0.0, 0.0, margin.bottom, margin.right)
                    )
                )
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HANDS_LYING)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .apply { order = minPriority + 6 }
                .build()
        ))

        // The maximum is fixed at 11, which is positive, so this call never throws whatever
        // priorityStart is.
        checkPriorityRange(c.size - 1, minPriority, 11)
        return set
    }

    @JvmStatic
    fun createFramingSet(): Constraint.ConstraintSet {
        // Framing set at -18 to -11 plus a hand visibility check at Int.MAX_VALUE. The
        // no-landmarks leads here are 0.5 and 1.3 seconds rather than the 2.0 used elsewhere.
        val set = Constraint.ConstraintSet()
        val constraints = set.constraints
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .apply {
                    leadTime = 0.5f
                    lagTime = 1.0f
                }
                .restrictToRunningStates()
                .apply { order = -18 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .apply {
                    leadTime = 1.3f
                    order = -17
                }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.NOSE_VISIBILITY)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
                .apply {
                    range = Percentage2.FromValue(0.4, 3.4028234663852886E38)
                    // The sub-constraint adds head framing at offset -0.1 on this side, for values
                    // up to 50, evaluated WRONG_IF_POSE_NOT_FOUND, under the nose visibility
                    // check.
                    addSubConstraint(
                        VisionUtils.headFraming(
                            FrameMargin.ZERO.offset(-0.1)
                        ),
                        Range2.upTo(50.0),
                        Constraint.Side.THIS_SIDE,
                        VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
                    )
                    setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
                }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .apply { order = -16 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.headFraming(
                        FrameMargin.ZERO.offset(
                            -0.02
                        )
                    )
                )
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
                .restrictToActiveStates()
                .apply { order = -15 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.headFraming(
                        FrameMargin.ZERO
                    )
                )
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .apply { order = -14 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.upperLimbFraming(
                        FrameMargin.ZERO.offset(
                            -0.025
                        )
                    )
                )
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
                .restrictToActiveStates()
                .apply { order = -13 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.upperLimbFraming(
                        FrameMargin.ZERO
                    )
                )
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToActiveStates()
                .apply { order = -12 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_VISIBILITY)
                .withFeedbackTask(RomUtils.TaskCode.HAND_VISIBILITY)
                .apply {
                    // INVALID_STATUS_ONLY evaluation with OK_NO_HAND_LANDMARKS as the invalid
                    // status and a range starting at 0.1.
                    setInvalidStatuses(VisionInputStatus.OK_NO_HAND_LANDMARKS)
                    range = Percentage2.FromValue(0.1, 3.4028234663852886E38)
                    setEvaluationType(VisionConstraint.EvaluationType.INVALID_STATUS_ONLY)
                }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .apply { order = Int.MAX_VALUE }
                .build()
        ))

        // HEAD_AND_HIPS_FRAMING with 0.7 and 0.8, values below the 1.2 and 1.5 that
        // uprightFramingSet passes.
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.CustomTaskCode(
                        637,
                        "HEAD_AND_HIPS_FRAMING",
                        LimbName.FULL_BODY,
                        HeadAndHipsFramingEvaluator(
                            0.7f,
                            0.8f,
                        )
                    )
                )
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPRIGHT_TOO_FAR)
                .apply { order = -11 }
                .build()
        ))

        // No checkPriorityRange call is made for this set.
        return set
    }

    @JvmStatic
    fun createHandSet(): Constraint.ConstraintSet {
        // Open-hand checks at order 1 (exercise start, 0.3-second lead) and order 2 (initial),
        // hand-on-camera-plane at 3 and a loose variant at 4, then the constraints of
        // wrongSideSet.
        val set = Constraint.ConstraintSet()
        val constraints = set.constraints

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.OPEN_HAND)
                .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
                .apply {
                    leadTime = 0.3f
                    order = 1
                }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.OPEN_HAND)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 2 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 3 }
                .build()
        ))

        // The loose check has no timing or state restriction set, unlike orders 1 to 3.
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE_LOOSE)
                .apply {
                    evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
                    order = 4
                }
                .build()
        ))

        set.addAll(wrongSideSet())
        return set
    }

    @JvmStatic
    fun forRomTask(
        romTask: RomTask,
        isSpotExercise: Boolean
    ): Constraint.ConstraintSet {
        // Sideways shoulder set: pooled opposite-side facing, upright and upper-body framing, the
        // pooled tight front-back and loose sideways posture checks as stored, and shoulder
        // flexion limits at orders 2 to 5.
        val set = Constraint.ConstraintSet()
        val constraints = set.constraints
        constraints.addAll(listOf(ConstraintPool.OPTICAL_FACING_OPPOSITE_SIDE.get()))
        // -0.25 here, against -0.35 in buildTaskSet and buildFacingForwardSet.
        val margin = FrameMargin(-0.25, 0.0)
        set.addAll(uprightFramingSet(false))
        set.addAll(upperBodyFramingSet(
            -7,
            -2,
            margin
        ))

        constraints.addAll(listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_TIGHT.get()))

        constraints.addAll(listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS.get()))

        // Sideways shoulder flexion -25 .. 35 in the initial phase at order 2. The execution
        // variant at 3 allows -35 .. 40 once the task reaches targetRom, and -35 .. 55 while
        // forearm verticality is at least 90 through RCTB3.
        constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS)
                .setMinimum(-25.0f)
                .setMaximum(35.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setDirectionDetermined()
                .apply { order = 2 }
                .build()
        ))

        // range of motion
        constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS)
                .setMinimum(-35.0f)
                .setMaximum(40.0f)
                .addDomainTask(
                    romTask.taskCode,
                    Range2.atLeast(romTask.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)
                )
                .addRomTask(
                    RomBasedComplianceIntervalControlTask.RCTB3(
                        RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
                            .apply { taskCode = RomUtils.TaskCode.CV_FOREARM_VERTICALITY_ON_CAMERA }
                            .apply { interval = Range2.atLeast(90.0f) }
                    ).withRange(
                        -35.0f,
                        55.0f
                    )
                )
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setDirectionDetermined()
                .apply { order = 3 }
                .build()
        ))

        // feedback
        constraints.addAll(listOf(
            RomConstraint.NoProjectionConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
                .withFeedbackTask(RomUtils.TaskCode.SHOULDER_ABDUCTION)
                .apply {
                    // Shifted maximum 40, applying while upper arm proportion is up to 0.4, in the
                    // initial phase. The execution twin at 5 uses 45 past targetRom with full arm
                    // proportion up to 0.6.
                    setShiftedMaximum(40.0f)
                    order = 4
                }
                .addDomainTask(
                    RomUtils.TaskCode.CV_UPPER_ARM_PROPORTION_FROM_CHEST_2D,
                    Range2.upTo(0.4)
                )
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setDirectionDetermined()
                .build()
        ))

        constraints.addAll(listOf(
            RomConstraint.NoProjectionConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
                .withFeedbackTask(RomUtils.TaskCode.SHOULDER_ABDUCTION)
                .apply { setShiftedMaximum(45.0f) }
                .addDomainTask(
                    romTask.taskCode,
                    Range2.atLeast(romTask.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)
                )
                .apply { order = 5 }
                .addDomainTask(
                    RomUtils.TaskCode.OPTICAL_FULL_ARM_PROPORTION_FROM_START_2D,
                    Range2.upTo(0.6)
                )
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setDirectionDetermined()
                .build()
        ))
        return set
    }

    // From ConstraintSets.12:
    // Builds the constraint sets used to evaluate exercises.
    fun buildFullLyingConstraints(task: RomTask): Constraint.ConstraintSet {
        // Belly-up lying set: suppressed pool checks, head preview at 1..3, foot visibility at
        // 4..7, then torso and leg proportion checks at 9 and 12 to 23.
        val constraintSet = Constraint.ConstraintSet()
        // Inside this apply the receiver is the constraints list, so bare addAll calls append to
        // it, while constraintSet.addAll merges whole sets.
        constraintSet.constraints.apply {
            addAll(
                listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.getWithChanges { it.suppressed = true })
            )
            // With the band 1..3, head preview takes -2, 0, -1, 2 and 3.
            constraintSet.addAll(headPreviewFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1, 3))
            constraintSet.addAll(footVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 4, 7))

            addAll(
                listOf(ConstraintPool.LYING_POSTURE_AVOID_ROTATION.getWithChanges { it.suppressed = true; (it as RomConstraint.ConstraintBuilder).defaultMargin = 3f })
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .setMaximum(15f)
                        .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .apply { order = 9 }
                        .build()
                )
            )

            // Four upper-leg proportion checks apply below targetRom for the closer knee
            // (THIS_SIDE_KNEE_IS_CLOSER at least 180). One pair has min 0.8 with lower leg at
            // least 1.0, the other max 0.9 with lower leg at least 1.1. Each appears plain (12,
            // 13) and mirrored (14, 15).
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMinimum(.8f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range2.atLeast(1.0))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .apply { order = 12 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMaximum(.9f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range2.atLeast(1.1))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .apply { order = 13 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMinimum(.8f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range2.atLeast(1.0))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .apply { order = 14 }
                        .setMirrored()
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMaximum(.9f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range2.atLeast(1.1))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .apply { order = 15 }
                        .setMirrored()
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_PLANTAR_VEC_Y_VARIATION)
                        .withFeedbackTask(TaskCode.HIP_ROTATION_CONSTRAINT)
                        .setMinimum(.5f)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .addDomainTask(TaskCode.FOOT_INDEX_VISIBILITY, Range2.atLeast(.5))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .apply { order = 16 }
                        .build()
                )
            )

            // instantMaxKneeRotation caps knee rotation at 0.75 for order 21. Order 23 uses 0.65
            // for the other side, where THIS_SIDE_KNEE_IS_CLOSER is up to -180.
            val instantMaxKneeRotation = .75
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_START)
                        .setMinimum(.7f)
                        .addDomainTask(TaskCode.CV_KNEE_ROTATION, Range2.upTo(instantMaxKneeRotation))
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .addDomainTask(TaskCode.KNEE_VISIBILITY, Range2.atLeast(.5))
                        .apply { order = 21 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_START)
                        .setMinimum(.65f)
                        .addDomainTask(TaskCode.CV_KNEE_ROTATION, Range2.upTo(.65))
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.upTo(-180.0))
                        .addDomainTask(TaskCode.KNEE_VISIBILITY, Range2.atLeast(.5))
                        .apply { order = 23 }
                        .build()
                )
            )

            // Ankle height from start at most 0.11 during execution when ankle visibility is at
            // least 0.3, at order 18.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_LYING_HIP_FLEXION_ANKLE_HEIGHT_FROM_START)
                        .withFeedbackTask(TaskCode.HIP_FLEXION)
                        .setMaximum(.11f)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(TaskCode.ANKLE_VISIBILITY, Range2.atLeast(.3))
                        .apply { order = 18 }
                        .build()
                )
            )

            // Execution twin of the order 9 torso check, applying from targetRom upward, at order
            // 17.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .setMaximum(15f)
                        .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                        .apply { order = 17 }
                        .build()
                )
            )
        }

        return constraintSet
    }

    fun buildBasicLyingConstraints(task: RomTask): Constraint.ConstraintSet {
        // Basic lying set with head preview at 2..4 and foot visibility at 5..8; three of its
        // checks are built with enabled = false.
        val constraintSet = Constraint.ConstraintSet()
        constraintSet.constraints.apply {
            addAll(
                listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.getWithChanges { it.suppressed = true })
            )
            constraintSet.addAll(headPreviewFramingSet(EvaluationTiming.INITIAL_ALWAYS, 2, 4))
            constraintSet.addAll(footVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 5, 8))

            addAll(
                listOf(ConstraintPool.LYING_POSTURE_AVOID_ROTATION.getWithChanges { it.suppressed = true; (it as RomConstraint.ConstraintBuilder).defaultMargin = 3f })
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMaximum(.95f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range2.atLeast(0.90))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180f))
                        .addDomainTask(TaskCode.UPWARD_TORSO_INCLINATION, Range2.upTo(15.0))
                        .apply {
                            // This constraint is added with enabled = false, so it still counts
                            // toward the size checked at the end.
                            lagTime = .5f
                            enabled = false
                            order = 10
                        }
                        .build()
                )
            )

            // Hip rotation ratio at least 0.5, overriding the evaluation. The interval control
            // below uses range at least 0.3 while the task is up to 80.
            val hipRotationBuilder = RomConstraint.ConstraintBuilder()
                .setOverridesEvaluation()
                .setTaskCode(TaskCode.CV_HIP_ROTATION_RATIO_PROPORTIONS)
                .setMinimum(.5f)
            // Interval control task: first the interval, then the range it has to stay in
            val intervalBuilder = RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
                .apply { taskCode = task.taskCode }
            intervalBuilder.interval = Range2.upTo(80.0)
            val rangeBuilder: RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder =
                RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder(intervalBuilder)
            rangeBuilder.range = Range2.atLeast(.3f)
            // Applies from lastRom upward and only for the closer knee; disabled, at order 11.
            addAll(
                listOf(
                    hipRotationBuilder
                        .addRomTask(RomBasedComplianceIntervalControlTask(rangeBuilder))
                        .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.lastRom))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range2.atLeast(180.0))
                        .apply {
                            enabled = false
                            order = 11
                        }
                        .build()
                )
            )

            // Knee flexion facing sideways at most 100, mirrored, one-shot, in the initial phase,
            // at order 13.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS)
                        .setMaximum(100f)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .addDomainTask(TaskCode.KNEE_VISIBILITY, Range2.atLeast(.5f))
                        .addDomainTask(TaskCode.ANKLE_VISIBILITY, Range2.atLeast(.5f))
                        .setOneShot()
                        .setMirrored()
                        .apply { order = 13 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_LYING_HIP_FLEXION_ANKLE_HEIGHT)
                        .setMinimum(.88f)
                        .apply { enabled = false }
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .apply { order = 14 }
                        .build()
                )
            )

            // Inside apply, constraintSet.constraints is the same list. Both bounds are positive,
            // so no count is enforced.
            checkPriorityRange(constraintSet.constraints.size, 1, 14)
        }
        return constraintSet
    }

    // From ConstraintSets.13:
    /*
      CONSTRAINT SET FOR LYING SIDEWAYS EXERCISES
     */
    fun buildLyingSideConstraintSet(
        task: RomTask,
        isIpsilateral: Boolean
    ): Constraint.ConstraintSet {
        // Side-lying set assembled inside apply on a new set, where constraints and addAll refer
        // to that set.
        return Constraint.ConstraintSet().apply {
            constraints.addAll(
                listOf(
                    ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()
                )
            )
            
            // prepareCheckTiming feeds both the head preview and the foot visibility sets; as
            // INITIAL_ALWAYS, it leaves the foot checks without a state filter.
            val prepareCheckTiming = INITIAL_ALWAYS
            // Ensure head framing preview
            addAll(headPreviewFramingSet(prepareCheckTiming, 1, 3))
            // Ensure each foot visibility
            addAll(footVisibilitySet(prepareCheckTiming, 1f, 4, 7))
            
            // startCheckTiming is the constant INITIAL_ONLY, so the when below always takes its
            // first branch and both feet checks are restricted to active states.
            val startCheckTiming = INITIAL_ONLY
            
            // Ensure feet framing
            val feetFraming = feetFramingSet(8)
            // feetFramingSet(8) yields orders -1 and 9; the two checks below take 10 and 11.
            val feetFramingConstraints = feetFraming.constraints
            // Mirrored feet visibility in the trunk-heading domain at order 10. The hip-rotation
            // twin at 11 applies for rotation 45 .. 135.
            val trunkHeadingFeetFraming = VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
                .addControllingTask(
                    RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
                    atLeast(1f),
                    RomUtils.TaskCode.FRAMING_FEET
                )
                .addControllingTask(
                    RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
                    atLeast(1f),
                    RomUtils.TaskCode.FRAMING_FEET
                )
                .also {
                    it.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
                }
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
                .addDomainTask(
                    RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING,
                    atLeast(0f)
                )
                .setEvaluationTiming(startCheckTiming)
                .setMirrored()
                .also {
                    it.order = 10
                }
            val hipRotationFeetFraming = VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
                .addControllingTask(
                    RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
                    atLeast(1f),
                    RomUtils.TaskCode.FRAMING_FEET
                )
                .addControllingTask(
                    RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
                    atLeast(1f),
                    RomUtils.TaskCode.FRAMING_FEET
                )
                .also {
                    it.range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble())
                    it.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND
                }
                .addDomainTask(
                    RomUtils.TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION,
                    Range2(45f, 135f)
                )
                .setEvaluationTiming(startCheckTiming)
                .setMirrored()
                .also {
                    it.order = 11
                }
            // Restrict the feet framing constraints to the states matching the timing
            when (startCheckTiming) {
                INITIAL_ONLY -> {
                    feetFramingConstraints.addAll(
                        listOf(
                            trunkHeadingFeetFraming
                                .restrictToActiveStates()
                                .build()
                        )
                    )
                    feetFramingConstraints.addAll(
                        listOf(
                            hipRotationFeetFraming
                                .restrictToActiveStates()
                                .build()
                        )
                    )
                }
                EXECUTION_ONLY -> {
                    feetFramingConstraints.addAll(
                        listOf(
                            trunkHeadingFeetFraming
                                .restrictToRunningStates()
                                .build()
                        )
                    )
                    feetFramingConstraints.addAll(
                        listOf(
                            hipRotationFeetFraming
                                .restrictToRunningStates()
                                .build()
                        )
                    )
                }
                else -> {
                    feetFramingConstraints.addAll(
                        listOf(trunkHeadingFeetFraming.build())
                    )
                    feetFramingConstraints.addAll(
                        listOf(hipRotationFeetFraming.build())
                    )
                }
            }
            // Bounds 8..11 are positive, so this does not throw; the four constraints fill the
            // band regardless.
            checkPriorityRange(feetFramingConstraints.size, 8, 11)
            addAll(feetFraming)
            
            constraints.addAll(
                listOf(
                    ConstraintPool.OPTICAL_LYING_FACING_OPPOSITE_SIDE
                        .getWithChanges { it.order = -1 }
                )
            )
            // isIpsilateral excludes RUNNING from the chest inclination check. The second
            // hip-rotation copy then uses INITIAL_ALWAYS; otherwise it gets a 0.3-second lag.
            constraints.addAll(
                listOf(
                    ConstraintPool.OPTICAL_LYING_LATERAL_CHEST_INCLINATION
                        .getWithChanges { it.order = 12; if (isIpsilateral) it.excludeState(StateMachine.State.RUNNING) }
                )
            )
            constraints.addAll(
                listOf(
                    ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION
                        .getWithChanges { it.order = 13 }
                )
            )
            constraints.addAll(
                listOf(
                    ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION
                        .getWithChanges({ it.withFeedbackTask(RomUtils.TaskCode.LYING_LATERAL_CHEST_INCLINATION); it.order = 14; if (isIpsilateral) it.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS) else it.lagTime = 0.3f }
                        )
                )
            )
            addAll(Constraint.ConstraintSet())
            // Knee flexion at most 50, combined with a change from start up to 30, execution only,
            // NOT_COMPLIANT on failure, at order 20.
            constraints.addAll(
                listOf(
                    MultipleRomConstraint.Builder()
                        .setTaskCode(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                        .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                        .setMaximum(50f)
                        .addTaskWithDifferentialType(
                            RomUtils.TaskCode.LYING_KNEE_FLEXION, upTo(30.0),
                            DifferentialEvaluationType.FROM_START_ROM
                        )
                        .setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
                        .setEvaluationTiming(EXECUTION_ONLY)
                        .setResultingState(NOT_COMPLIANT)
                        .also {
                            it.leadTime = 0f
                        }
                        .also {
                            it.order = 20
                        }
                        .build()
                )
            )
            
            // Contralateral only: a knee flexion check at 19 that is also bounded by hip abduction
            // up to baseRom, and a -40 .. 40 hip abduction constraint at 21.
            if (isIpsilateral.not()) {
                constraints.addAll(
                    listOf(
                        createRomBuilder(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                            .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                            .setMaximum(50f)
                            .addTaskWithDifferentialType(
                                RomUtils.TaskCode.LYING_KNEE_FLEXION, upTo(30.0),
                                DifferentialEvaluationType.FROM_START_ROM
                            )
                            .addTask(
                                RomUtils.TaskCode.LYING_SIDE_HIP_ABDUCTION,
                                upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.baseRom.toDouble())
                            )
                            .also {
                                it.complianceRule = MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
                                it.lagTime = 0.3f
                            }
                            .setEvaluationTiming(EXECUTION_ONLY)
                            .also {
                                it.order = 19
                            }
                            .build()
                    )
                )
                constraints.addAll(
                    listOf(
                        (
                                RomConstraint.NoProjectionConstraintBuilder()
                                    .setTaskCode(RomUtils.TaskCode.SIDE_LYING_HIP_ABDUCTION_CONSTRAINT)
                                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                                    .also {
                                        it.lagTime = 0.3f
                                    }
                                    .setSymmetricRange(40f)
                                    .setDirectionDetermined()
                                    .setEvaluationTiming(EXECUTION_ONLY)
                                    .also {
                                        it.order = 21
                                    }
                                ).build()
                    )
                )
            }
            
            // The full-segment abduction minimum of 10 has no order set and is handed to
            // addAllAndCreateBuilder first. The hip abduction check of -35 .. 35 at 23 and
            // side-lying knee flexion of -35 .. 35 at 24 follow.
            val prioritizedTaskConstraints = listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .setMinimum(10f)
                    .setResultingState(NOT_COMPLIANT)
                    .also {
                        it.leadTime = 0f
                    }
                    .build()
            )
            // Each appender call adds the given constraints to this set and yields the next builder
            val hipAbductionConstraint = addAllAndCreateBuilder(constraints, prioritizedTaskConstraints)
                .setTaskCode(RomUtils.TaskCode.LYING_HIP_ABDUCTION)
                .setMaximum(35f)
                .setMinimum(-35f)
                .addRangeTask(
                    RomUtils.TaskCode.UPPER_LEG_VERTICALITY,
                    45f, 135f
                )
                .setIncludeOnCode()
                .setEvaluationTiming(INITIAL_ONLY)
                .also {
                    it.order = 23
                }
                .build()
            constraints.addAll(
                listOf(
                    addAllAndCreateBuilder(
                        constraints,
                        listOf(hipAbductionConstraint)
                    )
                        .setTaskCode(RomUtils.TaskCode.SIDE_LYING_KNEE_FLEXION)
                        .setMaximum(35f)
                        .setMinimum(-35f)
                        .addDomainTask(
                            task.taskCode,
                            upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
                        )
                        .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                        .setEvaluationTiming(INITIAL_ONLY)
                        .also {
                            it.order = 24
                        }
                        .build()
                )
            )
        }
    }
    
    /*
      CONSTRAINT SET FOR LYING POSTURE EXERCISES
    */
    fun buildLyingPostureConstraintSet(
        task: RomTask
    ): Constraint.ConstraintSet {
        // Lying posture set built on a new set via apply: no-landmarks at -4, head preview 1..3
        // and foot visibility 4..7. A chain follows from the pooled rotation check at 8 through
        // torso and leg proportion checks at 9, 12, 13 and 15, then a double-segment leg check at
        // 16.
        return Constraint.ConstraintSet().apply {
            constraints.addAll(
                listOf(
                    ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT
                        .getWithChanges { it.order = -4 }
                )
            )
            // The torso check uses startCheckTiming, while the two leg proportion checks use
            // prepareCheckTiming.
            val prepareCheckTiming = INITIAL_ALWAYS
            // Ensure head framing preview
            addAll(headPreviewFramingSet(prepareCheckTiming, 1, 3))
            
            val startCheckTiming = INITIAL_ONLY
            // Ensure each foot visibility
            addAll(footVisibilitySet(startCheckTiming, 1.25f, 4, 7))
            
            // Each appender call adds the given constraints to this set and yields the next builder
            val torsoInclinationConstraint = addAllAndCreateBuilder(
                constraints,
                listOf(
                    ConstraintPool.LYING_POSTURE_AVOID_ROTATION
                        .getWithChanges { it.setBackToInitialPosition(); it.order = 8 }
                )
            )
                .setTaskCode(RomUtils.TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP)
                .setEvaluationTiming(startCheckTiming)
                .setMaximum(15f)
                .addDomainTask(
                    task.taskCode,
                    upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
                )
                .also {
                    it.order = 9
                }
                .build()
            // Leg proportion at least 0.75 with lower leg at least 0.9, below targetRom, for the
            // closer knee; order 13 is its mirrored twin.
            val legProportionConstraint = addAllAndCreateBuilder(
                constraints,
                listOf(torsoInclinationConstraint)
            )
                .setTaskCode(RomUtils.TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                .setMinimum(0.75f)
                .addDomainTask(
                    RomUtils.TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST,
                    atLeast(0.9)
                )
                .setEvaluationTiming(prepareCheckTiming)
                .addDomainTask(
                    task.taskCode,
                    upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
                )
                .addDomainTask(
                    RomUtils.TaskCode.THIS_SIDE_KNEE_IS_CLOSER,
                    atLeast(180f)
                )
                .also {
                    it.order = 12
                }
                .build()
            val mirroredLegProportionConstraint = addAllAndCreateRomBuilder(
                constraints,
                listOf(legProportionConstraint),
                RomUtils.TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST
            )
                .setMinimum(0.75f)
                .addDomainTask(
                    RomUtils.TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST,
                    atLeast(0.9)
                )
                .setEvaluationTiming(prepareCheckTiming)
                .addDomainTask(
                    task.taskCode,
                    upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
                )
                .addDomainTask(
                    RomUtils.TaskCode.THIS_SIDE_KNEE_IS_CLOSER,
                    atLeast(180f)
                )
                .also {
                    it.order = 13
                }
                .setMirrored()
                .build()
            constraints.addAll(
                listOf(
                    addAllAndCreateRomBuilder(
                        constraints,
                        listOf(mirroredLegProportionConstraint),
                        RomUtils.TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP
                    )
                        .setEvaluationTiming(EXECUTION_ONLY)
                        .setMaximum(15f)
                        .addDomainTask(
                            task.taskCode,
                            atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)
                        )
                        .also {
                            it.order = 15
                        }
                        .build()
                )
            )
            // Leg double-segment proportion within -0.3 .. 0.3 FROM_START_ROM, combined with a 1.1
            // .. 2.0 absolute range, knee flexion of at least 20 and the task below targetRom. A
            // closer-knee interval up to 180 with range -0.4 .. 0.3 is added as well.
            constraints.addAll(
                listOf(
                    MultipleRomConstraint.Builder()
                        .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST)
                        .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                        .setSymmetricRange(0.3f)
                        .addTask(
                            RomUtils.TaskCode.CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST,
                            Range2(1.1f, 2.0f)
                        )
                        .addTask(
                            RomUtils.TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS,
                            atLeast(20f)
                        )
                        .addTask(
                            task.taskCode,
                            upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
                        )
                        .addRomTask(
                            RomBasedComplianceIntervalControlTask(
                                RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder(
                                    RomBasedComplianceIntervalControlTask
                                        .RangeControlTaskBuilder()
                                        .apply { taskCode = RomUtils.TaskCode.THIS_SIDE_KNEE_IS_CLOSER }
                                        .also {
                                            it.interval = upTo(180.0)
                                        }
                                )
                                    .also {
                                        it.range = Range2(-0.4f, 0.3f)
                                    }
                            )
                        )
                        .setEvaluationTiming(EXECUTION_ONLY)
                        .also {
                            it.lagTime = 0.3f
                        }
                        .setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
                        .also {
                            it.order = 16
                        }
                        .build()
                )
            )
        }
    }

    // From ConstraintSets.14:
    /**
     * Builds the constraint set for an exercise performed facing the camera.
     */
    @JvmStatic
    fun buildFacingForwardSet(
        task: RomTask,
        running: Boolean,
        lateral: Boolean
    ): Constraint.ConstraintSet {
        // Facing-forward set: framing pieces, two pooled forwards-facing checks at -13 and -14
        // with a -40 .. 40 range, and a trunk rotation check at 12. createTaskConstraintSet
        // follows with running as alternated and lateral as recognizeVisualCues, then one final
        // check chosen by running.
        val set = Constraint.ConstraintSet()
        val margin = FrameMargin(-0.35, 0.0)
        set.addAll(uprightFramingSet(false))
        set.addAll(upperBodyFramingSet(-7, -2, margin))

        val pool = ConstraintPool.OPTICAL_FACING_FORWARDS
        val constraints = set.constraints
        // Order -13 also belongs to the whole-body framing check that uprightFramingSet places at
        // -13.
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(pool.getWithChanges { it.order = -13; it.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS); it.setSymmetricRange(40.0f); it.addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)) })))

        // Adds the second pool constraint and starts a new ROM builder
        val builder = addAllAndCreateBuilder(
            constraints,
            listOf(*arrayOf<Constraint<*>>(pool.getWithChanges { it.order = -14; it.setSymmetricRange(40f); it.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY) }))
        )
            .setTaskCode(RomUtils.TaskCode.FULL_TRUNK_ROTATION_GLOBAL)
            .withFeedbackTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_TRUNK_ROTATION)
            .setSymmetricRange(40.0f)

        val taskCode = task.taskCode
        val direction = ExecutionDirection.POSITIVE
        val parameters = task.getParameters(direction)!!
        // Trunk rotation within -40 .. 40 during execution once the task reaches targetRom.
        val mainConstraintBuilder = builder.addDomainTask(taskCode, Range2.atLeast(parameters.targetRom)).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
        mainConstraintBuilder.order = 12
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(mainConstraintBuilder.setDirectionDetermined().build())))

        set.addAll(createTaskConstraintSet(task, running, lateral))

        // Running: the task itself must reach targetRom, judged when the opposite side is at least
        // targetRom, with a 0.3-second lag, at order 1. The function returns here without the
        // forearm check.
        if (running) {
            val runningTargetBuilder = RomConstraint.ConstraintBuilder()
                .setTaskCode(task.taskCode)
                .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                .setMinimum(task.getParameters(direction)!!.targetRom)
                .addDomainTaskOnSide(
                    task.taskCode,
                    Range2.atLeast(task.getParameters(direction)!!.targetRom),
                    Constraint.Side.OPPOSITE_SIDE
                )
            runningTargetBuilder.lagTime = 0.3f
            val runningTarget = runningTargetBuilder
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .setIncludeOnCode()
            runningTarget.order = 1
            constraints.addAll(listOf(*arrayOf<Constraint<*>>(runningTarget.build())))
            return set
        }

        val code = RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY
        // Not running: forearm verticality at most -35, combined with at least 35 through the
        // standard compliance rule. It applies while the opposite forearm is within -35 .. 35, is
        // sustained and sits at order 1.
        val forearmRangesBuilder = MultipleRomConstraint.Builder()
            .setTaskCode(code)
            .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
            .setMaximum(-35.0f)
        forearmRangesBuilder.addTask(code, Range2.atLeast(35.0f))
        val range = Range2(-35.0f, 35.0f)
        val forearmVerticalityBuilder = forearmRangesBuilder
            .addDomainTaskOnSide(
                code,
                range,
                Constraint.Side.OPPOSITE_SIDE
            )
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        forearmVerticalityBuilder.setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
        val forearmVerticality = forearmVerticalityBuilder.setSustained()
        forearmVerticality.order = 1
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(forearmVerticality.setIncludeOnCode().build())))
        return set
    }

    /**
     * Builds the constraint set for an exercise performed lying on the side.
     */
    @JvmStatic
    fun buildLyingSet(task: RomTask, running: Boolean): Constraint.ConstraintSet {
        // Side-lying set: clamshell limit at 17, pooled framing and facing pieces, chest
        // inclination and hip rotation at 10 to 12, an optional running limit at 13, and
        // foot-height and body proportion checks at 14 to 16.
        val set = Constraint.ConstraintSet()
        val timing = EvaluationTiming.INITIAL_ONLY
        // Clamshells at most 19, in the initial phase, one-shot, with no lead and non-running
        // states excluded.
        val clamshellsBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SIDE_CLAMSHELLS)
            .setMaximum(19.0f)
            .setEvaluationTiming(timing)
            .excludeNonRunningStates()
            .setOneShot()
        clamshellsBuilder.leadTime = 0.0f
        clamshellsBuilder.order = 17
        val constraints = set.constraints
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(clamshellsBuilder.build())))

        constraints.addAll(listOf(*arrayOf<Constraint<*>>(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get())))

        set.addAll(headPreviewFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1, 3))
        set.addAll(prefixedSet(4, 6))
        set.addAll(feetFramingSetWithOffset(7, 9))

        constraints.addAll(
            listOf(
                *arrayOf<Constraint<*>>(
                    ConstraintPool.OPTICAL_LYING_FACING_OPPOSITE_SIDE
                        .getWithChanges { it.order = -1 }
                )
            )
        )

        // running switches chest inclination and the second hip-rotation copy to INITIAL_ALWAYS;
        // without it, the second copy gets a 0.5-second lag.
        constraints.addAll(
            listOf(
                *arrayOf<Constraint<*>>(
                    ConstraintPool.OPTICAL_LYING_LATERAL_CHEST_INCLINATION
                        .getWithChanges { it.order = 10; it.setOverridesEvaluation(); if (running) it.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS) }
                )
            )
        )

        val pool = ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(pool.getWithChanges { it.order = 11 })))
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(pool.getWithChanges { it.withFeedbackTask(RomUtils.TaskCode.LYING_LATERAL_CHEST_INCLINATION); it.order = 12; if (running) it.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS) else it.lagTime = 0.5f })))

        // Running only: the task may not exceed 8 during execution; the check is sustained and
        // marks NOT_COMPLIANT.
        if (running) {
            val runningLimitBuilder = RomConstraint.ConstraintBuilder()
                .setTaskCode(task.taskCode)
                .setMaximum(8.0f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
                .setSustained()
            runningLimitBuilder.order = 13
            constraints.addAll(listOf(*arrayOf<Constraint<*>>(runningLimitBuilder.build())))
        }

        set.addAll(Constraint.ConstraintSet())

        val code = RomUtils.TaskCode.OPTICAL_LYING_FOOT_HEIGHT_RELATIVE_TO_HIP
        val footHeightBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(code)
            .setMaximum(10.0f)
        val ankleVisibilityCode = RomUtils.TaskCode.ANKLE_VISIBILITY
        // Ankle visibility of 0.6 .. 1.0 is the domain for both foot-height checks.
        val ankleVisibleFootHeightBuilder = footHeightBuilder.addDomainTask(ankleVisibilityCode, Range2(0.6f, 1.0f))
        val shankAbductionCode = RomUtils.TaskCode.LYING_SITTING_LIKE_SHANK_ABDUCTION
        val executionTiming = EvaluationTiming.EXECUTION_ONLY
        val footHeightExecutionBuilder = ankleVisibleFootHeightBuilder
            .withFeedbackTask(shankAbductionCode)
            .setEvaluationTiming(executionTiming)
            .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
        footHeightExecutionBuilder.order = 14

        // Adds the previous constraint and starts a new builder for the same task
        val laggedFootHeightBuilder = addAllAndCreateRomBuilder(
                constraints,
                listOf(*arrayOf<Constraint<*>>(footHeightExecutionBuilder.build())),
                code
            ).setMaximum(10.0f).addDomainTask(ankleVisibilityCode, Range2(0.6f, 1.0f))
            .withFeedbackTask(shankAbductionCode)
            .setEvaluationTiming(executionTiming)
        // The lagged twin keeps the same maximum and domain; only the 0.5-second lag and order 15
        // differ.
        laggedFootHeightBuilder.lagTime = 0.5f
        laggedFootHeightBuilder.order = 15

        // Adds laggedFootHeightBuilder before starting the last builder, so the list ends with
        // orders 14, 15, 16 in sequence.
        val bodyProportionBuilder = addAllAndCreateBuilder(
            constraints,
            listOf(*arrayOf<Constraint<*>>(laggedFootHeightBuilder.build()))
        )
            .setTaskCode(RomUtils.TaskCode.OPTICAL_LOWER_UPPER_BODY_PROPORTION_OPPOSITE)
            .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
            .setEvaluationTiming(timing)
            .setIncludeOnCode()
            .setMaximum(1.25f)
        bodyProportionBuilder.order = 16
        constraints.addAll(listOf(*arrayOf<Constraint<*>>(bodyProportionBuilder.build())))
        return set
    }

    // From ConstraintSets.15:
    /**
     * Each factory returns a new Constraint.ConstraintSet assembled from builders and pooled
     * constraints.
     */
    // Builds the constraint set for a range-of-motion task.
    @JvmStatic
    fun sideLyingHipAbduction(task: RomTask): Constraint.ConstraintSet {
        // Side-lying hip abduction set: pool and nose framing, two torso checks at -1, framing at
        // 4 and 5, then limb limits from 6 to 23. Several checks come as plain and mirrored pairs,
        // some sharing one order (9 twice, 19 twice).
        val constraintSet = Constraint.ConstraintSet()
        val constraints = constraintSet.constraints
        constraints.addAll(listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        constraintSet.addAll(
            noseFramingSet(
                EvaluationTiming.INITIAL_ALWAYS,
                1.0f,
                1.25f,
                1,
                3,
            )
        )
        // Upright torso inclination at least 30 in every phase, included on code.
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.UPRIGHT_TORSO_INCLINATION)
                    .setMinimum(30f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .setIncludeOnCode()
                    .apply { order = -1 }
                    .build()
            )
        )
        // Side-dependent trunk heading 45 .. 135, with a range task on upright torso inclination
        // of 30 .. 125.
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING)
                    .setMinimum(45f)
                    .setMaximum(135f)
                    .addRangeTask(RomUtils.TaskCode.UPRIGHT_TORSO_INCLINATION, 30f, 125f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .setIncludeOnCode()
                    .apply { order = -1 }
                    .build()
            )
        )
        // Zero-margin framing in the initial phase and active states at 4; FrameMargin(0.05)
        // framing in every phase at 5.
        constraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder()
                    .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
                    .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .restrictToActiveStates()
                    .apply { order = 4 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder()
                    .setTaskCode(VisionUtils.framingTask(FrameMargin(0.05)))
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
                    .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 5 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_UPPER_ARM_VERTICALITY_CAMERA_PLANE)
                    .setMinimum(-40f)
                    .setMaximum(40f)
                    .apply { lagTime = 0.5f }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 6 }
                    .build()
            )
        )
        // Shifted symmetric 40 while upper leg verticality is 45 .. 135, in the initial phase;
        // plain at 7 and mirrored at 8.
        constraints.addAll(
            listOf(
                RomConstraint.NoProjectionConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.SIDE_LYING_HIP_ABDUCTION_CONSTRAINT)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                    .apply { setShiftedSymmetric(40f) }
                    .addRangeTask(RomUtils.TaskCode.UPPER_LEG_VERTICALITY, 45f, 135f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .restrictToActiveStates()
                    .apply { order = 7 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.NoProjectionConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.SIDE_LYING_HIP_ABDUCTION_CONSTRAINT)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                    .apply { setShiftedSymmetric(40f) }
                    .addRangeTask(RomUtils.TaskCode.UPPER_LEG_VERTICALITY, 45f, 135f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .restrictToActiveStates()
                    .apply { order = 8 }
                    .setMirrored()
                    .build()
            )
        )
        // Hip flexion 0.6 .. 1.2 with knee and ankle visibility of 0.7 and a 0.5-second lag,
        // initial; the plain and mirrored copies both use order 9.
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SIDE_HIP_FLEXION_CONSTRAINT)
                    .setMaximum(1.2f)
                    .setMinimum(0.6f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .apply { lagTime = 0.5f }
                    .restrictToActiveStates()
                    .apply { order = 9 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SIDE_HIP_FLEXION_CONSTRAINT)
                    .setMaximum(1.2f)
                    .setMinimum(0.6f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .apply { lagTime = 0.5f }
                    .restrictToActiveStates()
                    .setMirrored()
                    .apply { order = 9 }
                    .build()
            )
        )
        // Mirrored lying knee flexion within -55 .. 55 in every phase with a 0.5-second lag, at
        // order 10.
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.CV_LYING_KNEE_FLEXION_FACING_SIDEWAYS)
                    .setMaximum(55f)
                    .setMinimum(-55f)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { lagTime = 0.5f }
                    .setMirrored()
                    .apply { order = 10 }
                    .build()
            )
        )
        // Pooled symmetric hip rotation at 11 and a mirrored copy at 12.
        constraints.addAll(
            listOf(
                ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION_SYMMETRIC.getWithChanges { it.order = 11 }
            )
        )
        constraints.addAll(
            listOf(
                ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION_SYMMETRIC.getWithChanges {
                    it.setMirrored()
                    it.order = 12
                }
            )
        )
        // Bilateral full-segment difference at most 20 at 13, ankle displacement at most 0.5 at
        // 15, and full-segment abduction at most 10 at 16 (plain) and 17 (mirrored).
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.BILATERAL_DIFF_LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .setMaximum(20f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 13 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.CV_ANKLE_VERTICAL_DISPLACEMENT)
                    .withFeedbackTask(RomUtils.TaskCode.BILATERAL_DIFF_LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .setMaximum(0.5f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 15 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .setMaximum(10f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 16 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .withFeedbackTask(RomUtils.TaskCode.BILATERAL_DIFF_LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .setMaximum(10f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 17 }
                    .setMirrored()
                    .build()
            )
        )
        // Mirrored execution check with shifted symmetric 35 and a 0.5-second lag at 18.
        constraints.addAll(
            listOf(
                RomConstraint.NoProjectionConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.SIDE_LYING_HIP_ABDUCTION_CONSTRAINT)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                    .apply { lagTime = 0.5f }
                    .apply { setShiftedSymmetric(35f) }
                    .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .setMirrored()
                    .apply { order = 18 }
                    .build()
            )
        )
        // Hip flexion at most 0.4 FROM_START_ROM during execution while torso elevation is at
        // least 25; the plain and mirrored copies both use order 19.
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SIDE_HIP_FLEXION_CONSTRAINT)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                    .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                    .setMaximum(0.4f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.OPTICAL_LYING_SIDE_TORSO_ELEVATION, Range2.atLeast(25f))
                    .apply { lagTime = 0.5f }
                    .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { order = 19 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SIDE_HIP_FLEXION_CONSTRAINT)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                    .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                    .setMaximum(0.4f)
                    .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.ANKLE_VISIBILITY, Range2.atLeast(0.7f))
                    .addDomainTask(RomUtils.TaskCode.OPTICAL_LYING_SIDE_TORSO_ELEVATION, Range2.atLeast(25f))
                    .apply { lagTime = 0.5f }
                    .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .setMirrored()
                    .apply { order = 19 }
                    .build()
            )
        )
        // Mirrored knee flexion at most 50, combined with a change from start up to 30, during
        // execution, at order 21.
        constraints.addAll(
            listOf(
                MultipleRomConstraint.Builder()
                    .setTaskCode(RomUtils.TaskCode.CV_LYING_KNEE_FLEXION_FACING_SIDEWAYS)
                    .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
                    .setMaximum(50f)
                    .apply {
                        addTaskWithDifferentialType(
                            RomUtils.TaskCode.CV_LYING_KNEE_FLEXION_FACING_SIDEWAYS,
                            Range2.upTo(30.0),
                            DifferentialEvaluationType.FROM_START_ROM
                        )
                    }
                    .addDomainTask(RomUtils.TaskCode.OPTICAL_LYING_SIDE_TORSO_ELEVATION, Range2.atLeast(25f))
                    .apply { setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE) }
                    .apply { lagTime = 0.5f }
                    .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .setMirrored()
                    .apply { order = 21 }
                    .build()
            )
        )
        // Shank abduction at most 15 once the task reaches targetRom, NOT_COMPLIANT, at 22; torso
        // elevation of at least 10 for the task up to 5, with a 2-second lag, at 23.
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SHANK_ABDUCTION)
                    .setMaximum(15f)
                    .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                    .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
                    .apply { order = 22 }
                    .build()
            )
        )
        constraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_LYING_SIDE_TORSO_ELEVATION)
                    .setMinimum(10f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .addDomainTask(task.taskCode, Range2.upTo(5.0))
                    .restrictToActiveStates()
                    .apply { lagTime = 2.0f }
                    .apply { order = 23 }
                    .build()
            )
        )
        return constraintSet
    }

    // From ConstraintSets.16:
    @JvmStatic
    fun buildStandingConstraints(runningTestMode: Boolean): Constraint.ConstraintSet {
        // Standing set: framing at 1, nose 2..4, visibility 5..7, feet 8..10, camera framing
        // 11..12, pooled posture and facing, then ankle displacement, a knee flexion pair and feet
        // separation at 17 to 21. runningTestMode adds a torso domain to the ankle check, leaves
        // the postures unrestricted and excludes RUNNING from the mirrored knee check.
        val constraintSet = Constraint.ConstraintSet()
        val margin = FrameMargin.ZERO
        constraintSet.addAll(framingWithMargin(1, 1, margin))
        val alwaysTiming = EvaluationTiming.INITIAL_ALWAYS
        constraintSet.addAll(noseFramingSet(alwaysTiming, 1.0f, 1.0f, 2, 4))
        constraintSet.addAll(buildVisibilitySet(alwaysTiming, 1.25f, 5, 7))
        val initialTiming = EvaluationTiming.INITIAL_ONLY
        constraintSet.addAll(footVisibilitySet2(initialTiming, 1.25f, 8, 10))
        constraintSet.addAll(footCameraFramingSet(11, 12, margin))
        constraintSet.addAll(emptySet())
        // Outside running-test mode the two pooled posture checks are restricted to active states.
        constraintSet.constraints.addAll(
            listOf(*arrayOf<Constraint<*>>(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK.getWithChanges { if (!runningTestMode) it.restrictToActiveStates() }))
        )
        constraintSet.constraints.addAll(
            listOf(*arrayOf<Constraint<*>>(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { if (!runningTestMode) it.restrictToActiveStates() }))
        )
        constraintSet.constraints.addAll(
            listOf(*arrayOf<Constraint<*>>(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = 17 }))
        )
        // Both branches build the ankle horizontal displacement check with minimum -0.1 and
        // WRONG_SIDE as resulting state; running-test mode adds a torso inclination domain of -30
        // .. 30.
        if (runningTestMode) {
            val builder = RomConstraint.ConstraintBuilder()
                        .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_BILATERAL_ANKLE_HORIZONTAL_DISPLACEMENT).addDomainTask(RomUtils.TaskCode.OPTICAL_BILATERAL_HIP_ABDUCTION_SUM, Range2(5.0f, 180.0f)).addDomainTask(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION, Range2(-30.0f, 30.0f)).setMinimum(-0.1f)
                .setResultingState(ExerciseComplianceState.WRONG_SIDE)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setSustained()
            builder.order = 17
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(builder.build())))
        } else {
            val builder = RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_BILATERAL_ANKLE_HORIZONTAL_DISPLACEMENT).addDomainTask(RomUtils.TaskCode.OPTICAL_BILATERAL_HIP_ABDUCTION_SUM, Range2(5.0f, 180.0f)).setMinimum(-0.1f)
                .setResultingState(ExerciseComplianceState.WRONG_SIDE)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setSustained()
            builder.order = 17
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(builder.build())))
        }
        // Knee flexion limit followed by its mirrored counterpart
        if (runningTestMode) {
            // Knee flexion at most 60 with switched direction, RUNNING excluded and a 0.3-second
            // lag, at order 18, followed by a mirrored twin at 19.
            val code = RomUtils.TaskCode.KNEE_FLEXION_VERT_NO_ACCURACY
            val feedbackCode = RomUtils.TaskCode.KNEE_FLEXION
            val builder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).withFeedbackTask(feedbackCode)
            builder.order = 18
            val state = StateMachine.State.RUNNING
            val switchedBuilder = builder.excludeState(state).setSwitchDirection()
            switchedBuilder.lagTime = 0.3f
            val kneeConstraint = switchedBuilder.setDirectionDetermined().build()
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(kneeConstraint)))
            val mirroredBuilder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).withFeedbackTask(feedbackCode)
            mirroredBuilder.order = 19
            val mirrored = mirroredBuilder.setMirrored()
            mirrored.lagTime = 0.3f
            constraintSet.constraints.addAll(
                listOf(*arrayOf<Constraint<*>>(mirrored.setSwitchDirection().setDirectionDetermined().excludeState(state).build()))
            )
        } else {
            val code = RomUtils.TaskCode.KNEE_FLEXION_VERT_NO_ACCURACY
            val feedbackCode = RomUtils.TaskCode.KNEE_FLEXION
            val builder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).withFeedbackTask(feedbackCode)
            builder.order = 18
            val switchedBuilder = builder.excludeState(StateMachine.State.RUNNING).setSwitchDirection()
            switchedBuilder.lagTime = 0.3f
            val kneeConstraint = switchedBuilder.setDirectionDetermined().build()
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(kneeConstraint)))
            val mirroredBuilder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).withFeedbackTask(feedbackCode)
            mirroredBuilder.order = 19
            val mirrored = mirroredBuilder.setMirrored()
            mirrored.lagTime = 0.3f
            constraintSet.constraints.addAll(
                listOf(*arrayOf<Constraint<*>>(mirrored.setSwitchDirection().setDirectionDetermined().build()))
            )
        }
        // Custom code 633 with FeetSeparationRelativeToHipLengthEvaluator, in the initial phase,
        // with message p, at order 20.
        val feetBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    633,
                    "FEET_SEPARATION_LESS_THAN_HIP_LENGTH",
                    LimbName.FULL_BODY,
                    FeetSeparationRelativeToHipLengthEvaluator()
                )
            )
            .withFeedbackTask(RomUtils.TaskCode.BILATERAL_HIP_ABDUCTION_DIFF)
        feetBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val feetMessageBuilder = feetBuilder.setEvaluationTiming(initialTiming).setMessage("p")
        feetMessageBuilder.order = 20
        val feetConstraint = feetMessageBuilder.build()
        constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(feetConstraint)))
        // Mirrored ankle displacement at most -0.2 while the hip abduction sum is -180 .. 10,
        // during execution, sustained and NOT_COMPLIANT, at order 21.
        val ankleBuilder = RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_ANKLE_HORIZONTAL_DISPLACEMENT).addDomainTask(RomUtils.TaskCode.OPTICAL_BILATERAL_HIP_ABDUCTION_SUM, Range2(-180.0f, 10.0f)).setMaximum(-0.2f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
            .setSustained()
            .setMirrored()
        ankleBuilder.order = 21
        constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(ankleBuilder.build())))
        return constraintSet
    }

    @JvmStatic
    fun buildRomTaskConstraints(task: RomTask, runningTestMode: Boolean): Constraint.ConstraintSet {
        // ROM task set on the same framing pieces as buildStandingConstraints, with hip and knee
        // limits chosen by runningTestMode.
        val constraintSet = Constraint.ConstraintSet()
        val margin = FrameMargin.ZERO
        constraintSet.addAll(framingWithMargin(1, 1, margin))
        val alwaysTiming = EvaluationTiming.INITIAL_ALWAYS
        constraintSet.addAll(noseFramingSet(alwaysTiming, 1.0f, 1.0f, 2, 4))
        constraintSet.addAll(buildVisibilitySet(alwaysTiming, 1.25f, 5, 7))
        val initialTiming = EvaluationTiming.INITIAL_ONLY
        constraintSet.addAll(footVisibilitySet2(initialTiming, 1.25f, 8, 10))
        constraintSet.addAll(footCameraFramingSet(11, 12, margin))
        constraintSet.constraints.addAll(
            listOf(*arrayOf<Constraint<*>>(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = 17 }))
        )
        // In running-test mode the conditions read if (!true), so the postures stay unrestricted;
        // otherwise if (!false) always restricts them to active states.
        if (runningTestMode) {
            constraintSet.constraints.addAll(
                listOf(*arrayOf<Constraint<*>>(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE_FACING_FORWARDS.getWithChanges { if (!true) it.restrictToActiveStates() }))
            )
            constraintSet.constraints.addAll(
                listOf(*arrayOf<Constraint<*>>(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { if (!true) it.restrictToActiveStates() }))
            )
        } else {
            constraintSet.constraints.addAll(
                listOf(*arrayOf<Constraint<*>>(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE_FACING_FORWARDS.getWithChanges { if (!false) it.restrictToActiveStates() }))
            )
            constraintSet.constraints.addAll(
                listOf(*arrayOf<Constraint<*>>(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { if (!false) it.restrictToActiveStates() }))
            )
        }
        constraintSet.addAll(emptySet())
        // Running-test mode: the task may not exceed -15 measured FROM_MAX_ROM. Otherwise, global
        // hip abduction is capped at 10, with a mirrored copy capped at 15, in the initial phase
        // with no lead.
        if (runningTestMode) {
            val builder = RomConstraint.ConstraintBuilder()
                .setTaskCode(task.taskCode)
                .setMaximum(-15.0f)
                .setDifferentialType(DifferentialEvaluationType.FROM_MAX_ROM)
            builder.order = 17
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(builder.build())))
        } else {
            val code = RomUtils.TaskCode.HIP_ABDUCTION_GLOBAL
            val builder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(10.0f)
                .setEvaluationTiming(initialTiming).excludeNonRunningStates()
            builder.leadTime = 0.0f
            builder.order = 17
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(builder.build())))
            val secondBuilder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(15.0f)
                .setEvaluationTiming(initialTiming).excludeNonRunningStates()
            secondBuilder.leadTime = 0.0f
            val mirrored = secondBuilder.setMirrored()
            mirrored.order = 18
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(mirrored.build())))
        }
        // Knee flexion -90 .. 50 with a 0.5-second lag while hip abduction is within -50 .. 50,
        // with switched direction; running-test mode also excludes RUNNING.
        if (runningTestMode) {
            val builder = RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION).setMinimum(-90.0f).setMaximum(50.0f).addDomainTask(RomUtils.TaskCode.HIP_ABDUCTION, Range2(-50.0f, 50.0f))
            builder.lagTime = 0.5f
            val runningBuilder = builder.excludeState(StateMachine.State.RUNNING)
            runningBuilder.order = 17
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(runningBuilder.setSwitchDirection().build())))
        } else {
            val builder = RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION).setMinimum(-90.0f).setMaximum(50.0f).addDomainTask(RomUtils.TaskCode.HIP_ABDUCTION, Range2(-50.0f, 50.0f))
            builder.lagTime = 0.5f
            builder.order = 17
            constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(builder.setSwitchDirection().build())))
        }
        // Execution counterpart that marks NOT_COMPLIANT, at 18 with no lead; then full-leg hip
        // abduction at most 135 with switched direction, at 19.
        val kneeBuilder = RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setMinimum(-90.0f)
                .setMaximum(50.0f).addDomainTask(RomUtils.TaskCode.HIP_ABDUCTION, Range2(-50.0f, 50.0f))
        kneeBuilder.order = 18
        kneeBuilder.leadTime = 0.0f
        val kneeConstraint = kneeBuilder.setSwitchDirection().build()
        constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(kneeConstraint)))
        val hipBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.HIP_ABDUCTION_FULL_LEG_GLOBAL_CONSTRAINT)
            .withFeedbackTask(RomUtils.TaskCode.HIP_FLEXION)
            .setMaximum(135.0f)
        hipBuilder.order = 19
        constraintSet.constraints.addAll(listOf(*arrayOf<Constraint<*>>(hipBuilder.setSwitchDirection().build())))
        return constraintSet
    }

    // From ConstraintSets.17:
    @JvmStatic
    fun buildUprightSet(useTrunk: Boolean): Constraint.ConstraintSet {
        // Upright sideways set: framing pieces, sideways trunk rotation checks at -1 and -2, a
        // torso limit at 15, pooled posture, leg proportion at 17 and knee flexion at 18.
        val set = Constraint.ConstraintSet()
        val margin = FrameMargin.ZERO
        set.addAll(framingWithMargin(1, 1, margin))
        set.addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1.0f, 1.0f, 2, 4))
        set.addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ALWAYS, 1.25f, 5, 7))
        set.addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1.25f, 8, 10))
        set.addAll(footCameraFramingSet(11, 12, margin))
        val constraints = set.constraints
        // Trunk rotation 45 .. 135 in the initial phase when downward torso inclination is at
        // least 55.0; 55.0f * 1.0 is a Double.
        val sidewaysInitialBuilder = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.OPTICAL_FULL_TRUNK_ROTATION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
            .addDomainTask(RomUtils.TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55.0f*1.0))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .setOrder(-1)
        constraints.addAll(listOf(sidewaysInitialBuilder.build()))
        // Wider range applied only in the listed states
        val sidewaysRunningBuilder = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.OPTICAL_FULL_TRUNK_ROTATION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
            .addDomainTask(RomUtils.TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55.0f))
            .addStateTasks(
                Range2(35.0f, 145.0f),
                StateMachine.State.IN_INITIAL_POSITION,
                StateMachine.State.RUNNING,
                StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT,
                StateMachine.State.HOLD
            )
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setLagTime(0.3f)
            .restrictToRunningStates()
            .setOrder(-2)
        // The running variant adds state tasks with range 35 .. 145 for four states and a
        // 0.3-second lag.
        constraints.addAll(listOf(sidewaysRunningBuilder.build()))
        set.addAll(emptySet())
        // useTrunk excludes RUNNING from the torso limit and restricts the pooled posture to
        // running states.
        if (useTrunk){
            val trunkRotationBuilder = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-25f)
                .setMaximum(25f)
                .setOrder(15)
                .excludeState(StateMachine.State.RUNNING)
                .setDirectionDetermined()
            constraints.addAll(listOf(trunkRotationBuilder.build()))
        }
        else{
            val trunkRotationBuilder = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-25f)
                .setMaximum(25f)
                .setOrder(15)
                .setDirectionDetermined()
            constraints.addAll(listOf(trunkRotationBuilder.build()))
        }
        constraints.addAll(
            listOf(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS.getWithChanges {
                    if (useTrunk) it.restrictToRunningStates()
                })
        )
        // Leg double-segment proportion at least 1.1 with no automatic margin, for hip
        // hyperextension -25 .. 60 and the closer hip, at order 17.
        val legProportionBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST)
            .withFeedbackTask(RomUtils.TaskCode.HIP_ABDUCTION)
            .apply { autoMargin = false }
            .setMinimum(1.1f)
            .addDomainTask(RomUtils.TaskCode.OPTICAL_HIP_HYPEREXTENSION, Range2(-25.0, 60.0))
            .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7))
            .addDomainTask(RomUtils.TaskCode.THIS_SIDE_HIP_IS_CLOSER, Range2.atLeast(180.0))
            .setLagTime(0.2f)
            .setOrder(17)
        constraints.addAll(listOf(legProportionBuilder.build()))
        val kneeFlexionBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION_VERT_NO_ACCURACY)
            .setLagTime(0.5f)
            .setMaximum(50.0f)
            .addDomainTask(RomUtils.TaskCode.UPPER_LOWER_LEG_PRONATION, Range2(60.0))
            .withFeedbackTask(RomUtils.TaskCode.KNEE_FLEXION)
            .setOrder(18)
        constraints.addAll(listOf(kneeFlexionBuilder.build()))
        return set
    }


    @JvmStatic
    fun buildLyingShoulderAbductionTaskSet(task : RomTask): Constraint.ConstraintSet {
        // All builders are configured first. The set is assembled after the posture and framing
        // pieces, so the list follows the order values 12 to 19.
        val romTaskConstraintFront = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.CV_FOREARM_VERTICALITY)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f*1.0))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .setOrder(12)

        val romTaskConstraint = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .setOrder(13)

        // Below targetRom the shoulder flexion constraint is -40 .. 40 in every phase (14). Above
        // it, an overriding twin at 15 uses RCTB3 with an interval starting at lastRom - targetRom
        // and range -65 .. 65. Example: targetRom 60 and lastRom 150 give an interval starting at
        // 90.
        val shouldersFlexionConstraintBuilder = RomConstraint.NoProjectionConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setSymmetricRange(40.0f)
            .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(14)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Override variants apply once the target range of motion is reached
        val shouldersFlexionOverrideConstraintBuilder = RomConstraint.NoProjectionConstraintBuilder()
            .setOverridesEvaluation()
            .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setSymmetricRange(40.0f)
            .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .addShiftedRomTask(
                RomBasedComplianceIntervalControlTask.RCTB3(
                    RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
                        .apply { taskCode = task.taskCode }
                        .apply { interval = Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.lastRom-task.getParameters(
                            ExecutionDirection.POSITIVE)!!.targetRom) }
                )
                    .withRange(-65f, 65f)
            )
            .setOrder(15)

            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .setDirectionDetermined()

        val shoulderFlexionBuilder = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setMaximum(60f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .setOrder(16)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // No timing is set on this twin; its lower-ROM counterpart at 16 uses INITIAL_ALWAYS.
        val shoulderFlexionOverrideBuilder = RomConstraint.ConstraintBuilder().setTaskCode(RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setMaximum(60f)
            .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(17)

        val forearmUpperProportionBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FOREARM_UPPER_ARM_PROPORTION)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setMinimum(0.5f)
            .apply { autoMargin = false }
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(18)
            .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Above targetRom the forearm-to-upper-arm proportion minimum drops from 0.5 to 0.3 and a
        // 0.2-second lag is added.
        val forearmUpperProportionOverrideBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.CV_CAMERA_FOREARM_UPPER_ARM_PROPORTION)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setLagTime(0.2f)
            .setMinimum(0.3f)
            .apply { autoMargin = false }
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(19)
            .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))

        val set = Constraint.ConstraintSet()
        val constraints = set.constraints
        constraints.addAll(
            listOf(
                ConstraintPool.LYING_POSTURE_AVOID_ROTATION.getWithChanges {
                    it.order = 1
                })
        )
        // Framing features (is orientation adequate?)
        set.addAll(
            framingWithMargin(
                2, 2,
                FrameMargin(-0.35, 0.0, -0.2, -0.2)
            )
        )
        // The builders are built only now, in the order of their order values.
        constraints.addAll(listOf(romTaskConstraintFront.build()))
        constraints.addAll(listOf(romTaskConstraint.build()))
        constraints.addAll(listOf(shouldersFlexionConstraintBuilder.build()))
        constraints.addAll(listOf(shouldersFlexionOverrideConstraintBuilder.build()))
        constraints.addAll(listOf(shoulderFlexionBuilder.build()))
        constraints.addAll(listOf(shoulderFlexionOverrideBuilder.build()))
        constraints.addAll(listOf(forearmUpperProportionBuilder.build()))
        constraints.addAll(listOf(forearmUpperProportionOverrideBuilder.build()))
        return set
    }

    @JvmStatic
    fun buildVisibilitySet(
        evaluationTimingForVisibility: EvaluationTiming,
        visibilityPercentageWithin0and1: Float,
        minPriority: Int,
        maxPriority: Int
    ): Constraint.ConstraintSet{
        // Starts from framingFeetMarginSet(minPriority), at -1 and minPriority + 1; the feet
        // visibility check takes minPriority + 2.
        val set = framingFeetMarginSet(minPriority)
        var currentPriorityList = set.constraints
        // The horizontal-border minimum comes from visibilityPercentageWithin0and1 (1.25 or 1.0 in
        // this object). The check applies while side-dependent trunk rotation is -180 .. 30.
        val feetVisibilityBuilder = (VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
            .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(evaluationTimingForVisibility)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(visibilityPercentageWithin0and1), RomUtils.TaskCode.FRAMING_FEET)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
            .addDomainTask(RomUtils.TaskCode.SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
            .setOrder(minPriority+2))

        when (evaluationTimingForVisibility){
            EvaluationTiming.EXECUTION_ONLY -> {
                currentPriorityList.addAll(listOf(feetVisibilityBuilder.restrictToRunningStates().build()))
            }
            EvaluationTiming.INITIAL_ONLY -> {
                currentPriorityList.addAll(listOf(feetVisibilityBuilder.restrictToActiveStates().build()))
            }
            else -> {
                currentPriorityList.addAll(listOf(feetVisibilityBuilder.build()))
            }
        }
        // Three constraints. Callers use positive bands such as 4..6 and 5..7, so no count is
        // enforced.
        checkPriorityRange(
            currentPriorityList.size,
            minPriority,
            maxPriority
        )
        return set
    }

    // From ConstraintSets.18:
  /**
   * Adds a foot visibility check to the feet framing set, controlled by the ankle distance to the image borders.
   */
  fun footVisibilitySet2(
    evaluationTimingForVisibility: EvaluationTiming,
    visibilityThreshold: Float,
    firstOrder: Int,
    lastOrder: Int
  ): ConstraintSet = feetFramingSet(firstOrder).apply {
  // Unlike buildVisibilitySet, this check is mirrored and built on feetFramingSet, so its orders
  // are -1, firstOrder + 1 and firstOrder + 2. Inside apply, addAll and size refer to the set.
  ConstraintBuilder()
    .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
    .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
    .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
    .setEvaluationTiming(evaluationTimingForVisibility)
    .addControllingTask(
      RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
      Range2.atLeast(visibilityThreshold),
      RomUtils.TaskCode.FRAMING_FEET,
    )
    .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
    .setMirrored()
    .addDomainTask(RomUtils.TaskCode.SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
    .setOrder(firstOrder + 2)
    .let { builder ->

      when (evaluationTimingForVisibility) {
        EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
        EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
        else -> builder.build()
      }
    }
    .let { addAll(arrayOf(it)) }


  // Inside apply, size is the set's own size. For the bands 7..9 and 8..10 nothing is enforced.
  checkPriorityRange(size, firstOrder, lastOrder)
}

  /**
   * No-landmarks pool check, nose framing 1..3, visibility 4..6 and feet visibility 7..9, all with
   * 1.0 thresholds.
   */
  fun initialSet(): ConstraintSet = ConstraintSet().apply {
  addAll(arrayOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
  addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1f, 1f, 1, 3))
  addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1f, 4, 6))
  addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1f, 7, 9))
}

  /**
   * This is for the exercises that we see the feet picture on screen.
   * It also checks the face is in frame.
   */
  fun framingFeetSet(): ConstraintSet = ConstraintSet().apply {
  // Same pieces as the framing block of buildStandingConstraints, but with 1.0 thresholds for
  // visibility.
  addAll(framingWithMargin(1, 1, FrameMargin.ZERO))
  addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1f, 1f, 2, 4))
  addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1f, 5, 7))
  addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1f, 8, 10))
  addAll(footCameraFramingSet(11, 12, FrameMargin.ZERO))
  addAll(emptySet())
}

  /**
   * Feet framing and foot visibility checks; a second, mirrored set holds a copy of each and is merged in at the end.
   */
  fun framingFeetVisibilitySet(
    evaluationTimingForVisibility: EvaluationTiming
  ) = ConstraintSet().apply {

    // mirroredFramingSet collects the mirrored copies so they are merged as one set after the
    // plain ones.
    val mirroredFramingSet = ConstraintSet()

    addAll(ConstraintBuilder()
      .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
      .setOrder(-1)
      .build().let { arrayOf(it) })

    // FrameMargin(0.0, -0.03) and (0.0, -0.04) serve the initial and exercise-start checks at 5
    // and 6; the mirrored set uses 8 and 9.
    addAll(ConstraintBuilder()
      .setTaskCode(VisionUtils.framingTask(FrameMargin(0.0, -0.03)))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
      .restrictToActiveStates()
      .setOrder(5)
      .build().let { arrayOf(it) })

    addAll(ConstraintBuilder()
      .setTaskCode(VisionUtils.framingTask(FrameMargin(0.0, -0.04)))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
      .setOrder(6)
      .build().let { arrayOf(it) })

    mirroredFramingSet.apply {
      addAll(ConstraintBuilder()
        .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
        .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        .setMirrored()
        .setOrder(-1)
        .build().let { arrayOf(it) })

      addAll(ConstraintBuilder()
        .setTaskCode(VisionUtils.framingTask(FrameMargin(0.0, -0.03)))
        .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        .restrictToActiveStates()
        .setMirrored()
        .setOrder(8)
        .build().let { arrayOf(it) })

      addAll(ConstraintBuilder()
        .setTaskCode(VisionUtils.framingTask(FrameMargin(0.0, -0.04)))
        .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
        .restrictToActiveStates()
        .setMirrored()
        .setOrder(9)
        .build().let { arrayOf(it) })
    }

    // Visibility minimum of 0.4f widened to Double (about 0.40000000596) instead of 0.5, at order
    // 6; the mirrored copy takes 9.
    ConstraintBuilder()
      .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .apply { range = Percentage2.FromValue(0.4f.toDouble(), Float.MAX_VALUE.toDouble()) }
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(6)
      .let { builder ->

        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { addAll(arrayOf(it)) }

    ConstraintBuilder()
      .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .apply { range = Percentage2.FromValue(0.4f.toDouble(), Float.MAX_VALUE.toDouble()) }
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .setMirrored()
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(9)
      .let { builder ->
        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { mirroredFramingSet.addAll(arrayOf(it)) }

    addAll(mirroredFramingSet)

    // Orders here are -1, 5, 6, 6 and -1, 8, 9, 9. The band 4..9 is positive, so the count is not
    // checked.
    checkPriorityRange(size, 4, 9)
}

  /**
   * Feet framing with foot visibility checks that only apply within a trunk rotation domain.
   */
  fun trunkRotationSet(
    evaluationTimingForVisibility: EvaluationTiming
  ) = framingFeetMarginSet(4).apply {

  // feetFramingSet(7) puts -1 and 8 into a second set, which gets the mirrored visibility check at
  // 9 before the merge; the first set holds -1, 5 and 6.
  val feetVisibilitySet = feetFramingSet(7)

  addAll(
    ConstraintBuilder()
      .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(6)
      .let { builder ->
        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { arrayOf(it) }
  )

  feetVisibilitySet.addAll(
    ConstraintBuilder()
      .setTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .setMirrored()
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(9)
      .let { builder ->

        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { arrayOf(it) }
  )
  addAll(feetVisibilitySet)

  checkPriorityRange(size, 4, 9)
}

  fun footVisibilityMaxSet(
    evaluationTimingForVisibility: EvaluationTiming,
    firstOrder: Int,
    lastOrder: Int
  ): ConstraintSet = framingFeetMarginSet(firstOrder).apply {

  // feetFramingSet(firstOrder + 3) contributes -1 and firstOrder + 4; with firstOrder 4 the set
  // covers -1, 5, 6, -1 and 8.
  val feetVisibilitySet: ConstraintSet = feetFramingSet(firstOrder + 3)
  // FEET_VISIBILITY_MAX at firstOrder + 2, not mirrored.
  ConstraintBuilder()
    .setTaskCode(VisionUtils.TaskCode.FEET_VISIBILITY_MAX)
    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
    .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
    .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
    .apply { range = Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()) }
    .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
    .setEvaluationTiming(evaluationTimingForVisibility)
    .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
    .setOrder(firstOrder + 2)
    .let { builder ->

      when (evaluationTimingForVisibility) {
        EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
        EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
        else -> builder.build()
      }
    }
    .let { addAll(arrayOf(it)) }
  addAll(feetVisibilitySet)

  // Five constraints: two from each framing set plus the visibility check.
  checkPriorityRange(size, firstOrder, lastOrder)
}

  /**
   * Feet framing with a 0.025 reference margin and an initial check without margin.
   */
  fun framingFeetMarginSet(firstOrder: Int): ConstraintSet = ConstraintSet().apply {
  // FrameMargin(0.025), given as one argument, in every phase at order -1.
  add(
    ConstraintBuilder()
      .setTaskCode(VisionUtils.framingTask(FrameMargin(0.025)))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
      .setOrder(-1)
      .build(),
  )

  // FrameMargin.ZERO at firstOrder + 1, in the initial phase and active states.
  addAll(
    ConstraintBuilder()
      .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
      .restrictToActiveStates()
      .setOrder(firstOrder + 1)
      .build().let { arrayOf(it) },
  )
}
}
