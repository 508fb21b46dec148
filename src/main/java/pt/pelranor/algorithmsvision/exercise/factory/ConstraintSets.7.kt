package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Bounds
import geometry.Range
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

// Builds the constraint sets used by the exercises.
object ConstraintSets {

    /**
     * Builds four checks: no landmarks at exercise start (priority -3), no landmarks during the
     * initial phase (-2), lying belly down (3) and eye visibility (2). startingPriority is only
     * used in the final range check.
     */
    fun buildVisionConstraints(
        startingPriority: Int,
        evaluationTimingForVisibility: EvaluationTiming
    ): Constraint.ConstraintSet {
        val taskSet = Constraint.ConstraintSet(0)
        val taskConstraints = taskSet.constraints

        // no body landmarks found when the exercise starts
        taskConstraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder().setTaskCode(
                    VisionUtils.TaskCode.BODY_NONE
                ).also {
                    it.setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
                }.setEvaluationTiming(
                    EvaluationTiming.INIT_EXERCISE_ONLY
                ).withFeedbackTask(RomUtils.TaskCode.FRAMING).apply {
                    // Lead time 2 here against lag time 0.5 in the next constraint. The start-only
                    // check waits longer before reporting than the initial-phase one.
                    leadTime = 2f
                    // Negative priorities keep the framing checks apart from the posture
                    // priorities 2 and 3 set below.
                    priority = -3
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
                    priority = -2
                }.build()
            )
        )

        taskConstraints.addAll(
            listOf(ConstraintPool.CV_LYING_BELLY_DOWN.getWithChanges { it.priority = 3 })
        )
        taskConstraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder().setTaskCode(
                    VisionUtils.TaskCode.EYE_VISIBILITY
                ).withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_VISIBILITY)
                    .apply {
                        // The upper bound is Float.MAX_VALUE written as a double, so only the
                        // lower bound of 0 limits the value.
                        bounds = Bounds.Between(
                            0f,
                            3.4028234663852886E38
                        )
                    }.also {
                        // The caller's evaluationTimingForVisibility decides when this check runs;
                        // the other three use fixed timings.
                        it.setEvaluationType(
                            VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND
                        )
                    }.setEvaluationTiming(evaluationTimingForVisibility).apply { priority = 2 }
                    .build()
            )
        )
        // This runs after every constraint is added, so the count is final. With four constraints
        // the first argument is 3.
        checkPriorityRange(taskConstraints.size - 1, 1, startingPriority)
        return taskSet
    }

    /**
     * Every priority here is derived from sidelyingOffset, giving sidelyingOffset, sidelyingOffset
     * again, and sidelyingOffset + 1.
     */
    fun buildSideLyingConstraints(
        sidelyingOffset: Int,
        startingPriority: Int,
        requiresSymmetricSpatialAnalyses: Boolean
    ): Constraint.ConstraintSet {
        val taskSet = Constraint.ConstraintSet(0)
        val taskConstraints = taskSet.constraints
        // Both branches differ only in the task code. The maximum of 60, the priority and the
        // timing must be changed in both.
        if (!requiresSymmetricSpatialAnalyses) {
            taskConstraints.addAll(
                listOf(
                    RomConstraint.ConstraintBuilder().setTaskCode(
                        RomUtils.TaskCode.CV_CHEST_3D_ELEVATION_SIDE_DEPENDENT
                    ).withFeedbackTask(
                        RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING
                    ).setMaximum(60f).apply { priority = sidelyingOffset }.setIncludeOnCode()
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
                    ).setMaximum(60f).apply { priority = sidelyingOffset }.setIncludeOnCode()
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .build()
                )
            )
        }

        // side lying posture checks taken from the pool
        val pool = ConstraintPool.CV_SIDE_LYING_FACING_FORWARD
        // The same pool entry is added twice. The first copy shares its priority with the chest
        // elevation constraint and the second takes the next value up.
        taskConstraints.addAll(
            listOf(pool.getWithChanges { it.priority = sidelyingOffset })
        )
        taskConstraints.addAll(
            listOf(pool.getWithChanges { it.priority = sidelyingOffset + 1 })
        )
        // Three constraints are added above, so the count passed is 3.
        checkPriorityRange(taskConstraints.size, sidelyingOffset, startingPriority)
        return taskSet
    }

    /**
     * Priorities come from startingPriority. offset is only passed to the range check.
     */
    fun buildOpticalHipKneeConstraints(
        startingPriority: Int,
        offset: Int
    ): Constraint.ConstraintSet {
        val taskSet = Constraint.ConstraintSet(0)
        val taskConstraints = taskSet.constraints

        val builder =
            MultipleRomConstraint.Builder().setTaskCode(
                RomUtils.TaskCode.OPTICAL_FACING_DIST_HIP_KNEES_WORLDY
            ).setMaximum(
                0.80f
            )
        // Lead time is set before the sub-tasks and the compliance rule are added. The built
        // constraint carries all of them.
        builder.leadTime = 1f
        // Besides the 0.80 maximum, the combined constraint needs upper-leg verticality of at
        // least 15 and knee flexion of at least 7.
        builder.addTask(
            RomUtils.TaskCode.CV_UPPER_LEG_VERTICALITY_MIN,
            Range.fromMinimum(15f)
        )
        builder.addTask(
            RomUtils.TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS_MAX,
            Range.fromMinimum(7f)
        )
        builder.setComplianceRule(
            MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
        )
        // This gets priority startingPriority + 1 and the compactness constraint below gets
        // startingPriority.
        taskConstraints.addAll(
            listOf(
                builder.setEvaluationTiming(
                    EvaluationTiming.INITIAL_ONLY
                ).restrictToActiveStates().apply { priority = startingPriority + 1 }.build()
            )
        )
        // The feedback task matches the task code of the combined hip-knee constraint above, so
        // both report through the same feedback.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_BODY_COMPACTNESS_FROM_FIRST_START
                ).setMinimum(0.80f).apply { leadTime = 1f }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .withFeedbackTask(
                        RomUtils.TaskCode.OPTICAL_FACING_DIST_HIP_KNEES_WORLDY
                    ).apply { priority = startingPriority }.build()
            )
        )
        // Two constraints are added, so the count passed is 2.
        checkPriorityRange(taskConstraints.size, startingPriority, offset)
        return taskSet
    }

    /**
     * Posture checks use priority 3. The fixed checks that follow run from 13 to 18 in insertion
     * order.
     */
    fun buildTaskConstraints(task: RomTask, isOptical: Boolean): Constraint.ConstraintSet {
        val taskSet = Constraint.ConstraintSet(0)
        val taskConstraints = taskSet.constraints

        taskConstraints.addAll(
            listOf(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.priority = 3 })
        )
        // The 10 passed here sits between the posture priority 3 and the fixed priorities 13 to 18
        // used further down.
        taskSet.addAll(romTaskSet(task, 10))
        taskConstraints.addAll(
            listOf(
                ConstraintPool.CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges {
                    it.priority = 3
                }
            )
        )

        // Shoulder flexion at most 40 and elbow flexion at most 50 are only checked in the initial
        // phase. This fixes the start position before execution.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING
                ).setMaximum(
                    40f
                ).setEvaluationTiming(
                    EvaluationTiming.INITIAL_ONLY
                ).apply { priority = 13 }.build()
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
                ).apply { priority = 14 }.build()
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
                    Range(
                        0f,
                        45f
                    ),
                    RomUtils.TaskCode.SHOULDER_FLEXION
                )
                    .addControllingTask(
                        RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY,
                        Range(
                            45f,
                            180f
                        ),
                        RomUtils.TaskCode.SHOULDER_HORIZONTAL_ABDUCTION
                    )
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask(
                            RomBasedComplianceIntervalControlTask.TaskStepBuilder()
                                .setTaskCode(
                                    RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY
                                ).setInterval(
                                    120f,
                                    180f
                                ).apply { range = Range.upTo(150.0) }
                        )
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.WRIST_VISIBILITY,
                        Range.atLeast(0.7)
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.ELBOW_VISIBILITY,
                        Range.atLeast(0.7)
                    ).apply {
                        isFeedbackOnly = true
                    }.addTimeDifferentialTask(
                        RomUtils.TaskCode.CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX,
                        Range(50.0),
                        0.3f
                    ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { priority = 15 }
                    .setDirectionDetermined()
                    .setVisualCueTask(
                        VisualCueEstimatorTask.Builder().apply {
                            setTask(
                                VisualCueUtils.TaskCode.ANGLED_SHOULDER_RAISE_GUIDANCE
                            )
                            setType(
                                VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM
                            )
                            isEnabled = true
                            repetitionsPerCommand = 2
                        }.build()
                    )
                    .also {
                        // Only optical setups set the message. Otherwise the builder keeps
                        // whatever message it had.
                        if (isOptical) {
                            it.setMessage("vc")
                        }
                    }.build()
            )
        )

        // Mirrors the previous scapular constraint with these differences: a minimum of 70 instead
        // of a maximum of 150, a compliance range from 60 instead of up to 150, a
        // time-differential range of 40 instead of 50, and priority 16. Keep the controlling,
        // domain and visual-cue settings of the two in step.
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
                        Range(
                            0f,
                            45f
                        ),
                        RomUtils.TaskCode.SHOULDER_FLEXION
                    )
                    .addControllingTask(
                        RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY,
                        Range(
                            45f,
                            180f
                        ),
                        RomUtils.TaskCode.SHOULDER_HORIZONTAL_ABDUCTION
                    )
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask(
                            RomBasedComplianceIntervalControlTask.TaskStepBuilder()
                                .setTaskCode(
                                    RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY
                                ).setInterval(
                                    120f,
                                    180f
                                ).apply {
                                    // The compliance range is from 60 upwards, where the previous
                                    // constraint used up to 150 over the same 120 to 180 interval.
                                    range = Range.fromMinimum(60f)
                                }
                        )
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.WRIST_VISIBILITY,
                        Range.atLeast(0.7)
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.ELBOW_VISIBILITY,
                        Range.atLeast(0.7)
                    )
                    .apply {
                        isFeedbackOnly = true
                    }.addTimeDifferentialTask(
                        RomUtils.TaskCode.CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX,
                        Range(40.0),
                        0.3f
                    ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { priority = 16 }
                    .setDirectionDetermined()
                    .setVisualCueTask(
                        VisualCueEstimatorTask.Builder().apply {
                            taskCode = VisualCueUtils.TaskCode.ANGLED_SHOULDER_RAISE_GUIDANCE
                            taskType = VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM
                            isEnabled = true
                            repetitionsPerCommand = 2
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
        // The !! throws a NullPointerException when the task has no POSITIVE-direction parameters.
        // With a targetRom of 120, this check applies from 110 upwards.
        taskConstraints.addAll(
            listOf(
                RomConstraint.ConstraintBuilder().setTaskCode(
                    RomUtils.TaskCode.CV_ELBOW_FLEXION
                ).setMaximum(
                    50f
                ).addDomainTask(
                    task.taskCode,
                    Range.fromMinimum(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom - toHead)
                ).addDomainTask(
                    RomUtils.TaskCode.WRIST_VISIBILITY,
                    Range.atLeast(0.7)
                ).addDomainTask(
                    RomUtils.TaskCode.ELBOW_VISIBILITY,
                    Range.atLeast(0.7)
                )
                    .addDomainTask(
                        RomUtils.TaskCode.CV_ARM_PROPORTION_FROM_CHEST_2D,
                        Range.upTo(0.6)
                    ).apply { lagTime = 0.2f }
                    .addRangeControlTask(
                        RomBasedComplianceIntervalControlTask.TaskStepBuilder()
                            .setTaskCode(
                                RomUtils.TaskCode.CV_FOREARM_VERTICALITY
                            ).setInterval(
                                60f,
                                120f
                            ).setInterval(
                                -Float.MAX_VALUE,
                                60f
                            )
                    )
                    .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                    .apply { priority = 17 }
                    .build()
            )
        )
        // Elbow checks are split by arm proportion. The check above needs
        // CV_ARM_PROPORTION_FROM_CHEST_2D up to 0.6 and this one needs at least 0.9, so between
        // 0.6 and 0.9 neither applies.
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
                    Range.fromMinimum(0.9f)
                )
                    .addDomainTask(
                        task.taskCode,
                        Range.fromMinimum(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom - toHead)
                    ).apply { lagTime = 0.2f }
                    .addDomainTask(
                        RomUtils.TaskCode.ELBOW_VISIBILITY,
                        Range.atLeast(0.7)
                    )
                    .addDomainTask(
                        RomUtils.TaskCode.WRIST_CAMERA_VISIBILITY,
                        Range.fromMinimum(0.8f)
                    )
                    .apply { priority = 18 }
                    .build()
            )
        )
        // The set holds the romTaskSet constraints along with the fixed ones. Their order follows
        // the addAll calls above.
        return taskSet
    }
}
