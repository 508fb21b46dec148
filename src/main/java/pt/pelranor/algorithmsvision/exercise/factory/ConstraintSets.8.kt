package pt.pelranor.algorithmsvision.exercise.factory

import constraintchanges.FacingForwardsChanges
import constraintfactory.UprightPostureChanges
import constraintfactory.createBuilder
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.TimeDifferentialRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import geometry.Range2

object ConstraintSets {

    @JvmStatic
    fun createLowerBodyConstraints(task: RomTask, ebbChat: Boolean, hasPendingExit: Boolean): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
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
        // Over a 0.8 s window, the leg-size ratio may change by at most 0.05. This applies only
        // while the exercise's own task reads at or below baseRom, and never in HOLD.
        constraintSet.constraints.addAll(listOf(
            TimeDifferentialRomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_FULL_LEG_SIZE_RATIO_FROM_START)
                .setMaximum(0.05f)
                .apply { diffTimeSeconds = 0.8f }
                .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.baseRom.toDouble()))
                .requireDomainTasks()
                .excludeState(StateMachine.State.HOLD)
                .restrictToActiveStates()
                .build()
        ))
        // Over a 1.0 s window, ankle vertical displacement may not fall below -0.2. It uses the
        // same baseRom domain and HOLD exclusion as the leg-size check above.
        constraintSet.constraints.addAll(listOf(
            TimeDifferentialRomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_ANKLE_VERTICAL_DISPLACEMENT_FROM_START)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setMinimum(-0.2f)
                .apply { diffTimeSeconds = 1.0f }
                .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.baseRom.toDouble()))
                .excludeState(StateMachine.State.HOLD)
                .requireDomainTasks()
                .restrictToActiveStates()
                .build()
        ))
        // The numeric pairs passed to these helpers run 1, 2–4, 5–7, 8–10 and 11–12, contiguous
        // and non-overlapping. The explicit orders set further down start at 15.
        constraintSet.addAll(framingWithMargin(1, 1, FrameMargin.ZERO))
        constraintSet.addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1.0f, 1.0f, 2, 4))
        constraintSet.addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.0f, 5, 7))
        constraintSet.addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1.0f, 8, 10))
        constraintSet.addAll(footCameraFramingSet(11, 12, FrameMargin.ZERO))
        constraintSet.addAll(emptySet())
        constraintSet.constraints.addAll(listOf(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges(FacingForwardsChanges(0.toByte(), 3))
        ))
        // Both branches use order 15, so the torso check keeps the same slot either way. Only the
        // allowed range differs: ±36 here, or -40 to 50 with knee-flexion intervals below.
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
            constraintSet.constraints.addAll(listOf(
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                    .setMinimum(-40.0f)
                    .setMaximum(50.0f)
                    .addRomTask(RomBasedComplianceIntervalControlTask.createBuilder()
                        .addTask(RomUtils.TaskCode.KNEE_FLEXION)
                        .addRange(80.0f, Float.MAX_VALUE)
                        .addRange(-30.0f, 60.0f))
                    .apply { order = 15 }
                    .setDirectionDetermined()
                    .build()
            ))
        }
        constraintSet.constraints.addAll(listOf(
            ConstraintPool.CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(UprightPostureChanges(ebbChat, 0))
        ))
        // This covers initial states only. Order 19 below repeats the same 0.6–1.3 width for
        // running states, adding a 0.85–1.15 feet-distance ratio. Change both bounds together.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.CV_FEET_SHOULDER_WIDTH_APART)
                .setMinimum(0.6f)
                .setMaximum(1.3f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .restrictToInitialStates()
                .setVisualCueTask(VisualCueEstimatorTask.Builder().apply {
                    setTask(VisualCueUtils.TaskCode.FEET_TARGET_POSITIONING)
                    threshold = 30.0f
                    setType(VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION)
                    enabled = false
                }.build())
                .apply {
                    // The "vc" message is set only with a pending exit; otherwise whatever the
                    // builder holds is kept. The same rule repeats for orders 19 and 20.
                    if (hasPendingExit) {
                        setMessage("vc")
                    }
                    order = 18
                }
                .build()
        ))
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
                    taskCode = VisualCueUtils.TaskCode.FEET_TARGET_POSITIONING
                    threshold = 30.0f
                    taskType = VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION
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
        // This hip-abduction pair shares ±45 bounds and a ±45 knee-flexion domain. This one is
        // initial-only and carries the visual cue; order 21 is execution-only with the direction
        // switched.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.HIP_ABDUCTION)
                .setMinimum(-45.0f)
                .setMaximum(45.0f)
                .addDomainTask(RomUtils.TaskCode.KNEE_FLEXION, Range2(-45.0f, 45.0f))
                .setVisualCueTask(VisualCueEstimatorTask.Builder().apply {
                    taskCode = VisualCueUtils.TaskCode.FEET_TARGET_POSITIONING
                    threshold = 30.0f
                    taskType = VisualCueEstimatorTask.VisualCueTaskType.INITIAL_POSITION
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
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.HIP_FLEXION)
                .setMinimum(-40.0f)
                .setIncludeOnCode()
                .setSwitchDirection()
                .apply { order = 22 }
                .build()
        ))
        // Sitting hip abduction is capped at 60, but only while upper-leg verticality lies within
        // 45–135.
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
        // Knees-inwards values must stay within 0.65–1.7 once hip flexion reaches 30. Sitting hip
        // internal rotation is attached as the feedback task.
        constraintSet.constraints.addAll(listOf(
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.OPTICAL_KNEES_INWARDS)
                .addFeedbackTask(RomUtils.TaskCode.SITTING_HIP_INTERNAL_ROTATION)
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

    @JvmStatic
    fun createOpenHandConstraints(): Constraint.ConstraintSet {
        // The first two constraints match createWrongSideConstraints exactly, so edit both copies
        // together.
        val constraintSet = Constraint.ConstraintSet(0)
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.OPEN_HAND)
                .apply { evaluateAs(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .restrictToInitialStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 1 }
                .build()
        ))
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToInitialStates()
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
        // Throws on any mismatch, larger or smaller, but only when both bounds are zero or below.
        // For example, min -2 and max 0 span 3 slots, so a count of 3 passes and 4 throws. A
        // positive max never throws, whatever the count.
        if (constraintCount != maxPriority - minPriority + 1 && maxPriority <= 0 && minPriority <= 0) {
            throw Constraint.IllegalConstraintDeclarationException(" The difference between min and maximum priorities is lower than the number of constraints",
                0)
        }
    }

    @JvmStatic
    fun createWrongSideConstraints(): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.OPEN_HAND)
                .apply { evaluateAs(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                .restrictToInitialStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 1 }
                .build()
        ))
        constraintSet.constraints.addAll(listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.HAND_ON_CAMERA_PLANE)
                .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                .restrictToInitialStates()
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 2 }
                .build()
        ))
        // This second set takes the two highest order values, Int.MAX_VALUE and one below it. That
        // places them above every other order in the merged set.
        val constraintSet2 = Constraint.ConstraintSet(0)
        constraintSet2.constraints.addAll(listOf(
            VisionConstraint.createNoneBuilder()
                .apply { order = Int.MAX_VALUE }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .apply { leadTime = 2.0f }
                .build()
        ))
        // This reports "WRONG" when vision input has WRONG_SIDE status, and is evaluated at every
        // initial stage.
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
}
