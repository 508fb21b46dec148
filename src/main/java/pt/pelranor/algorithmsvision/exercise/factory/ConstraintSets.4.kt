package pt.pelranor.algorithmsvision.exercise.factory

import builders.addAllAndCreateBuilder
import builders.addAllAndCreateRomBuilder
import builders.createBuilder
import changes.FacingChanges
import changes.UprightChanges
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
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
import geometry.Range2

/**
 * Builds the constraint set for a RomTask: facing, torso inclination, upper-arm position, shoulder
 * abduction, then a chain of elbow checks.
 */
object ConstraintSets {

    /**
     * checkingOrder rises in the order constraints are added: 0, or 1 and 2 when alternated, then
     * 4 to 12.
     */
    @JvmStatic
    fun createTaskConstraintSet(
        task: RomTask,
        alternated: Boolean,
        recognizeVisualCues: Boolean,
    ): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)

        val optical = arrayOf<Constraint>(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges(
                FacingChanges(1)
            )
        )
        // The optical facing constraint goes in first, ahead of every torso and arm check.
        constraintSet.constraints.addAll(optical.asList())

        // Without alternation, one torso check from -35 to 35 carries the compliance interval on
        // task.taskCode. No timing or state window is set on it here.
        if (!alternated) {
            val commonConstraints = listOf(
                RomConstraint.ConstraintBuilder()
                    .forTask(TORSO_FRONT_BACK_INCLINATION).min(-35f)
                    .max(35f)
                    .complianceInterval(
                        RomBasedComplianceIntervalControlTask.Companion.createBuilder()
                            .measuredTask(task.taskCode)
                            .range(75f, Float.MAX_VALUE)
                            .range(-50f, 50f)
                    )
                    .apply { checkingOrder = 0 }
                    .validate()
                    .build()
            )
            constraintSet.constraints.addAll(commonConstraints)
        } else {
            val orIntervalBuilder = RomConstraint.ConstraintBuilder()
                .forTask(TORSO_FRONT_BACK_INCLINATION).min(-35f)
                .max(35f).apply { checkingOrder = 1 }
                .evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .activeBefore(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .validate()
                .build()
            val testbodyBuilder = addAllAndCreateRomBuilder(
                constraintSet.constraints,
                listOf(orIntervalBuilder),
                TORSO_FRONT_BACK_INCLINATION
            )

            testbodyBuilder.min(-35f)
                .max(35f).complianceInterval(
                    RomBasedComplianceIntervalControlTask.Companion.createBuilder()
                        .measuredTask(task.taskCode)
                        .range(75f, Float.MAX_VALUE)
                        .range(-50f, 50f)
                ).apply { checkingOrder = 2 }
                .evaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .activeFrom(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .validate()
                .let {
                    constraintSet.constraints.addAll(
                        listOf(
                            it.build()
                        )
                    )
                }
        }

        // The pool upright-posture constraint is handed to the helper together with the set's
        // list. The returned builder then targets standing shoulder flexion, with shoulder
        // abduction as its secondary task.
        val armAbductionBuilder = addAllAndCreateBuilder(
            constraintSet.constraints,
            listOf(
                ConstraintPool.CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(
                    UprightChanges(2)
                )
            )
        )
            .forTask(CV_WORLD_SHOULDER_FLEXION_STANDING)
            .secondaryTask(CV_SHOULDER_ABDUCTION_CONSTRAINT)

        // Upper-arm flexion is limited to 40 and only at the start (INITIAL_ONLY).
        armAbductionBuilder.max(40f)
            .apply { checkingOrder = 4 }
            .evaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .validate()
            .let {
                constraintSet.constraints.addAll(
                    listOf(
                        it.build()
                    )
                )
            }

        val rotCV1 = listOf(
            RomConstraint.ConstraintBuilder().reset()
                .forTask(CV_SHOULDER_ABDUCTION_FACING_CAMERA).min(-60f)
                .evaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .apply { checkingOrder = 5 }
                .validate()
                .visualCue(
                    VisualCueEstimatorTask.Builder().apply {
                        setTask(VisualCueUtils.TaskCode.SHOULDER_ABDUCTION_GUIDANCE)
                        setType(VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM)
                        enabled = true
                        // The visual cue is attached and enabled whatever recognizeVisualCues is;
                        // that flag only decides the "vc" tag.
                        repetition = 2
                    }.build()
                )
                .apply { if (recognizeVisualCues) tag("vc") }
                .build()
        )
        constraintSet.constraints.addAll(rotCV1)

        // Abduction must stay within 55 to 125 and only counts while the upper-arm proportion from
        // the start is up to 0.6.
        val constraints = listOf(
            RomConstraint.ConstraintBuilder().reset()
                .forTask(CV_SHOULDER_ABDUCTION_CONSTRAINT).min(55f)
                .max(125f).complianceInterval(
                    RomBasedComplianceIntervalControlTask.Companion.createBuilder()
                        .measuredTask(CV_WORLD_UPPER_ARM_VERTICALITY)
                        .range(90f, 180f)
                        .range(40f, 135f)
                )
                .condition(
                    OPTICAL_UPPER_ARM_PROPORTION_FROM_START_2D,
                    Range2.upTo(0.6)
                )
                .toleratedCondition(
                    CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                    Range2(0.3), 0.3f
                )
                .evaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .apply { checkingOrder = 6 }
                .validate()
                .visualCue(
                    VisualCueEstimatorTask.Builder().apply {
                        // These are the same visual cue settings as check 5, set through
                        // properties instead of setters.
                        taskCode = VisualCueUtils.TaskCode.SHOULDER_ABDUCTION_GUIDANCE
                        taskType = VisualCueEstimatorTask.VisualCueTaskType.GUIDE_EXECUTION_FOLLOWING_A_WM
                        enabled = true
                        repetition = 2
                    }.build()
                )
                .apply { if (recognizeVisualCues) tag("vc") }
                .build()
        )

        // Each single-slot array is filled before asList is taken, so the helper receives one
        // non-null constraint and never a null entry.
        val elbowFirstArray = arrayOfNulls<Constraint>(1)
        // The abduction constraints in `constraints` are never added to the set directly; they
        // reach the set's list only through this helper call.
        val armProportionCondition = addAllAndCreateBuilder(
            constraintSet.constraints, constraints
        )
            .forTask(CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .max(60f)
            .condition(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.atLeast(0.7f)
            )
            .condition(
                CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                Range2.upTo(0.5)
            )
            .condition(task.taskCode, Range2.upTo(80.0))
            .evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { checkingOrder = 7 }
        // Checks 7 to 12 split on CV_ARM_PROPORTION_FROM_CHEST_2D at 0.7. At least 0.7 selects the
        // camera-projected elbow angle, and up to 0.7 selects plain elbow flexion. In each pair
        // the camera-projected limit is 10 degrees higher: 60 against 50 at the start, and 65
        // against 55 during execution.
        elbowFirstArray[0] = armProportionCondition.build()

        val upperArm = addAllAndCreateBuilder(
            constraintSet.constraints, elbowFirstArray.asList()
        )
        val upperArmBuilder =
            upperArm.forTask(CV_ELBOW_FLEXION).max(50f)
        // Unlike checks 9 and 10, checks 7 and 8 also require the shoulder-wrist distance to be up
        // to 0.5 and task.taskCode up to 80. They are evaluated INITIAL_ALWAYS rather than
        // INITIAL_ONLY.
        val upperArmBuilder1 = upperArmBuilder.condition(
            CV_ARM_PROPORTION_FROM_CHEST_2D,
            Range2.upTo(0.7)
        ).condition(
            CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
            Range2.upTo(0.5)
        ).condition(
            task.taskCode, Range2.upTo(80.0)
        ).evaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .apply { checkingOrder = 8 }
        val elbowSecondArray = arrayOfNulls<Constraint>(1)
        elbowSecondArray[0] = upperArmBuilder1.build()

        // The task code is passed as the helper's third argument, so no forTask call follows on
        // this builder.
        val forearm = addAllAndCreateRomBuilder(constraintSet.constraints, elbowSecondArray.asList(), CV_ELBOW_FLEXION)
        val forearmBuilder = forearm.max(50f)
            .condition(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.upTo(0.7)
            ).evaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { checkingOrder = 9 }
        // This is a plain alias to the same builder instance, so building from it is the same as
        // building from forearmBuilder.
        val forearmSecondBuilder = forearmBuilder
        val elbowThirdArray = arrayOfNulls<Constraint>(1)
        elbowThirdArray[0] = forearmSecondBuilder.build()

        val wrist = addAllAndCreateRomBuilder(constraintSet.constraints, elbowThirdArray.asList(), CV_ELBOW_FLEXION_CAMERA_PROJECTED)
        val wristBuilder = wrist.max(60f)
            .condition(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.atLeast(0.7f)
            ).evaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .apply { checkingOrder = 10 }
        val wristFirstBuilder = wristBuilder
        val elbowFourthArray = arrayOfNulls<Constraint>(1)
        elbowFourthArray[0] = wristFirstBuilder.build()

        val forearmWrist = addAllAndCreateRomBuilder(constraintSet.constraints, elbowFourthArray.asList(), CV_ELBOW_FLEXION)
        val forearmWristBuilder = forearmWrist.max(55f)
            .evaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .condition(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.upTo(0.7)
            )
            .condition(OPTICAL_FOREARM_PROPORTION_FROM_START_2D, Range2.upTo(0.7))
            .toleratedCondition(
                CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                Range2(0.4), 0.3f
            )
            .condition(
                WRIST_CAMERA_VISIBILITY,
                Range2.atLeast(0.8f)
            )
            .apply { checkingOrder = 11 }
        val finalForearmWristBuilder = forearmWristBuilder
        val elbowFlexionFromStartArray2D = arrayOfNulls<Constraint>(1)
        elbowFlexionFromStartArray2D[0] = finalForearmWristBuilder.build()

        val wristFirst = addAllAndCreateRomBuilder(
            constraintSet.constraints, elbowFlexionFromStartArray2D.asList(),
            CV_ELBOW_FLEXION_CAMERA_PROJECTED
        )
        val wristFirstBuilderObject = wristFirst.max(65f)
            .evaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .condition(
                CV_ARM_PROPORTION_FROM_CHEST_2D,
                Range2.atLeast(0.7f)
            )
            .toleratedCondition(
                CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
                Range2(0.4), 0.3f
            )
            .condition(
                WRIST_CAMERA_VISIBILITY,
                Range2.atLeast(0.8f)
            )
            .apply { checkingOrder = 12 }
        val finalWristBuilder = wristFirstBuilderObject
        val wristFirstArray = arrayOfNulls<Constraint>(1)
        wristFirstArray[0] = finalWristBuilder.build()

        // This is the last constraint in the chain, and no later helper call receives it, so it is
        // added to the set here explicitly.
        constraintSet.constraints.addAll(
            wristFirstArray.asList()
        )
        return constraintSet
    }
}
