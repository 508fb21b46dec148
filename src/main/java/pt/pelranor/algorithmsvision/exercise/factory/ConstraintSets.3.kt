package pt.pelranor.algorithmsvision.exercise.factory

import constraintutil.addAllAndCreateBuilder
import constraintutil.addAllAndCreateRomBuilder
import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

object ConstraintSets {
    @JvmStatic
    fun buildTaskSet(task: RomTask): Constraint.ConstraintSet {
        // Only the POSITIVE parameters are read. The !! calls throw if the task has none for this
        // direction.
        val direction = ExecutionDirection.POSITIVE

        val openingRomValue = task.getParameters(direction)!!.targetRom
        // Worked example: targetRom 30 and lastRom 130 give a distance of 100. That sets the
        // ranges below to 30..110 at the 0.8 reduction and 30..80 at 0.5.
        val patientOpeningRomDistance = task.getParameters(direction)!!.lastRom - openingRomValue
        val patientRomReduction = 0.8f

        // Opening Framing
        val opening = Constraint.ConstraintSet(0)
        val margin = FrameMargin(-0.35, 0.00)
        opening.addAll(uprightFramingSet(true))
        opening.addAll(upperBodyFramingSet(-7, -2, margin))

        val positioning = listOf(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { it.order = 1 }
        )
        // Every later addition goes through this list, and opening is the set returned at the end.
        val constraints = opening.constraints
        constraints.addAll(positioning)

        constraints.addAll(
            listOf(
                ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges { it.order = 2 }
            )
        )

        // Each built check is passed into the next addAllAndCreateBuilder or
        // addAllAndCreateRomBuilder call together with the constraints list.
        val shoulderFlexionBuilder = addAllAndCreateBuilder(
            constraints,
            listOf(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { it.order = 3 }
            )
        ).setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_STANDING)

        // This one code serves as the feedback task of facingCheck and as the task code of
        // facingDistanceCheck and abductionCheck.
        val facingShoulders = RomUtils.TaskCode.CV_FACING_SIGN_DIST_CAM_ELBOW_CAM_SHOULDER_WORLDX_SHOULDERS

        val facingCheck = shoulderFlexionBuilder
            .withFeedbackTask(facingShoulders)
            .setMaximum(80f)
            .setMinimum(-30f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 1 }
            .build()

        val facingDistanceCheck = addAllAndCreateRomBuilder(constraints, listOf(facingCheck), facingShoulders)
            .setMaximum(0.35f)
            .setMinimum(-0.1f)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { order = 2 }
            .build()

        // Both this check and elbowFlexionCheck use a task domain that ends at openingRomValue.
        val forearmVerticalityCheck = addAllAndCreateBuilder(constraints, listOf(facingDistanceCheck))
            .setTaskCode(RomUtils.TaskCode.CV_SIGNED_FOREARM_VERTICALITY_ON_CAMERA)
            .withFeedbackTask(RomUtils.TaskCode.CV_FOREARM_VERTICALITY)
            .setMinimum(-40f)
            .setMaximum(40f)
            .addDomainTask(task.taskCode, Range2.upTo(openingRomValue.toDouble()))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { order = 3 }
            .build()

        val elbowFlexionCheck = addAllAndCreateBuilder(constraints, listOf(forearmVerticalityCheck))
            .setTaskCode(RomUtils.TaskCode.CV_FACING_DIST_CAM_ELBOW_CAM_WRIST_WORLDY_SHOULDERS)
            .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
            .setMinimum(0.5f)
            .addDomainTask(task.taskCode, Range2.upTo(openingRomValue.toDouble()))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { order = 4 }
            .build()

        val sagittalVerticalityCheck = addAllAndCreateBuilder(constraints, listOf(elbowFlexionCheck))
            .setTaskCode(RomUtils.TaskCode.CV_FOREARM_VERTICALITY_SAGITAL_X_PLANE)
            .setMaximum(140f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .addDomainTask(task.taskCode, Range2.from(70.0))
            .setDirectionDetermined()
            .apply { order = 5 }
            .build()

        val abductionCheck = addAllAndCreateRomBuilder(constraints, listOf(sagittalVerticalityCheck), facingShoulders)
            .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
            .setMinimum(-0.1f)
            .setMaximum(0.6f)
            .setDirectionDetermined()
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .apply { order = 6 }
            .build()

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
                lagTime = 0.5f
                order = 8
            }
            .build()

        // No later builder call receives verticalityCheck, so it has to be added here. Without
        // this line it would be left out of the returned set.
        constraints.addAll(listOf(verticalityCheck))
        return opening
    }
}
