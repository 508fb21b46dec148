package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode
import ranges.Range

// Builds the constraint sets used to evaluate exercises.
object ConstraintSets {
    /**
     * Every constraint in this set that uses task parameters calls getParameters(POSITIVE) with
     * !!, so a task without positive-direction parameters throws here.
     */
    fun buildFullLyingConstraints(task: RomTask): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        constraintSet.constraints.apply {
            addAll(
                listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.getWithChanges { it.hiding().setPriority(.9f) })
            )
            // The framing and foot visibility sets are added through the set rather than the list,
            // but they end up in the same set. Their order arguments (1, 3 and 4, 7) sit below the
            // explicit orders used further down.
            constraintSet.addAll(headPreviewFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1, 3))
            constraintSet.addAll(footVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 4, 7))

            addAll(
                listOf(ConstraintPool.LYING_POSTURE_AVOID_ROTATION.getWithChanges { it.hiding().setMaxRomDeviationTolerance(3f) })
            )

            // This applies only while the task is below its target ROM. The EXECUTION_ONLY copy at
            // order 17 covers the target and above with the same 15 limit.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .setMaximum(15f)
                        .addDomainTask(task.taskCode, Range.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .apply { order = 9 }
                        .build()
                )
            )

            // Orders 12 and 13 form a pair when this side's knee is closer. The upper leg must be
            // at least .8 once the lower-leg proportion reaches 1.0, and at most .9 once it
            // reaches 1.1. Both apply only below the target ROM.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMinimum(.8f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range.atLeast(1.0))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
                        .apply { order = 12 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMaximum(.9f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range.atLeast(1.1))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
                        .apply { order = 13 }
                        .build()
                )
            )

            // This is the same pair as orders 12 and 13, mirrored for the opposite side.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMinimum(.8f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range.atLeast(1.0))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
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
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range.atLeast(1.1))
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .addDomainTask(task.taskCode, Range.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble()))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
                        .apply { order = 15 }
                        .setMirrored()
                        .build()
                )
            )

            // The plantar variation is checked, but its feedback is reported as hip rotation. It
            // applies only when the foot index is visible (at least .5) and this side's knee is
            // closer.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_PLANTAR_VEC_Y_VARIATION)
                        .withFeedbackTask(TaskCode.HIP_ROTATION_CONSTRAINT)
                        .setMinimum(.5f)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .addDomainTask(TaskCode.FOOT_INDEX_VISIBILITY, Range.atLeast(.5))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
                        .apply { order = 16 }
                        .build()
                )
            )

            // For this side (knee-closer at least 180), knee rotation up to .75 requires an
            // upper-leg proportion of at least .7 once the target ROM is reached. The mirror case
            // at order 23 (knee-closer up to -180) uses tighter values: .65 and .65.
            val instantMaxKneeRotation = .75
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_START)
                        .setMinimum(.7f)
                        .addDomainTask(TaskCode.CV_KNEE_ROTATION, Range.upTo(instantMaxKneeRotation))
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(task.taskCode, Range.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
                        .addDomainTask(TaskCode.KNEE_VISIBILITY, Range.atLeast(.5))
                        .apply { order = 21 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_START)
                        .setMinimum(.65f)
                        .addDomainTask(TaskCode.CV_KNEE_ROTATION, Range.upTo(.65))
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(task.taskCode, Range.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.upTo(-180.0))
                        .addDomainTask(TaskCode.KNEE_VISIBILITY, Range.atLeast(.5))
                        .apply { order = 23 }
                        .build()
                )
            )

            // During execution the ankle height from start may rise by at most .11. It is judged
            // only while the ankle is at least .3 visible.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_LYING_HIP_FLEXION_ANKLE_HEIGHT_FROM_START)
                        .withFeedbackTask(TaskCode.HIP_FLEXION)
                        .setMaximum(.11f)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(TaskCode.ANKLE_VISIBILITY, Range.atLeast(.3))
                        .apply { order = 18 }
                        .build()
                )
            )

            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .setMaximum(15f)
                        .addDomainTask(task.taskCode, Range.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
                        .apply { order = 17 }
                        .build()
                )
            )
        }

        return constraintSet
    }

    /**
     * This mirrors the full lying set, but the framing and foot orders are shifted up by one (2, 4
     * and 5, 8).
     */
    fun buildBasicLyingConstraints(task: RomTask): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        constraintSet.constraints.apply {
            addAll(
                listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.getWithChanges { it.hiding().setPriority(.9f) })
            )
            constraintSet.addAll(headPreviewFramingSet(EvaluationTiming.INITIAL_ALWAYS, 2, 4))
            constraintSet.addAll(footVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 5, 8))

            addAll(
                listOf(ConstraintPool.LYING_POSTURE_AVOID_ROTATION.getWithChanges { it.hiding().setMaxRomDeviationTolerance(3f) })
            )

            // The upper leg is capped at .95 when the lower-leg proportion is at least .90 and the
            // torso inclines upward no more than 15.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST)
                        .setMaximum(.95f)
                        .addDomainTask(TaskCode.CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST, Range.atLeast(0.90))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180f))
                        .addDomainTask(TaskCode.UPWARD_TORSO_INCLINATION, Range.upTo(15.0))
                        .apply {
                            // This constraint is added with active = false, so it still counts
                            // toward the size checked at the end.
                            lagTime = .5f
                            active = false
                            order = 10
                        }
                        .build()
                )
            )

            // The builder is kept in a variable so the interval control task can be built before
            // it is finished.
            val hipRotationBuilder = RomConstraint.ConstraintBuilder()
                .overridesEvaluation()
                .setTaskCode(TaskCode.CV_HIP_ROTATION_RATIO_PROPORTIONS)
                .setMinimum(.5f)
            // Interval control task: first the interval, then the range it has to stay in
            val intervalBuilder = RomBasedComplianceIntervalControlTask.createBuilder()
                .forTaskCode(task.taskCode)
            intervalBuilder.interval = Range.upTo(80.0)
            // RangeBuilder is created from intervalBuilder, so the task built from it carries both
            // the interval (task ROM up to 80) and the range (at least .3).
            val rangeBuilder: RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder =
                RomBasedComplianceIntervalControlTask.RangeBuilder(intervalBuilder)
            rangeBuilder.range = Range.atLeast(.3f)
            addAll(
                listOf(
                    hipRotationBuilder
                        .addRomTask(RomBasedComplianceIntervalControlTask(rangeBuilder))
                        .addDomainTask(task.taskCode, Range.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.lastRom))
                        .addDomainTask(TaskCode.THIS_SIDE_KNEE_IS_CLOSER, Range.atLeast(180.0))
                        .apply {
                            active = false
                            order = 11
                        }
                        .build()
                )
            )

            // Knee flexion while facing sideways is capped at 100 once at the start, as an instant
            // value, and mirrored. It applies only when both knee and ankle are at least .5
            // visible.
            addAll(
                listOf(
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(TaskCode.OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS)
                        .setMaximum(100f)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .addDomainTask(TaskCode.KNEE_VISIBILITY, Range.atLeast(.5f))
                        .addDomainTask(TaskCode.ANKLE_VISIBILITY, Range.atLeast(.5f))
                        .asInstant()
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
                        .apply { active = false }
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .apply { order = 14 }
                        .build()
                )
            )

            // This runs inside apply after every addition, so the count includes the framing and
            // foot sets and the inactive constraints. The highest explicit order here is 14.
            checkPriorityRange(constraintSet.constraints.size, 1, 14)
        }
        return constraintSet
    }
}
