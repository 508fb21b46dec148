package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils

/**
 * Each factory returns a new Constraint.ConstraintSet assembled from builders and pooled
 * constraints.
 */
object ConstraintSets {

    // Builds the constraint set for a range-of-motion task.
    @JvmStatic
    fun sideLyingHipAbduction(task: RomTask): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        val constraints = constraintSet.constraints
        // The no-landmarks check is added first, and no order is set on it.
        constraints.addAll(listOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
        // The framing constraints go through constraintSet.addAll rather than the constraints list
        // used for every other entry.
        constraintSet.addAll(
            framingConstraints(
                EvaluationTiming.INITIAL_ALWAYS,
                1.0f,
                1.25f,
                1,
                3,
            )
        )
        // The two torso checks use order -1, below every other explicit order in this set.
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
        // The trunk-heading window of 45 to 135 carries a range task on UPRIGHT_TORSO_INCLINATION
        // of 30 to 125. Its lower bound matches the 30 minimum of the constraint above, so keep
        // the two values in step.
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
        // The ZERO-margin framing check is initial only and limited to active states. The 0.05
        // margin below keeps applying afterwards.
        constraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder()
                    .setTaskCode(VisionUtils.taskCodeFor(FrameMargin.ZERO))
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
                    .apply { setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND) }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .restrictToActiveStates()
                    .apply { order = 4 }
                    .build()
            )
        )
        // Here the evaluation type is assigned as a property, while the entry above calls the
        // setter. Both set WRONG_IF_POSE_NOT_FOUND.
        constraints.addAll(
            listOf(
                VisionConstraint.ConstraintBuilder()
                    .setTaskCode(VisionUtils.taskCodeFor(FrameMargin(0.05)))
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
                    .apply { evaluationType = VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .apply { order = 5 }
                    .build()
            )
        )
        // The upper arm must stay within 40 either side of vertical in the camera plane.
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
        // The unmirrored side is at order 7, and the mirrored copy below is at order 8. Both are
        // judged only while upper leg verticality lies between 45 and 135.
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
        // The setup window for this code is 0.6 to 1.2. It is judged only when knee and ankle
        // visibility are both at least 0.7.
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
        // This is the mirrored twin of the entry above, and both share order 9.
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
        constraints.addAll(
            listOf(
                ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION_SYMMETRIC.getWithChanges { it.order = 11 }
            )
        )
        // The same pooled constraint as order 11 is used here, mirrored at order 12.
        constraints.addAll(
            listOf(
                ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION_SYMMETRIC.getWithChanges {
                    it.setMirrored()
                    it.order = 12
                }
            )
        )
        // The bilateral difference is capped at 20. The one-sided limits at orders 16 and 17 are
        // 10 each.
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
        // This vertical ankle displacement check reports feedback under the bilateral difference
        // task.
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
        // This is the mirrored counterpart of order 16, and it reports feedback under the
        // bilateral difference task.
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
        // The execution phase uses a shifted symmetric width of 35, where the initial checks at
        // orders 7 and 8 use 40.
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
        // With FROM_START_ROM, the 0.4 maximum bounds the change from the start ROM rather than
        // the raw value, unlike the 0.6 to 1.2 window at orders 9. The torso elevation domain of
        // at least 25 matches the one at order 21.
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
        // This is the mirrored twin of order 19 and keeps the same order value.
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
        // Two limits are combined here. The absolute knee flexion maximum is 50. The change from
        // the start ROM is capped at 30. Both apply only while torso elevation is at least 25.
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
        // The `!!` makes a POSITIVE parameter set a precondition. A task without one throws
        // NullPointerException while the set is being built. The domain limits this check to task
        // ROM at or above that direction's targetRom. For example, with a targetRom of 60, shank
        // abduction over 15 only counts once the task reads 60 or more. No evaluation timing is
        // set here, so the builder's default applies.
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
        // This check applies only while the task ROM is at most 5. The lag of 2.0 is four times
        // the 0.5 used elsewhere in this set.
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
}
