package pt.pelranor.algorithmsvision.exercise.factory

import app.inappmessage.DataActionsFunction
import app.inappmessage.MiscUiLambda
import app.insurance.ProfileQueryBlock
import app.question.ui.ModelMapperDispatch
import geometry.Range
import helpers.ConstraintSetBuilders
import helpers.RangeConstraintBuilders
import helpers.RomConstraintSetBuilders
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

object ConstraintSets {

    /**
     * Builds the constraint set for a ROM task, choosing one of two procedure layouts by
     * bHasDiffRom and one of two forearm layouts by bHasPalm. Both layouts read
     * task.getParameters(ExecutionDirection.POSITIVE) with !!, so a task without positive
     * parameters throws a NullPointerException here.
     */
    @JvmStatic
    fun createTaskConstraintSet(task: RomTask, bHasPalm: Boolean, bHasDiffRom: Boolean): Constraint.ConstraintSet {

        val constraintSet = Constraint.ConstraintSet(0)
        // Without differential ROM, procedures are collected in a separate set and copied into
        // constraintSet at the end. The differential branch writes straight into
        // constraintSet.constraints.
        if (!bHasDiffRom) {
            val proceduresToAddSet = Constraint.ConstraintSet(0)
            val procedures = proceduresToAddSet.constraints
            procedures.addAll(
                listOf(
                    ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges(ModelMapperDispatch(3))
                )
            )
            val maxGroup =
                ProfileQueryBlock(4)
            val upright = listOf<Constraint>(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(maxGroup)
            )
            // Each stage is built and then passed as listOf(this) into the next builder, so every
            // later constraint wraps the one before it. Only the innermost result of the chain is
            // added to procedures explicitly, at the end. Reordering the stages changes which
            // constraint wraps which.
            ConstraintSetBuilders.addAndCreateBuilder(procedures, upright)
                .withTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA).setSymmetricRange(60f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .addDomainTask(
                    task.taskCode,
                    Range.atMost(
                        task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                    )
                ).apply { order = 13 }.complete()
                .build().run {
                    val constraintsRoot = this
                    RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(constraintsRoot), RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                        .setSymmetricRange(50f)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .addDomainTask(
                            task.taskCode,
                            Range.atLeast(
                                task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                            )
                        ).apply { order = 14 }.complete()
                        .build().run {
                            // Abduction is capped at 40 while the task value is at most targetRom.
                            // The following stage tightens the cap to 25 with FROM_START_ROM
                            // differential evaluation once the value reaches targetRom.
                            RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                .setMaximum(40f)
                                .addDomainTask(
                                    task.taskCode,
                                    Range.atMost(
                                        task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                                    )
                                )
                                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                                .apply { order = 15 }.complete()
                                .build().run {
                                    RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                        .setMaximum(25f)
                                        .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                                        .addDomainTask(
                                            task.taskCode,
                                            Range.atLeast(
                                                task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                                            )
                                        ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY).apply { order = 16 }.complete()
                                        .build().run {
                                            // Appended before the forearm procedures, so the
                                            // shoulder chain keeps its place in the list.
                                            procedures.addAll(listOf(this))

                                            //Procedure 3: forearm verticality
                                            if (bHasPalm) {
                                                // The palm and non-palm paths of this branch set the
                                                // same limits: a ±60 check while the task is at most
                                                // 45, then ±35 INITIAL_ONLY. They differ only in
                                                // order values, 17/18 here and 19/20 below, so each
                                                // path keeps distinct order numbers.
                                                RomConstraint.ConstraintBuilder()
                                                    .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                    .withFeedbackTask(task.taskCode)
                                                    .setSymmetricRange(60f)
                                                    .addDomainTask(
                                                        task.taskCode,
                                                        Range.atMost(45.0)
                                                    )
                                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                                                    .apply { order = 17 }
                                                    .build()
                                                    .run {
                                                        RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                            .withFeedbackTask(task.taskCode)
                                                            .setSymmetricRange(35f)
                                                            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                                            .apply { order = 18 }
                                                            .build().run {
                                                                procedures.addAll(
                                                                    listOf(
                                                                        this
                                                                    )
                                                                )
                                                            }
                                                    }
                                            }
                                            else {
                                                // Same settings as the palm path, but with order
                                                // values 19 and 20.
                                                RomConstraint.ConstraintBuilder()
                                                    .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                    .withFeedbackTask(task.taskCode)
                                                    .setSymmetricRange(60f)
                                                    .addDomainTask(
                                                        task.taskCode,
                                                        Range.atMost(45.0)
                                                    )
                                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                                                    .apply { order = 19 }
                                                    .build()
                                                    .run {
                                                        RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                            .withFeedbackTask(task.taskCode)
                                                            .setSymmetricRange(35f)
                                                            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                                            .apply { order = 20 }
                                                            .build().run {
                                                                procedures.addAll(
                                                                    listOf(
                                                                        this
                                                                    )
                                                                )
                                                            }
                                                    }
                                            }
                                            //Procedure 4: Verify elbow flexion
                                            RomConstraint.ConstraintBuilder()
                                                .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                                                .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
                                                .setSymmetricRange(40f)
                                                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                                                .addDomainTask(
                                                    task.taskCode,
                                                    Range.atLeastFloat(
                                                        45f
                                                    )
                                                ).apply { order = 21 }.complete()
                                                .build().run {
                                                    // The outer stage requires the task value to be at
                                                    // least -40, INITIAL_ONLY. The inner stage checks
                                                    // forearm verticality within ±40 during execution,
                                                    // but only once the task value reaches 45.
                                                    ConstraintSetBuilders.addAndCreateBuilder(
                                                        procedures,
                                                        listOf(this)
                                                    ).withTask(task.taskCode)
                                                        .setMinimum(-40f)
                                                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                                        .apply { order = 22 }
                                                        .build().run {
                                                            procedures.addAll(listOf(this))
                                                        }
                                                }
                                        }
                                }
                        }
                }
            //migrate all changes
            constraintSet.addAll(proceduresToAddSet)

        }
        else {

            // Differential ROM: the same procedure numbering as the other branch, but several
            // stages call setOverridesEvaluation. The first stage drops its task domain and is
            // evaluated INITIAL_ONLY rather than INITIAL_ALWAYS.
            val procedures = constraintSet.constraints
            //Procedure 1: UPRIGHT_POSTURE_FRONT_BACK_LOOSE - base
            procedures.addAll(
                listOf(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges(
                    MiscUiLambda(4)
                ))
            )
            //Procedure 2: SHOULDER_ABDUCTION
            ConstraintSetBuilders.addAndCreateBuilder(procedures, listOf(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(
                DataActionsFunction(7)))).withTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                .setSymmetricRange(60f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .apply { order = 13 }.complete()
                .build().run {
                    // Held in a variable because the domain for this stage is added by
                    // RangeConstraintBuilders.addRangeDomainTask from targetRom, not by an
                    // explicit atLeast or atMost here.
                    val overridingBuilder = RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                        .setSymmetricRange(50f)
                        .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                        .setOverridesEvaluation()
                    RangeConstraintBuilders.addRangeDomainTask(
                        Range.Companion,
                        task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom,
                        overridingBuilder,
                        task.taskCode
                    ).apply { order = 14 }.complete()
                        .build().run {
                            // Unlike the non-differential branch, the 40 abduction cap has no task
                            // domain here, so it is not limited to values at most targetRom.
                            RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                .setMaximum(40f)
                                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                .apply { order = 15 }.complete()
                                .build().run {
                                    // This 25 FROM_START_ROM stage keeps the atLeast(targetRom)
                                    // domain, matching the other branch.
                                    RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                                        .setMaximum(25f)
                                        .setDifferentialType(DifferentialEvaluationType.FROM_START_ROM)
                                        .addDomainTask(
                                            task.taskCode,
                                            Range.atLeast(
                                                task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                                            )
                                        ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY).apply { order = 16 }.complete()
                                        .build().run {
                                            procedures.addAll(listOf(this))
                                        }
                                }
                        }
                }
            //Procedure 3: forearm verticality
            if (bHasPalm) {
                // With a palm, the ±60 verticality check is added twice, the second copy mirrored.
                // Each copy is then followed by a palm compliance constraint, so both sides get
                // the same checks.
                RomConstraint.ConstraintBuilder()
                    .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                    .withFeedbackTask(task.taskCode)
                    .setSymmetricRange(60f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .apply { order = 17 }
                    .build()
                    .run {
                        RomConstraintSetBuilders.addAndCreateRomBuilder(procedures, listOf(this), RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                            .withFeedbackTask(task.taskCode)
                            .setSymmetricRange(60.0F)
                            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                            .setMirrored()
                            .apply { order = 18 }
                            .build().run {
                                procedures.addAll(listOf(this))

                                // Shared by both palm constraints so that the mirrored copy uses
                                // the same compliance rule as the unmirrored one.
                                val complianceType = MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE
                                MultipleRomConstraint.Builder()
                                    .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM)
                                    .withFeedbackTask(task.taskCode)
                                    .setSymmetricRange(35f)
                                    .apply { addTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY, Range(-35f, 35f)) }
                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                    .apply {
                                        setComplianceRule(complianceType)
                                        order = 19
                                    }
                                    .build().run {
                                        procedures.addAll(listOf(this))
                                    }
                                // Mirrored counterpart of the order-19 constraint. Apart from
                                // setMirrored and order 20, its settings are the same.
                                MultipleRomConstraint.Builder()
                                    .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM)
                                    .withFeedbackTask(task.taskCode)
                                    .setSymmetricRange(35f)
                                    .apply { addTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY, Range(-35f, 35f)) }
                                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                                    .apply { complianceRule = complianceType }
                                    .setMirrored()
                                    .apply { order = 20 }
                                    .build().run {
                                        procedures.addAll(listOf(this))
                                    }
                            }
                    }
            }
            else {
                // Without a palm, only the unmirrored verticality check and one compliance
                // constraint are added, with orders 17 and 18. Orders 19 and 20 are unused in this
                // case.
                RomConstraint.ConstraintBuilder()
                    .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                    .withFeedbackTask(task.taskCode)
                    .setSymmetricRange(60f)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .apply { order = 17 }
                    .build()
                    .run {
                        procedures.addAll(listOf(this))

                    // This call sits inside the run block, so it executes after the order-17
                    // constraint has been appended. The list order therefore follows the order
                    // values.
                    MultipleRomConstraint.Builder()
                        .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM)
                        .withFeedbackTask(task.taskCode)
                        .setSymmetricRange(35f)
                        .apply { addTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY, Range(-35f, 35f)) }
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .apply {
                            setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
                            order = 18
                        }
                        .build().run {
                            procedures.addAll(listOf(this))
                        }
                }
            }
            //Procedure 4: Verify elbow flexion
            RomConstraint.ConstraintBuilder()
                .withTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY)
                .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
                .setSymmetricRange(40f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .addDomainTask(
                    task.taskCode,
                    Range.atLeastFloat(
                        45f
                    )
                ).setOverridesEvaluation().apply { order = 21 }.complete()
                .build().run {
                    // Same elbow procedure as the non-differential branch, except the inner
                    // verticality check calls setOverridesEvaluation.
                    ConstraintSetBuilders.addAndCreateBuilder(
                        procedures,
                        listOf(this)
                    ).withTask(task.taskCode)
                        .setMinimum(-40f)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                        .apply { order = 22 }
                        .build().run {
                            procedures.addAll(listOf(this))
                        }
                }
        }

        // constraintSet always receives its procedures on both paths: directly in the differential
        // branch, or through addAll from proceduresToAddSet in the other.
        return constraintSet
    }

}
