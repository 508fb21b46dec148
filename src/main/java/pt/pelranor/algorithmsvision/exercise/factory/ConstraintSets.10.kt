package pt.pelranor.algorithmsvision.exercise.factory

import app.exercise.ConstraintSetBuilders
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import app.chat.modules.ComplianceTaskFactory.ExerciseThreadProvider
import app.chat.modules.ComplianceTaskFactory.RomBuilderProvider
import app.chat.modules.ComplianceTaskFactory.StateUpdateConfigurator2
import app.chat.modules.ComplianceTaskFactory.TwoConstraintConfigurator
import chat.ui.ChatStateLambda
import geometry.Percentage2
import geometry.Range2
import util.ConstraintArrays

/**
 * Factory for the constraint sets. Framing constraints take negative orders and the posture checks
 * take orders 3 to 6, so framing sorts ahead of posture.
 */
internal object ConstraintSets {

    /**
     * Handles standing posture
     */
    fun standingPostureSet(frontBackTolerance: Boolean): Constraint.ConstraintSet {

        // Every constraint built below is appended to this one set, in the order written.
        val constraintSet = Constraint.ConstraintSet()

        // The first group of constraints is related to framing the user
        val bodyFramingMargin = FrameMargin(-0.35, 0.0)
        // false selects the full-body variant, which checks distance by head and hands rather than
        // by head and hips.
        constraintSet.addAll(uprightFramingSet(false))
        constraintSet.addAll(upperBodyFramingSet(-7, -2, bodyFramingMargin))

        // Start by limiting the allowable optical facing forwards
        constraintSet.constraints.addAll(ConstraintArrays.listOf(
            ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges(ChatStateLambda(3))
        ))

        // Next we provide our baseline of what is considered uprights stance
        constraintSet.constraints.addAll(ConstraintArrays.listOf(
                ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE.getWithChanges(
                        StateUpdateConfigurator2(frontBackTolerance, 0))))
        // Each build() result is passed to a helper that takes the set's list and returns the next
        // builder, and the last constraint is added with addAll. This yields two pairs. Each pair
        // has an INITIAL_ONLY check and an EXECUTION_ONLY check on the same task code, and the
        // execution check is 5 looser: torso range 50 then 55, shoulder abduction maximum 30 then
        // 35. The execution checks apply only in RUNNING_WITH_MIN_CORRECT_MOVEMENT.
        // frontBackTolerance feeds both the front-back and the left-right posture constraints.
        ExerciseThreadProvider.addAllAndCreateBuilder(
                constraintSet.constraints, ConstraintArrays.listOf(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges(
                        TwoConstraintConfigurator(frontBackTolerance)
                )
        ))
                .setTaskCode(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING)
                .setSymmetricRange(50.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setOrder(3)
                .setDirectionDetermined()
                .build()
                // Limit the user's torso tilt, depending on the exercise's state
                .let { torsoConstraint ->
                    RomBuilderProvider.addAllAndCreateRomBuilder(
                            constraintSet.constraints,
                            ConstraintArrays.listOf(torsoConstraint),
                            RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING
                    )
                }
                .setSymmetricRange(55.0f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setCompatibleState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .setOrder(4)
                .setDirectionDetermined()
                .build()
                .let { torsoConstraint ->
                    ExerciseThreadProvider.addAllAndCreateBuilder(
                            constraintSet.constraints,
                            ConstraintArrays.listOf(torsoConstraint)
                    )
                }
                .setTaskCode(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                .setMaximum(30.0f)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                .setOrder(5)
                .setDirectionDetermined()
                .build()
                // Limit the user's shoulder tilt, depending on the exercise's state
                .let { shoulderConstraint ->
                    RomBuilderProvider.addAllAndCreateRomBuilder(
                            constraintSet.constraints,
                            ConstraintArrays.listOf(shoulderConstraint),
                            RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA
                    )
                }
                .setMaximum(35.0f)
                .setCompatibleState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setOrder(6)
                .setDirectionDetermined()
                .build()
                .let { shoulderConstraint ->
                    constraintSet.constraints.addAll(ConstraintArrays.listOf(shoulderConstraint))
                }

        return constraintSet
    }

    /**
     * Builds the framing checks for an upright user with orders -19 to -12, plus one distance
     * check at -9 whose variant onlyUpperBody picks.
     */
    fun uprightFramingSet(onlyUpperBody: Boolean): Constraint.ConstraintSet {
        // Order -19 adds NO_LANDMARKS for running states with a lag time. Order -18 checks the
        // same status with INITIAL_ONLY timing for active states.
        val constraintSet = Constraint.ConstraintSet()
        // Landmarks must be found
        constraintSet.constraints.addAll(ConstraintArrays.listOf(
            VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(RomUtils.TaskCode.FRAMING)
                .setLeadTime(2.0f)
                .setLagTime(1.0f)
                .restrictToRunningStates()
                .setOrder(-19)
                .build()
        ))
        // From here, each build() result goes to createConstraintBuilder, which returns the
        // builder for the next constraint. The head and lower-edge checks come in pairs. The
        // INIT_EXERCISE_ONLY one uses a shifted limit (head offset -0.02, margin offset -0.025),
        // and the INITIAL_ONLY one that follows uses the unshifted limit (0.0, FrameMargin.ZERO).
        // Nose and wrist visibility use WRONG_IF_POSE_FOUND with Float.MAX_VALUE as the upper
        // bound, so the range has no practical ceiling.
        VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
            .setInvalidStatuses(VisionInputStatus.NO_LANDMARKS)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING)
            .setLeadTime(2.0f)
            .setOrder(-18)
            .build()
            .let { noLandmarksConstraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(
                        noLandmarksConstraint
                    )
                )
            }
            .setTaskCode(VisionUtils.TaskCode.NOSE_VISIBILITY)
            .setRange(Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()))
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-17)
            .build()
            .let { noPoseFoundPercentageConstraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(noPoseFoundPercentageConstraint)
                )
            }
            .setTaskCode(VisionUtils.headOffsetTask(-0.02))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-16)
            .build()
            .let { headTooLowConstraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(
                        headTooLowConstraint
                    )
                )
            }
            .let { headTooLowConstraintBuilder ->
                return@let headTooLowConstraintBuilder
                    .setTaskCode(VisionUtils.headOffsetTask(0.0))
                    .withFeedbackTask(RomUtils.TaskCode.FRAMING_HEAD_PLUS_MARGIN)
                    .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .restrictToActiveStates()
                    .setOrder(-15)
                    .build()
            }
            .let { headTooLowConstraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(
                        headTooLowConstraint
                    )
                )
            }
            .setTaskCode(VisionUtils.TaskCode.WRIST_VISIBILITY)
            .setRange(Percentage2.FromValue(0.5, Float.MAX_VALUE.toDouble()))
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7))
            .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.upTo(0.7))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-14)
            .build()
            .let { notEnoughVisibleBodyFeedback ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(
                        notEnoughVisibleBodyFeedback
                    )
                )
            }
            .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO.offset(-0.025)))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .setOrder(-13)
            .build()
            .let { ulTooLowConstraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(ulTooLowConstraint)
                )
            }
            .setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UL_BOTTOM)
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .setOrder(-12)
            .build()
            .let { ulTooLowConstraint ->
                constraintSet.constraints.addAll(ConstraintArrays.listOf(ulTooLowConstraint))
            }

        // Each branch adds exactly one constraint, with the same custom code 637, order -9 and
        // feedback task. The constraint count is therefore the same either way, which the range
        // check below depends on.
        if (onlyUpperBody) {
            // Head and hips must be framed
            VisionConstraint
                .ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.CustomTaskCode(
                        637, "HEAD_AND_HIPS_FRAMING", LimbName.FULL_BODY,
                        VisionEvaluators.HeadAndHipsFramingEvaluator(1.2f, 1.5f)
                    )
                )
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPRIGHT_TOO_FAR)
                .setOrder(-9)
                .build()
                .let {
                    constraintSet.constraints.addAll(ConstraintArrays.listOf(it))
                }

        } else {
            // The user must not be too far away, judged by head and hands
            VisionConstraint
                .ConstraintBuilder()
                .setTaskCode(
                    VisionUtils.CustomTaskCode(
                        637, "HEAD_AND_HANDS_TOO_FAR_FRAMING", LimbName.FULL_BODY,
                        VisionEvaluators.HeadAndHandsTooFarFramingEvaluator
                    )
                )
                .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY_ONCE)
                .restrictToActiveStates()
                .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPRIGHT_TOO_FAR)
                .setOrder(-9)
                .build()
                .let {
                    constraintSet.constraints.addAll(ConstraintArrays.listOf(it))
                }
        }

        // Nine orders are assigned above (-19 to -12 and -9). Adding 3 gives 12, the number of
        // integers from -19 to -8.
        checkPriorityRange(constraintSet.constraints.size + 3, -19, -8)

        return constraintSet
    }

    /**
     * Builds centered upper-body framing with orders -8 to -3. Both hands are checked against
     * FrameMargin.ZERO for running states. Then each side gets a pair of checks: first with the
     * tolerated margin at INIT_EXERCISE_ONLY, then with requiredMargin at INITIAL_ONLY.
     */
    fun upperBodyCenteredFramingSet(requiredMargin: FrameMargin, marginTolerance: Float): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet()
        // Right-side constraints carry message "n" and left-side ones carry "p", for both the hand
        // checks and the side checks.
        VisionConstraint.ConstraintBuilder()
            .setTaskCode(VisionUtils.handTask(FrameMargin.ZERO, ExecutionSide.RIGHT))
            .setMessage("n")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-8)
            .build()
            .let { constraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(constraint)
                )
            }
            .setTaskCode(VisionUtils.handTask(FrameMargin.ZERO, ExecutionSide.LEFT))
            .setMessage("p")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .restrictToRunningStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-7)
            .build()
            .let { constraint ->
                constraintSet.constraints.addAll(ConstraintArrays.listOf(constraint))
            }
        // Margin with the lateral tolerance applied
        val toleratedMargin = requiredMargin.offset(-0.025)
        // Each side is checked first with toleratedMargin (requiredMargin shifted by -0.025) and
        // then with requiredMargin itself. marginTolerance is passed unchanged to all four side
        // checks.
        VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.sideTask(
                    toleratedMargin,
                    ExecutionSide.RIGHT,
                    marginTolerance
                )
            )
            .setMessage("n")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-6)
            .build()
            .let { constraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(constraint)
                )
            }
            .setTaskCode(VisionUtils.sideTask(requiredMargin, ExecutionSide.RIGHT, marginTolerance))
            .setMessage("n")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-5)
            .build()
            .let { constraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(constraint)
                )
            }
            .setTaskCode(
                VisionUtils.sideTask(
                    toleratedMargin,
                    ExecutionSide.LEFT,
                    marginTolerance
                )
            )
            .setMessage("p")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-4)
            .build()
            .let { constraint ->
                ConstraintSetBuilders.createConstraintBuilder(constraintSet.constraints,
                    ConstraintArrays.listOf(constraint)
                )
            }
            .setTaskCode(VisionUtils.sideTask(requiredMargin, ExecutionSide.LEFT, marginTolerance))
            .setMessage("p")
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .restrictToActiveStates()
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_UPPER_BODY_CENTERED)
            .setOrder(-3)
            .build()
            .let { constraint ->
                constraintSet.constraints.addAll(ConstraintArrays.listOf(constraint))
            }

        // Six constraints with orders -8 through -3 are added here, which is exactly the six
        // integers in -8..-3, so no adjustment is needed.
        checkPriorityRange(constraintSet.constraints.size, -8, -3)

        return constraintSet
    }

}
