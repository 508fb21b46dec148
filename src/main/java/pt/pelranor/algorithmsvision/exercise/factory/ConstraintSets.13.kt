package pt.pelranor.algorithmsvision.exercise.factory

import builders.ConstraintAppender
import app.chat.modules.ExerciseMapperDispatcher
import app.chat.modules.ExerciseSearchProvider
import app.chat.modules.LyingChestConstraintAction
import app.chat.modules.RunningStateConstraintAction
import builders.TaskConstraintAppender
import app.sessions.SessionQueryFunction
import bluetooth.commands.StateTransform
import geometry.Bounds
import geometry.Range
import geometry.Range.Companion.atLeast
import geometry.Range.Companion.upTo
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming.EXECUTION_ONLY
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming.INITIAL_ALWAYS
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming.INITIAL_ONLY
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState.NOT_COMPLIANT
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import app.loki.ui2.SessionStateUpdater
import utils.ArrayUtils

object ConstraintSets {
    /*
      CONSTRAINT SET FOR LYING SIDEWAYS EXERCISES
     */
    fun buildLyingSideConstraintSet(
        task: RomTask,
        isIpsilateral: Boolean
    ): Constraint.ConstraintSet {
        // Precondition: task must have POSITIVE parameters. The `!!` on getParameters(POSITIVE) is
        // reached on every call, at least for the order-24 constraint, and throws
        // NullPointerException otherwise.
        return Constraint.ConstraintSet(0).apply {
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()
                )
            )
            
            // Head framing and foot visibility are checked with INITIAL_ALWAYS, while the feet
            // framing checks below use the start-only timing.
            val prepareCheckTiming = INITIAL_ALWAYS
            // Ensure head framing preview
            addAll(headPreviewFramingSet(prepareCheckTiming, 1, 3))
            // Ensure each foot visibility
            addAll(footVisibilitySet(prepareCheckTiming, 1f, 4, 7))
            
            val startCheckTiming = INITIAL_ONLY
            
            // Ensure feet framing
            val feetFraming = feetFramingSet(8)
            // feetFramingConstraints is feetFraming's own constraint list, so the two variants
            // built below must be appended before feetFraming is merged at the checkPriorityRange
            // step; anything appended afterwards goes in only if added separately.
            val feetFramingConstraints = feetFraming.constraints
            // Trunk-heading variant of the feet framing check. It applies while
            // SIDE_DEPENDANT_LYING_TRUNK_HEADING is at least 0 and has order 10.
            val trunkHeadingFeetFraming = VisionConstraint.ConstraintBuilder()
                .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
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
                    // The upper bound is the largest Float widened to Double, so there is no
                    // practical ceiling and the value still fits back into a Float.
                    it.range = Bounds.FromValue(0.5, Float.MAX_VALUE.toDouble())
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
            // Same check as the trunk-heading variant except for its domain. It applies while
            // lateral hip rotation is within 45..135 and has order 11.
            val hipRotationFeetFraming = VisionConstraint.ConstraintBuilder()
                .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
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
                    it.range = Bounds.FromValue(0.5, Float.MAX_VALUE.toDouble())
                    it.evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND
                }
                .addDomainTask(
                    RomUtils.TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION,
                    Range(45f, 135f)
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
                        ArrayUtils.ConstraintArrays(
                            trunkHeadingFeetFraming
                                .restrictToActiveStates()
                                .build()
                        )
                    )
                    feetFramingConstraints.addAll(
                        ArrayUtils.ConstraintArrays(
                            hipRotationFeetFraming
                                .restrictToActiveStates()
                                .build()
                        )
                    )
                }
                EXECUTION_ONLY -> {
                    feetFramingConstraints.addAll(
                        ArrayUtils.ConstraintArrays(
                            trunkHeadingFeetFraming
                                .restrictToRunningStates()
                                .build()
                        )
                    )
                    feetFramingConstraints.addAll(
                        ArrayUtils.ConstraintArrays(
                            hipRotationFeetFraming
                                .restrictToRunningStates()
                                .build()
                        )
                    )
                }
                else -> {
                    feetFramingConstraints.addAll(
                        ArrayUtils.ConstraintArrays(trunkHeadingFeetFraming.build())
                    )
                    feetFramingConstraints.addAll(
                        ArrayUtils.ConstraintArrays(hipRotationFeetFraming.build())
                    )
                }
            }
            // Runs after both variants are appended, so the size counts the feetFramingSet(8)
            // constraints plus the order-10 and order-11 variants against the 8..11 priority band.
            checkPriorityRange(feetFramingConstraints.size, 8, 11)
            addAll(feetFraming)
            
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.OPTICAL_LYING_FACING_OPPOSITE_SIDE
                        .getWithChanges(ExerciseMapperDispatcher(0))
                )
            )
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.OPTICAL_LYING_LATERAL_CHEST_INCLINATION
                        .getWithChanges(RunningStateConstraintAction(isIpsilateral))
                )
            )
            // The same pool entry is added again below with different changes, so the set ends up
            // holding both copies.
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION
                        .getWithChanges(SessionQueryFunction(1))
                )
            )
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION
                        .getWithChanges(
                            LyingChestConstraintAction(
                                isIpsilateral
                            )
                        )
                )
            )
            addAll(Constraint.ConstraintSet(0))
            // Knee flexion may rise at most 30 from its value at start, with 50 as an absolute
            // maximum. Breaking it yields NOT_COMPLIANT with no lead time.
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    MultipleRomConstraint.Builder()
                        .withTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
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
            
            // Non-ipsilateral runs get two extra execution checks with orders 19 and 21. Orders
            // are explicit, so the insertion order (20 before 19) need not match priority.
            if (isIpsilateral.not()) {
                constraints.addAll(
                    ArrayUtils.ConstraintArrays(
                        ExerciseSearchProvider.createRomBuilder(RomUtils.TaskCode.LYING_KNEE_FLEXION)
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
                                it.complianceRuleType = MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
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
                    ArrayUtils.ConstraintArrays(
                        (
                                RomConstraint.NoProjectionConstraintBuilder()
                                    .withTask(RomUtils.TaskCode.SIDE_LYING_HIP_ABDUCTION_CONSTRAINT)
                                    .withFeedbackTask(RomUtils.TaskCode.LYING_SIDE_HIP_FLEXION)
                                    .also {
                                        it.lagTime = 0.3f
                                    }
                                    .setShiftedSymmetric(40f)
                                    .setDirectionDetermined()
                                    .setEvaluationTiming(EXECUTION_ONLY)
                                    .also {
                                        it.order = 21
                                    }
                                ).build()
                    )
                )
            }
            
            // Built first and handed to the appender so that it enters the set ahead of the hip
            // abduction chain. A full segment below 10 yields NOT_COMPLIANT.
            val prioritizedTaskConstraints = ArrayUtils.ConstraintArrays(
                RomConstraint.ConstraintBuilder()
                    .withTask(RomUtils.TaskCode.LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT)
                    .setMinimum(10f)
                    .setResultingState(NOT_COMPLIANT)
                    .also {
                        it.leadTime = 0f
                    }
                    .build()
            )
            // Each appender call adds the given constraints to this set and yields the next builder
            val hipAbductionConstraint = ConstraintAppender.addConstraint(constraints, prioritizedTaskConstraints)
                .withTask(RomUtils.TaskCode.LYING_HIP_ABDUCTION)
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
            // The appender only adds the constraints passed to it, here the order-23 hip abduction
            // one. This outer addAll is what puts the final order-24 knee flexion constraint into
            // the set; without it that constraint would be built and dropped.
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintAppender.addConstraint(
                        constraints,
                        ArrayUtils.ConstraintArrays(hipAbductionConstraint)
                    )
                        .withTask(RomUtils.TaskCode.SIDE_LYING_KNEE_FLEXION)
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
        // Precondition: task must have POSITIVE parameters. Every constraint from order 9 onward
        // dereferences them with `!!` and throws NullPointerException when they are absent.
        return Constraint.ConstraintSet(0).apply {
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT
                        .getWithChanges(SessionStateUpdater(2))
                )
            )
            val prepareCheckTiming = INITIAL_ALWAYS
            // Ensure head framing preview
            addAll(headPreviewFramingSet(prepareCheckTiming, 1, 3))
            
            // Here foot visibility uses the start-only timing and factor 1.25. The side-lying set
            // checks it with INITIAL_ALWAYS and 1.
            val startCheckTiming = INITIAL_ONLY
            // Ensure each foot visibility
            addAll(footVisibilitySet(startCheckTiming, 1.25f, 4, 7))
            
            // Each appender call adds the given constraints to this set and yields the next builder
            val torsoInclinationConstraint = ConstraintAppender.addConstraint(
                constraints,
                ArrayUtils.ConstraintArrays(
                    ConstraintPool.LYING_POSTURE_AVOID_ROTATION
                        .getWithChanges(StateTransform(2))
                )
            )
                .withTask(RomUtils.TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP)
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
            // Uses the prepare timing (INITIAL_ALWAYS), unlike the start-only torso check. It
            // applies only while lower leg proportion is at least 0.9, the task is up to targetRom
            // and THIS_SIDE_KNEE_IS_CLOSER is at least 180.
            val legProportionConstraint = ConstraintAppender.addConstraint(
                constraints,
                ArrayUtils.ConstraintArrays(torsoInclinationConstraint)
            )
                .withTask(RomUtils.TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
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
            // Mirrored copy of the order-12 constraint with identical bounds and domains. The task
            // code is passed to the appender instead of through withTask.
            val mirroredLegProportionConstraint = TaskConstraintAppender.addConstraint(
                constraints,
                ArrayUtils.ConstraintArrays(legProportionConstraint),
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
            // Same chaining as above: the appender adds the order-13 mirrored constraint, and this
            // addAll adds the order-15 one. The order-15 check uses atLeast(targetRom) during
            // execution. The order-9 check uses upTo(targetRom) at start, so together they cover
            // the task value below and beyond the target.
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    TaskConstraintAppender.addConstraint(
                        constraints,
                        ArrayUtils.ConstraintArrays(mirroredLegProportionConstraint),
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
            // The leg proportion is compared with its value at start. It applies while the
            // proportion is in 1.1..2.0, knee flexion is at least 20 and the task is up to
            // targetRom.
            constraints.addAll(
                ArrayUtils.ConstraintArrays(
                    MultipleRomConstraint.Builder()
                        .withTask(RomUtils.TaskCode.CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST)
                        .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                        .setSymmetricRange(0.3f)
                        .addTask(
                            RomUtils.TaskCode.CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST,
                            Range(1.1f, 2.0f)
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
                                RomBasedComplianceIntervalControlTask.BuildStepBuilder(
                                    RomBasedComplianceIntervalControlTask
                                        .TaskStepBuilder()
                                        .addRangeTask(RomUtils.TaskCode.THIS_SIDE_KNEE_IS_CLOSER)
                                        .also {
                                            it.interval = upTo(180.0)
                                        }
                                )
                                    .also {
                                        // While THIS_SIDE_KNEE_IS_CLOSER is up to 180, the allowed
                                        // range is -0.4..0.3, which gives 0.1 more room below than
                                        // above.
                                        it.range = Range(-0.4f, 0.3f)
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
}
