package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.HeadAndHipsFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import ranges.Bounds
import ranges.Range

// Builds constraint sets for framing, posture, range of motion and visibility.
object ConstraintSets {
    /**
     * Builds the framing checks for a caller-chosen priority block. Orders used here run from
     * priorityStart to priorityStart + 6, and the bounds passed to headPreviewFramingSet fall
     * inside that block.
     */
    @JvmStatic
    fun randomCheckWithMargin(priorityStart: Int, margin: FrameMargin): Constraint.ConstraintSet {
        val minPriority = priorityStart
        val set = Constraint.ConstraintSet(0)
        val c = set.constraints

        // Same BODY_NONE check as the one below, but it is evaluated with INITIAL_ALWAYS timing in
        // running states, with both a lead and a trail time. The next one is evaluated
        // INITIAL_ONLY in active states and has only a lead time.
        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.BODY_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .apply {
                    leadTime = 2.0f
                    trailTime = 1.0f
                }
                .restrictToRunningStates()
                .apply { order = minPriority }
                .build()
        ))

        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.BODY_NONE)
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

        // Bounds minPriority + 2 and minPriority + 4 are handed to the nested set, and the
        // constraints added directly here use +0, +1, +5 and +6. A new constraint should take an
        // order outside +2 to +4 so the two do not collide.
        set.add(
            headPreviewFramingSet(
                EvaluationTiming.INITIAL_ALWAYS,
                minPriority + 2,
                minPriority + 4)
        )

        // Pulls the bottom and right margins in by 0.02 and zeroes the other two. For example, a
        // bottom of 0.10 becomes 0.08. This tightened frame is checked once at +5, and the
        // unadjusted margin is checked at +6 with INITIAL_ALWAYS timing.
        val rightTop = FrameMargin(
            0.0,
            0.0,
            margin.bottom - 0.02,
            margin.right - 0.02
        )
        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.upperLimbFraming(rightTop))
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HANDS_LYING)
                .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .apply { order = minPriority + 5 }
                .build()
        ))

        c.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(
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

        // Receives the index of the last constraint added directly to c, not the count, together
        // with the first priority and 11.
        checkPriorityRange(c.size - 1, minPriority, 11)
        return set
    }

    /**
     * Orders in this set are -18 to -11 plus Int.MAX_VALUE. List position does not follow order:
     * the last constraint added has -11.
     */
    @JvmStatic
    fun createFramingSet(): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet(0)
        val constraints = set.constraints
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.BODY_NONE)
                .apply { setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .apply {
                    // Shorter lead time than the 2.0f used in randomCheckWithMargin. The
                    // active-state twin below uses 1.3f.
                    leadTime = 0.5f
                    trailTime = 1.0f
                }
                .restrictToRunningStates()
                .apply { order = -18 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.BODY_NONE)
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
                .setTask(VisionUtils.TaskCode.NOSE_VISIBILITY)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD)
                .apply {
                    // The upper bound is Float.MAX_VALUE written as a double, so only the 0.4
                    // lower bound limits this range.
                    range = Bounds.Between(0.4f, 3.4028234663852886E38)
                    // The sub-constraint uses a head frame extended by 0.1 on every side and
                    // WRONG_IF_POSE_NOT_FOUND. That is the opposite evaluation type from the outer
                    // constraint set at 145.
                    addSubConstraint(
                        VisionUtils.headFraming(
                            FrameMargin.ZERO.offset(-0.1)
                        ),
                        Range.upTo(50.0),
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

        // Head framing with a 0.02 inset applies only at INIT_EXERCISE_ONLY. The zero-offset
        // version below covers INITIAL_ONLY.
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(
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
                .setTask(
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

        // This follows the same pattern as the head framing pair: the offset frame applies at
        // INIT_EXERCISE_ONLY, and the FrameMargin.ZERO frame applies at INITIAL_ONLY.
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(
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
                .setTask(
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
                .setTask(VisionUtils.TaskCode.HAND_VISIBILITY)
                .withFeedbackTask(RomUtils.TaskCode.HAND_VISIBILITY)
                .apply {
                    setInvalidStatuses(VisionInputStatus.OK_NO_HAND_LANDMARKS)
                    // The upper bound is Float.MAX_VALUE, so the range is effectively at least
                    // 0.1. Evaluation is INVALID_STATUS_ONLY, keyed to OK_NO_HAND_LANDMARKS.
                    range = Bounds.Between(0.1, 3.4028234663852886E38)
                    setEvaluationType(VisionConstraint.EvaluationType.INVALID_STATUS_ONLY)
                }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .apply { order = Int.MAX_VALUE }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(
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

        return set
    }

    /**
     * Hand checks use orders 1 to 4, followed by the nested wrongSideSet.
     */
    @JvmStatic
    fun createHandSet(): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet(0)
        val constraints = set.constraints

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.OPEN_HAND)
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
                .setTask(VisionUtils.TaskCode.OPEN_HAND)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 2 }
                .build()
        ))

        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToActiveStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 3 }
                .build()
        ))

        // No evaluation timing or state restriction is set here, so this one keeps the builder
        // defaults, unlike orders 1 to 3.
        constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTask(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE_LOOSE)
                .apply {
                    evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
                    order = 4
                }
                .build()
        ))

        set.add(wrongSideSet())
        return set
    }

    /**
     * Requires romTask to have POSITIVE parameters. Both
     * getParameters(ExecutionDirection.POSITIVE)!! calls throw NullPointerException otherwise.
     */
    @JvmStatic
    fun forRomTask(
        romTask: RomTask,
        isSpotExercise: Boolean
    ): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet(0)
        val constraints = set.constraints
        // The cast throws ClassCastException if the pooled constraint is not a VisionConstraint.
        constraints.addAll(listOf(ConstraintPool.OPTICAL_FACING_OPPOSITE_SIDE.getWithChanges { (it as VisionConstraint<*>).wrongEntering(
            true
        ) }))
        val margin = FrameMargin(-0.25, 0.0)
        set.add(uprightFramingSet(false))
        set.add(upperBodyFramingSet(
            -7,
            -2,
            margin
        ))

        // setBackground follows isSpotExercise for both upright posture checks.
        constraints.addAll(listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_TIGHT.getWithChanges { (it as VisionConstraint<*>).bodyUpdaterOnly().setBackground(isSpotExercise) }))

        constraints.addAll(listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS.getWithChanges { (it as VisionConstraint<*>).bodyUpdaterOnly().setBackground(isSpotExercise) }))

        // The initial check allows -25 to 35. The execution check below widens this to -35 to 40,
        // and it only applies while romTask is at or beyond its POSITIVE targetRom.
        constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTask(RomUtils.TaskCode.CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS)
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
                .setTask(RomUtils.TaskCode.CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS)
                .setMinimum(-35.0f)
                .setMaximum(40.0f)
                .addDomainTask(
                    romTask.taskCode,
                    Range.atLeast(romTask.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)
                )
                .addRomTask(
                    RomBasedComplianceIntervalControlTask.RCTB3(
                        RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder()
                            .setTask(RomUtils.TaskCode.CV_FOREARM_VERTICALITY_ON_CAMERA)
                            .apply { feedbackRange = Range.atLeast(90.0f) }
                    ).between(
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
                .setTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
                .withFeedbackTask(RomUtils.TaskCode.SHOULDER_ABDUCTION)
                .apply {
                    // The initial abduction check caps the shifted maximum at 40 and applies only
                    // while the upper arm proportion from chest is at most 0.4.
                    setShiftedMaximum(40.0f)
                    order = 4
                }
                .addDomainTask(
                    RomUtils.TaskCode.CV_UPPER_ARM_PROPORTION_FROM_CHEST_2D,
                    Range.upTo(0.4)
                )
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setDirectionDetermined()
                .build()
        ))

        // The execution-time abduction check allows up to 45. Both domain tasks are attached:
        // romTask at or beyond targetRom, and full arm proportion from start at most 0.6.
        constraints.addAll(listOf(
            RomConstraint.NoProjectionConstraintBuilder()
                .setTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
                .withFeedbackTask(RomUtils.TaskCode.SHOULDER_ABDUCTION)
                .apply { setShiftedMaximum(45.0f) }
                .addDomainTask(
                    romTask.taskCode,
                    Range.atLeast(romTask.getParameters(ExecutionDirection.POSITIVE)!!.targetRom)
                )
                .apply { order = 5 }
                .addDomainTask(
                    RomUtils.TaskCode.OPTICAL_FULL_ARM_PROPORTION_FROM_START_2D,
                    Range.upTo(0.6)
                )
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setDirectionDetermined()
                .build()
        ))
        return set
    }
}
