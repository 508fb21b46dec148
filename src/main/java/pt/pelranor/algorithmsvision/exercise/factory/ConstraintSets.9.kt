package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.BodyCoreCameraFramingEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.FrontierLandmarksVisibilityEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import ranges.Interval
import ranges.ValueRange

// Builds the sets of compliance constraints used by exercises.
object ConstraintSets {

    fun footVisibilitySet(
        evaluationTimingForVisibility: EvaluationTiming,
        minVerticalDistance: Float,
        startPriority: Int,
        endPriority: Int
    ): Constraint.ConstraintSet {
        // Constraints are appended to the set that framingFeetMarginSet builds at startPriority.
        // The two added here take startPriority + 2 and startPriority + 3.
        val set = framingFeetMarginSet(startPriority)
        val constraints = set.constraints

        // Feet visibility while the trunk heading is side dependent
        val horizontalBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
                ValueRange.atLeast(minVerticalDistance),
                RomUtils.TaskCode.FRAMING_FEET
            )
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
                ValueRange.atLeast(1.0f),
                RomUtils.TaskCode.FRAMING_FEET
            )
        // With Float.MAX_VALUE as the upper end, any value from 0.5 up falls in the range.
        horizontalBuilder.range = Interval.Closed(0.5, Float.MAX_VALUE.toDouble())
        horizontalBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
        val sideDependantBuilder = horizontalBuilder
            .addDomainTask(
                RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING,
                ValueRange.atLeast(0.0f)
            )
            .setEvaluationTiming(evaluationTimingForVisibility)
        sideDependantBuilder.priority = startPriority + 2

        // Feet visibility during the lateral hip rotation
        val verticalBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
                ValueRange.atLeast(minVerticalDistance),
                RomUtils.TaskCode.FRAMING_FEET
            )
            .addControllingTask(
                RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
                ValueRange.atLeast(1.0f),
                RomUtils.TaskCode.FRAMING_FEET
            )
        verticalBuilder.range = Interval.Closed(0.5, Float.MAX_VALUE.toDouble())
        verticalBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND
        // This has the same controlling tasks and range as the side-dependent constraint. Only the
        // domain differs: here it is a hip rotation within 45 to 135.
        val hipRotationBuilder = verticalBuilder
            .addDomainTask(
                RomUtils.TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION,
                ValueRange(
                    45.0f,
                    135.0f
                )
            )
            .setEvaluationTiming(evaluationTimingForVisibility)
        hipRotationBuilder.priority = startPriority + 3

        // INITIAL_ONLY limits both constraints to active states and EXECUTION_ONLY limits them to
        // running states. Any other timing leaves them unrestricted.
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

        // The count includes the constraints inherited from framingFeetMarginSet, not only the two
        // added here.
        checkPriorityRange(constraints.size, startPriority, endPriority)
        return set
    }

    fun romTaskSet(
        task: RomTask,
        priority: Int
    ): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet()
        // Each !! throws NullPointerException when the task has no POSITIVE parameters.
        val positiveTarget = task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
        val negativeLimit = task.getParameters(ExecutionDirection.POSITIVE)!!.lastRom
        val negativeTarget = task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
        // Halfway from targetRom toward lastRom, both read from the POSITIVE parameters. For
        // example, targetRom 90 and lastRom 130 give (130 - 90) * 2 / 4 + 90 = 110. The execution
        // constraint below applies only once the task value reaches this.
        val maxDeviation = (negativeLimit - negativeTarget) * 2 / 4 + positiveTarget

        val initialBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
            .setMinimum(-35f)
            .setMaximum(40f)
            .addRomTask(
                RomBasedComplianceIntervalControlTask.RCTB1()
                    .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                    .addRange(45f, 180f)
                    .addRange(-35f, 50f)
            )
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        initialBuilder.priority = priority
        set.constraints.addAll(listOf(initialBuilder.setDirectionDetermined().build()))

        val executionBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
            .setMinimum(-35f)
            .setMaximum(45f)
            .addRomTask(
                RomBasedComplianceIntervalControlTask.RCTB1()
                    .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                    .addRange(45f, 180f)
                    .addRange(-35f, 50f)
            )
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(task.taskCode, ValueRange.atLeast(maxDeviation))
        executionBuilder.priority = priority + 1
        set.constraints.addAll(listOf(executionBuilder.setDirectionDetermined().build()))
        return set
    }

    @Throws(Constraint.IllegalConstraintDeclarationException::class)
    fun footCameraFramingSet(
        startPriority: Int,
        endPriority: Int,
        margin: FrameMargin
    ): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet()
        // The INITIAL_ALWAYS check uses the margin offset by 0.025, while the INITIAL_ONLY check
        // below uses the margin as given.
        val cameraFramingBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(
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
        // This is fixed at -1 whatever startPriority is. Only the INITIAL_ONLY check below takes
        // its priority from the given start.
        initialAlwaysBuilder.priority = -1
        set.constraints.addAll(listOf(initialAlwaysBuilder.build()))

        val marginBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.bodyCoreFramingTask(margin))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_DURING_EXERCISE)
        marginBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val initialOnlyBuilder = marginBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        initialOnlyBuilder.priority = startPriority + 1
        set.constraints.addAll(listOf(initialOnlyBuilder.build()))
        checkPriorityRange(set.constraints.size, startPriority, endPriority)
        return set
    }

    fun upperBodyFramingSet(
        startPriority: Int,
        endPriority: Int,
        margin: FrameMargin
    ): Constraint.ConstraintSet {
        // Six constraints take startPriority through startPriority + 5. Each side gets one check
        // per margin: zero, shrunk and as given.
        val set = Constraint.ConstraintSet()

        // The zero-margin checks use INITIAL_ALWAYS but only in running states. The margin-based
        // checks below are limited to active states.
        val rightBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.framingTask(FrameMargin.ZERO, ExecutionSide.RIGHT))
            .setMessage("n")
        rightBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val rightAlwaysBuilder = rightBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        rightAlwaysBuilder.priority = startPriority
        set.constraints.addAll(listOf(rightAlwaysBuilder.build()))

        val leftBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.framingTask(FrameMargin.ZERO, ExecutionSide.LEFT))
            .setMessage("p")
        leftBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val leftAlwaysBuilder = leftBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        leftAlwaysBuilder.priority = startPriority + 1
        set.constraints.addAll(listOf(leftAlwaysBuilder.build()))

        // This margin is used only by the INIT_EXERCISE_ONLY checks. The INITIAL_ONLY checks use
        // the unshifted margin.
        val shrunkMargin = margin.offset(-0.025)

        val rightShrunkBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.framingTask(shrunkMargin, ExecutionSide.RIGHT))
            .setMessage("n")
        rightShrunkBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val rightExerciseBuilder = rightShrunkBuilder
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        rightExerciseBuilder.priority = startPriority + 2
        set.constraints.addAll(listOf(rightExerciseBuilder.build()))

        val rightMarginBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.framingTask(margin, ExecutionSide.RIGHT))
            .setMessage("n")
        rightMarginBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val rightInitialBuilder = rightMarginBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        rightInitialBuilder.priority = startPriority + 3
        set.constraints.addAll(listOf(rightInitialBuilder.build()))

        val leftShrunkBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.framingTask(shrunkMargin, ExecutionSide.LEFT))
            .setMessage("p")
        leftShrunkBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val leftExerciseBuilder = leftShrunkBuilder
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        leftExerciseBuilder.priority = startPriority + 4
        set.constraints.addAll(listOf(leftExerciseBuilder.build()))

        val leftMarginBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(VisionUtils.framingTask(margin, ExecutionSide.LEFT))
            .setMessage("p")
        leftMarginBuilder.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND
        val leftInitialBuilder = leftMarginBuilder
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
        leftInitialBuilder.priority = startPriority + 5
        set.constraints.addAll(listOf(leftInitialBuilder.build()))

        checkPriorityRange(set.constraints.size, startPriority, endPriority)
        return set
    }

    /**
     * The priorities in this set are: nose 1 to 3, prefixed 4 to 6, feet 7 to 9, facing sideways
     * 10, arm 12, knee 13, hip 14 and elbow 15. The torso and frontier checks use -1.
     */
    fun frontierVisibilitySet(): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet()
        val constraints = set.constraints
        // This pooled constraint is added before the nose, prefixed and feet sets.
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

        val torsoBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.UPRIGHT_TORSO_INCLINATION)
            .setMinimum(55f)
            .setMaximum(125f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // The torso and hip checks use a leadTime of 1.0. The arm, knee and elbow checks use a
        // lagTime of 0.5 instead.
        torsoBuilder.leadTime = 1.0f
        torsoBuilder.priority = -1
        constraints.addAll(listOf(torsoBuilder.build()))

        constraints.addAll(
            listOf(
                ConstraintPool.OPTICAL_LYING_FACING_SIDEWAYS.getWithChanges { it.priority = 10 }
            )
        )

        val frontierBuilder = VisionConstraint.ConstraintBuilder()
            .withTaskCode(
                VisionUtils.CustomTaskCode(
                    635,
                    "FRONTIER_VISIBILITY",
                    LimbName.FULL_BODY,
                    FrontierLandmarksVisibilityEvaluator
                )
            )
        frontierBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val frontierStateBuilder = frontierBuilder
            .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        frontierStateBuilder.priority = -1
        constraints.addAll(listOf(frontierStateBuilder.build()))

        // The arm angle applies only while elbow and wrist visibility are both at least 0.7.
        val armBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.OPTICAL_FULL_ARM_VERTICALITY_CAMERA_PLANE)
            .setMinimum(-45f)
            .setMaximum(45f)
            .addDomainTask(
                RomUtils.TaskCode.ELBOW_VISIBILITY,
                ValueRange.atLeast(0.7)
            )
            .addDomainTask(
                RomUtils.TaskCode.WRIST_VISIBILITY,
                ValueRange.atLeast(0.7)
            )
        armBuilder.lagTime = 0.5f
        val armTimedBuilder = armBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        armTimedBuilder.priority = 12
        constraints.addAll(listOf(armTimedBuilder.build()))

        // The knee angle applies only while ankle and knee visibility are both at least 0.7.
        val kneeBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS)
            .setMinimum(45f)
            .setMaximum(135f)
            .addDomainTask(
                RomUtils.TaskCode.ANKLE_VISIBILITY,
                ValueRange.atLeast(0.7)
            )
            .addDomainTask(
                RomUtils.TaskCode.KNEE_VISIBILITY,
                ValueRange.atLeast(0.7)
            )
        kneeBuilder.lagTime = 0.5f
        val kneeTimedBuilder = kneeBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        kneeTimedBuilder.priority = 13
        constraints.addAll(listOf(kneeTimedBuilder.build()))

        // The maximum is set before the minimum, but the accepted range is still -20 to 30.
        val hipBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION_SIDE_INDEPENDENT)
            .setMaximum(30f)
            .setMinimum(-20f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        hipBuilder.leadTime = 1.0f
        hipBuilder.priority = 14
        constraints.addAll(listOf(hipBuilder.build()))

        // Only an upper bound of 60 is declared. No minimum is set for elbow flexion.
        val elbowBuilder = RomConstraint.ConstraintBuilder()
            .withTaskCode(RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .setMaximum(60f)
            .addDomainTask(
                RomUtils.TaskCode.ELBOW_VISIBILITY,
                ValueRange.atLeast(0.7)
            )
            .addDomainTask(
                RomUtils.TaskCode.WRIST_VISIBILITY,
                ValueRange.atLeast(0.7)
            )
        elbowBuilder.lagTime = 0.5f
        elbowBuilder.priority = 15
        constraints.addAll(listOf(elbowBuilder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS).build()))
        return set
    }
}
