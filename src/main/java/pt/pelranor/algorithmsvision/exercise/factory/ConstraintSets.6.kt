package pt.pelranor.algorithmsvision.exercise.factory

import app.cv.session.MixedLambda
import app.assessment.ui.StateUpdateLambda
import app.assessment.ui.StepActionLambda
import app.util.common.StateUpdateAction
import app.gamestate.calc.UiActionFunction
import rotate.phone.RotatePhoneActionDispatcher
import app.chat.modules.ComplianceTaskFactory
import geometry.Ranges
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

/**
 * Ids are assigned per constraint and do not follow build order. In the world view set, each of
 * 12..19 is used once, and 15 exists only when measureBothShoulderAndElbow is true.
 */
object ConstraintSets {

    @JvmStatic
    fun cameraViewConstraintSet(): Constraint.ConstraintSet {
        val constraintsSet = Constraint.ConstraintSet(0)
        val constraints = constraintsSet.constraints
        constraints.addAll(
            listOf(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges(RotatePhoneActionDispatcher(2)))
        )
        constraints.addAll(
            listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges(UiActionFunction(1)))
        )
        // Each built constraint is passed to the next helper call along with the shared list
        // instead of being added here. Only the last one in a chain is added explicitly with
        // addAll.
        val standardConstraintBuilder = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints,
            listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(MixedLambda(4)))
        )
        val forearmVerticality = RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY
        val forearmMaximum = standardConstraintBuilder
            .setTask(forearmVerticality)
            .setMaximum(25.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { tolerance = 0.0f }
            .excludeNonRunningStates()
            .setOneShot()
            .apply { id = 12 }
            .build()
        // This uses the same task as forearmMaximum, split so the lower bound has its own timing
        // (INITIAL_ALWAYS). Together the two bound forearm verticality to -25..25.
        val forearmMinimum = ComplianceTaskFactory.ParticipantListProvider.addAllAndCreateRomBuilder(
            constraints, listOf(forearmMaximum), forearmVerticality
        )
            .setMinimum(-25.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setOneShot()
            .apply { id = -1 }
            .build()

        val shoulderAbduction = RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA
        val shoulderAbductionInitial = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints, listOf(forearmMinimum)
        )
            .setTask(shoulderAbduction)
            .setMaximum(120.0f)
            .setMinimum(45.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Ranges.atLeast(0.7))
            .apply { id = 15 }
            .setDirectionDetermined()
            .build()
        // This has the same 45..120 range and elbow visibility domain task as
        // shoulderAbductionInitial. It is limited to running states and has a 0.2 lag.
        val shoulderAbductionAlways = ComplianceTaskFactory.ParticipantListProvider.addAllAndCreateRomBuilder(
            constraints, listOf(shoulderAbductionInitial), shoulderAbduction
        )
            .setMaximum(120.0f)
            .setMinimum(45.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Ranges.atLeast(0.7))
            .restrictToRunningStates()
            .apply {
                lagTime = 0.2f
                id = 14
            }
            .setDirectionDetermined()
            .build()

        val wristToShoulder = RomUtils.TaskCode.CV_CAMERA_WRIST_TO_SHOULDER_X
        val elbowFlexion = RomUtils.TaskCode.CV_ELBOW_FLEXION
        val wristToShoulderExecution = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints, listOf(shoulderAbductionAlways)
        )
            .setTask(wristToShoulder)
            .setRelative()
            .relatedTo(elbowFlexion)
            .setMinimum(0.5f)
            .setMaximum(1.85f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply {
                lagTime = 0.2f
                id = 17
            }
            .setDirectionDetermined()
            .build()
        // The relative range matches the execution check except for the upper bound, 2.0 here
        // against 1.85, so the starting position gets slightly more room.
        val wristToShoulderInitial = ComplianceTaskFactory.ParticipantListProvider.addAllAndCreateRomBuilder(
            constraints, listOf(wristToShoulderExecution), wristToShoulder
        )
            .relatedTo(elbowFlexion)
            .setMinimum(0.5f)
            .setMaximum(2.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { id = 18 }
            .setDirectionDetermined()
            .build()
        // This is the end of the chain: no later helper call receives it, so it is added directly.
        constraints.addAll(listOf(wristToShoulderInitial))
        return constraintsSet
    }

    @JvmStatic
    fun worldViewConstraintSet(task: RomTask, measureBothShoulderAndElbow: Boolean): Constraint.ConstraintSet {
        val constraintsSet = Constraint.ConstraintSet(0)
        val constraints = constraintsSet.constraints
        constraints.addAll(
            listOf(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges(StateUpdateAction(3)))
        )
        constraints.addAll(
            listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges(StateUpdateLambda(3)))
        )
        // The lag is 0.3 only when both shoulder and elbow are measured, and 0 otherwise. The
        // shoulder flexion and differential constraints follow the same flag.
        val trunkRotation = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints,
            listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(StepActionLambda(6)))
        )
            .setTask(RomUtils.TaskCode.CV_WORLD_TRUNK_ROTATION)
            .setSymmetricRange(40.0f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply { id = 12 }
            .setDirectionDetermined()
            .apply { lagTime = if (measureBothShoulderAndElbow) 0.3f else 0.0f }
            .build()

        val horizontalAbduction = RomUtils.TaskCode.CV_WORLD_SHOULDER_HORIZONTAL_ABDUCTION
        val horizontalAbductionInitial = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints, listOf(trunkRotation)
        )
            .setTask(horizontalAbduction)
            .setMaximum(40.0f)
            .apply { tolerance = 0.0f }
            .excludeNonRunningStates()
            .setOneShot()
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { id = 14 }
            .build()

        val fullArmFlexion = RomUtils.TaskCode.CV_WORLD_FULL_ARM_FLEXION
        val upperArmRatio = RomUtils.TaskCode.CV_UPPER_ARM_3D_SIZE_TO_CHEST_SIZE_RATIO
        val forearmRatio = RomUtils.TaskCode.CV_FOREARM_3D_SIZE_TO_CHEST_SIZE_RATIO
        val fullArmFlexionInitial = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints, listOf(horizontalAbductionInitial)
        )
            .setTask(fullArmFlexion)
            .setMinimum(55.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .addDomainTask(horizontalAbduction, Ranges.atMost(50.0))
            .addDomainTask(upperArmRatio, Ranges.threshold(0.4f))
            .addDomainTask(forearmRatio, Ranges.threshold(0.4f))
            .apply { id = 13 }
            .setDirectionDetermined()
            .build()
        // The following constraints are built without the list helper, so this one has to be added
        // here.
        constraints.addAll(listOf(fullArmFlexionInitial))
        if (measureBothShoulderAndElbow) {
            // This optional copy of fullArmFlexionInitial has id 15. It is created without the
            // list helper and added explicitly below.
            val fullArmFlexionOptional = ComplianceTaskFactory.BuilderProvider.createRomBuilder(fullArmFlexion)
                .setMinimum(55.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .addDomainTask(horizontalAbduction, Ranges.atMost(50.0))
                .addDomainTask(upperArmRatio, Ranges.threshold(0.4f))
                .addDomainTask(forearmRatio, Ranges.threshold(0.4f))
                .apply { id = 15 }
                .setOptional()
                .setDirectionDetermined()
                .build()
            constraints.addAll(listOf(fullArmFlexionOptional))
        }

        val handDistance = RomUtils.TaskCode.CV_HAND_DISTANCE_TO_SHOULDER_SAGITAL_PLANE
        // This is built standalone and added right after, outside the helper chain. It is bounded
        // to 55..135 during execution only.
        val shoulderFlexion = RomConstraint.ConstraintBuilder()
            .setTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
            .relatedTo(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING)
            .setMinimum(55.0f)
            .setMaximum(135.0f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(horizontalAbduction, Ranges.threshold(50.0f))
            .addDomainTask(handDistance, Ranges.threshold(0.9f))
            .addDomainTask(upperArmRatio, Ranges.threshold(0.4f))
            .addDomainTask(forearmRatio, Ranges.threshold(0.4f))
            .apply {
                lagTime = if (measureBothShoulderAndElbow) 0.3f else 0.0f
                id = 16
            }
            .setDirectionDetermined()
            .build()
        constraints.addAll(listOf(shoulderFlexion))

        // It stays a builder, unbuilt, so the flag-dependent additions below still apply. The
        // flexion gained since the start ROM is capped at 45, and absolute flexion at 135.
        // Example: starting at 60 and reaching 100 is a gain of 40, within both limits.
        val fullArmFlexionDifferential = MultipleRomConstraint.Builder()
            .setTask(fullArmFlexion)
            .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
            .setMaximum(45.0f)
            .apply {
                addTaskWithDifferentialType(
                    fullArmFlexion,
                    Ranges.atMost(135.0),
                    DifferentialEvaluationType.NOT_DIFFERENTIAL
                )
                setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
            }
            .addDomainTask(horizontalAbduction, Ranges.atMost(50.0))
            .addDomainTask(handDistance, Ranges.atMost(0.6))
            .addDomainTask(upperArmRatio, Ranges.threshold(0.4f))
            .addDomainTask(forearmRatio, Ranges.threshold(0.4f))
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply { id = 17 }
            .setDirectionDetermined()
        // These changes only take effect because build() is called later, when the builder is
        // handed to the elbow flexion chain.
        if (measureBothShoulderAndElbow) {
            fullArmFlexionDifferential.addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Ranges.threshold(0.7f))
            fullArmFlexionDifferential.lagTime = 0.3f
        }

        val elbowFlexion = RomUtils.TaskCode.CV_ELBOW_FLEXION
        // The upper bound is 65 at initial checks, with compliance intervals on full arm flexion
        // of 70..110 and anything up to 80. The caller's task code is a domain task capped at 50.
        val elbowFlexionInitial = ComplianceTaskFactory.ExerciseThreadProvider.addAllAndCreateBuilder(
            constraints, listOf(fullArmFlexionDifferential.build())
        )
            .setTask(elbowFlexion)
            .setMaximum(65.0f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setComplianceIntervalControl(
                RomBasedComplianceIntervalControlTask.RCTB1()
                    .forTask(fullArmFlexion)
                    .interval(70.0f, 110.0f)
                    // no lower bound
                    .interval(-Float.MAX_VALUE, 80.0f)
            )
            .addDomainTask(task.taskCode, Ranges.atMost(50.0))
            .addDomainTask(handDistance, Ranges.atMost(0.6))
            .addDomainTask(upperArmRatio, Ranges.threshold(0.4f))
            .addDomainTask(forearmRatio, Ranges.threshold(0.4f))
            .apply { id = 18 }
            .build()
        // The execution maximum of 60 is tighter than the initial 65. This constraint also
        // requires elbow and wrist visibility of at least 0.8.
        val elbowFlexionExecution = ComplianceTaskFactory.ParticipantListProvider.addAllAndCreateRomBuilder(
            constraints, listOf(elbowFlexionInitial), elbowFlexion
        )
            .setMaximum(60.0f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Ranges.atLeast(0.8))
            .addDomainTask(RomUtils.TaskCode.WRIST_VISIBILITY, Ranges.atLeast(0.8))
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(horizontalAbduction, Ranges.threshold(40.0f))
            .addDomainTask(handDistance, Ranges.threshold(0.6f))
            .addDomainTask(upperArmRatio, Ranges.threshold(0.4f))
            .addDomainTask(forearmRatio, Ranges.threshold(0.4f))
            .apply { id = 19 }
            .build()
        // This is the end of the elbow chain, so it is added directly.
        constraints.addAll(listOf(elbowFlexionExecution))
        return constraintsSet
    }
}
