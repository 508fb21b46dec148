package pt.pelranor.algorithmsvision.exercise.factory

import TJ.n_2
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators.FeetSeparationRelativeToHipLengthEvaluator
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import ranges.RangeConditions

/**
 * Builds the constraint sets for standing and ROM task exercises. Both open with the same framing,
 * nose, visibility and foot sets and the same arguments, so a change to one prefix usually belongs
 * in the other.
 */
object ConstraintSets {

    @JvmStatic
    fun buildStandingConstraints(runningTestMode: Boolean): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        val margin = FrameMargin.ZERO
        constraintSet.addAll(framingWithMargin(1, 1, margin))
        val alwaysTiming = EvaluationTiming.INITIAL_ALWAYS
        constraintSet.addAll(noseFramingSet(alwaysTiming, 1.0f, 1.0f, 2, 4))
        constraintSet.addAll(buildVisibilitySet(alwaysTiming, 1.25f, 5, 7))
        val initialTiming = EvaluationTiming.INITIAL_ONLY
        constraintSet.addAll(footVisibilitySet2(initialTiming, 1.25f, 8, 10))
        constraintSet.addAll(footCameraFramingSet(11, 12, margin))
        constraintSet.addAll(emptySet())
        constraintSet.constraints.addAll(
            n_2.f0(arrayOf<Constraint>(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK.getWithChanges { copy(runningCompatible = runningTestMode) }))
        )
        constraintSet.constraints.addAll(
            n_2.f0(arrayOf<Constraint>(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { copy(runningCompatible = runningTestMode) }))
        )
        // The WRONG_SIDE constraint below also gets order 17.
        constraintSet.constraints.addAll(
            n_2.f0(arrayOf<Constraint>(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { copy(order = 17) }))
        )
        if (runningTestMode) {
            // The inner addTaskCodeRange attaches a 5..180 range on the bilateral hip abduction
            // sum. The outer one adds a -30..30 torso front/back inclination range, which is the
            // only difference from the else branch.
            val builder = RangeConditions.addTaskCodeRange(
                -30.0f,
                30.0f,
                RangeConditions.addTaskCodeRange(
                    5.0f,
                    180.0f,
                    RomConstraint.ConstraintBuilder()
                        .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_BILATERAL_ANKLE_HORIZONTAL_DISPLACEMENT),
                    RomUtils.TaskCode.OPTICAL_BILATERAL_HIP_ABDUCTION_SUM
                ),
                RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION
            ).setMinimum(-0.1f)
                .setResultingState(ExerciseComplianceState.WRONG_SIDE)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setSustained()
            builder.order = 17
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(builder.build())))
        } else {
            val builder = RangeConditions.addTaskCodeRange(
                5.0f,
                180.0f,
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_BILATERAL_ANKLE_HORIZONTAL_DISPLACEMENT),
                RomUtils.TaskCode.OPTICAL_BILATERAL_HIP_ABDUCTION_SUM
            ).setMinimum(-0.1f)
                .setResultingState(ExerciseComplianceState.WRONG_SIDE)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setSustained()
            builder.order = 17
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(builder.build())))
        }
        // Knee flexion limit followed by its mirrored counterpart
        if (runningTestMode) {
            // Knee flexion is capped at 60 on the no-accuracy vertical code, while feedback uses
            // plain KNEE_FLEXION. The order-18 constraint and its order-19 mirror both use 0.3
            // lag.
            val code = RomUtils.TaskCode.KNEE_FLEXION_VERT_NO_ACCURACY
            val feedbackCode = RomUtils.TaskCode.KNEE_FLEXION
            val builder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).setFeedbackTaskCode(feedbackCode)
            builder.order = 18
            val state = StateMachine.State.RUNNING
            val switchedBuilder = builder.excludeState(state).setSwitchDirection()
            switchedBuilder.lagTime = 0.3f
            val kneeConstraint = switchedBuilder.setDirectionDetermined().build()
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(kneeConstraint)))
            val mirroredBuilder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).setFeedbackTaskCode(feedbackCode)
            mirroredBuilder.order = 19
            val mirrored = mirroredBuilder.setMirrored()
            mirrored.lagTime = 0.3f
            constraintSet.constraints.addAll(
                n_2.f0(arrayOf<Constraint>(mirrored.setSwitchDirection().setDirectionDetermined().excludeState(state).build()))
            )
        } else {
            val code = RomUtils.TaskCode.KNEE_FLEXION_VERT_NO_ACCURACY
            val feedbackCode = RomUtils.TaskCode.KNEE_FLEXION
            val builder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).setFeedbackTaskCode(feedbackCode)
            builder.order = 18
            val switchedBuilder = builder.excludeState(StateMachine.State.RUNNING).setSwitchDirection()
            switchedBuilder.lagTime = 0.3f
            val kneeConstraint = switchedBuilder.setDirectionDetermined().build()
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(kneeConstraint)))
            val mirroredBuilder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(60.0f).setFeedbackTaskCode(feedbackCode)
            mirroredBuilder.order = 19
            val mirrored = mirroredBuilder.setMirrored()
            mirrored.lagTime = 0.3f
            // Unlike the running branch, this mirrored knee constraint keeps
            // StateMachine.State.RUNNING, so only the order-18 side excludes that state here.
            constraintSet.constraints.addAll(
                n_2.f0(arrayOf<Constraint>(mirrored.setSwitchDirection().setDirectionDetermined().build()))
            )
        }
        // Custom vision task code 633, built inline. It is wrong when no pose is found and is
        // checked only with the initial timing.
        val feetBuilder = VisionConstraint.ConstraintBuilder()
            .setTaskCode(
                VisionUtils.CustomTaskCode(
                    633,
                    "FEET_SEPARATION_LESS_THAN_HIP_LENGTH",
                    LimbName.FULL_BODY,
                    FeetSeparationRelativeToHipLengthEvaluator(0)
                )
            )
            .setFeedbackTaskCode(RomUtils.TaskCode.BILATERAL_HIP_ABDUCTION_DIFF)
        feetBuilder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        val feetMessageBuilder = feetBuilder.setEvaluationTiming(initialTiming).setMessage("p")
        feetMessageBuilder.order = 20
        val feetConstraint = feetMessageBuilder.build()
        constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(feetConstraint)))
        // Mirrored ankle displacement limit of -0.2, gated by a -180..10 range on the hip
        // abduction sum and evaluated only during execution.
        val ankleBuilder = RangeConditions.addTaskCodeRange(
            -180.0f,
            10.0f,
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.OPTICAL_FACING_ANKLE_HORIZONTAL_DISPLACEMENT),
            RomUtils.TaskCode.OPTICAL_BILATERAL_HIP_ABDUCTION_SUM
        ).setMaximum(-0.2f)
            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
            .setSustained()
            .setMirrored()
        ankleBuilder.order = 21
        constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(ankleBuilder.build())))
        return constraintSet
    }

    /**
     * runningTestMode replaces the fixed hip abduction limits with one on the task's own code,
     * measured from maximum ROM. It also excludes the running state from the order-17 knee flexion
     * check.
     */
    @JvmStatic
    fun buildRomTaskConstraints(task: RomTask, runningTestMode: Boolean): Constraint.ConstraintSet {
        val constraintSet = Constraint.ConstraintSet(0)
        val margin = FrameMargin.ZERO
        constraintSet.addAll(framingWithMargin(1, 1, margin))
        val alwaysTiming = EvaluationTiming.INITIAL_ALWAYS
        constraintSet.addAll(noseFramingSet(alwaysTiming, 1.0f, 1.0f, 2, 4))
        constraintSet.addAll(buildVisibilitySet(alwaysTiming, 1.25f, 5, 7))
        val initialTiming = EvaluationTiming.INITIAL_ONLY
        constraintSet.addAll(footVisibilitySet2(initialTiming, 1.25f, 8, 10))
        constraintSet.addAll(footCameraFramingSet(11, 12, margin))
        // Order 17 is reused in this set: this constraint, the hip abduction or task limit and the
        // first knee flexion check all take it.
        constraintSet.constraints.addAll(
            n_2.f0(arrayOf<Constraint>(ConstraintPool.OPTICAL_FACING_FORWARDS.getWithChanges { copy(order = 17) }))
        )
        // The branches differ only in the runningCompatible value, which ends up equal to
        // runningTestMode, as in buildStandingConstraints.
        if (runningTestMode) {
            constraintSet.constraints.addAll(
                n_2.f0(arrayOf<Constraint>(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE_FACING_FORWARDS.getWithChanges { copy(runningCompatible = true) }))
            )
            constraintSet.constraints.addAll(
                n_2.f0(arrayOf<Constraint>(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { copy(runningCompatible = true) }))
            )
        } else {
            constraintSet.constraints.addAll(
                n_2.f0(arrayOf<Constraint>(ConstraintPool.UPRIGHT_POSTURE_FRONT_BACK_LOOSE_FACING_FORWARDS.getWithChanges { copy(runningCompatible = false) }))
            )
            constraintSet.constraints.addAll(
                n_2.f0(arrayOf<Constraint>(ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT.getWithChanges { copy(runningCompatible = false) }))
            )
        }
        constraintSet.addAll(emptySet())
        // The task argument is read only in this branch. In non-running mode the limits use the
        // fixed HIP_ABDUCTION_GLOBAL code, whatever task is passed.
        if (runningTestMode) {
            val builder = RomConstraint.ConstraintBuilder()
                .setTaskCode(task.taskCode)
                .setMaximum(-15.0f)
                .setDifferentialEvaluationType(DifferentialEvaluationType.FROM_MAX_ROM)
                .setExposeValue()
            builder.order = 17
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(builder.build())))
        } else {
            val code = RomUtils.TaskCode.HIP_ABDUCTION_GLOBAL
            val builder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(10.0f)
                .setEvaluationTiming(initialTiming).setCheckPoseExistence().excludeNonRunningStates()
            builder.leadTime = 0.0f
            builder.order = 17
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(builder.build())))
            // The second limit is looser than the first, 15 against 10. It exposes its value
            // instead of checking pose existence, and it is mirrored.
            val secondBuilder = RomConstraint.ConstraintBuilder().setTaskCode(code).setMaximum(15.0f)
                .setEvaluationTiming(initialTiming).setExposeValue().excludeNonRunningStates()
            secondBuilder.leadTime = 0.0f
            val mirrored = secondBuilder.setMirrored()
            mirrored.order = 18
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(mirrored.build())))
        }
        // The branches differ only in that running mode excludes StateMachine.State.RUNNING. Both
        // keep knee flexion within -90..50, with a -50..50 hip abduction range and 0.5 lag.
        if (runningTestMode) {
            val builder = RangeConditions.addTaskCodeRange(
                -50.0f,
                50.0f,
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION).setMinimum(-90.0f).setMaximum(50.0f),
                RomUtils.TaskCode.HIP_ABDUCTION
            )
            builder.lagTime = 0.5f
            val runningBuilder = builder.excludeState(StateMachine.State.RUNNING)
            runningBuilder.order = 17
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(runningBuilder.setSwitchDirection().build())))
        } else {
            val builder = RangeConditions.addTaskCodeRange(
                -50.0f,
                50.0f,
                RomConstraint.ConstraintBuilder()
                    .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION).setMinimum(-90.0f).setMaximum(50.0f),
                RomUtils.TaskCode.HIP_ABDUCTION
            )
            builder.lagTime = 0.5f
            builder.order = 17
            constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(builder.setSwitchDirection().build())))
        }
        // Same knee flexion and hip abduction ranges as the order-17 check above. This one reports
        // NOT_COMPLIANT, is evaluated only during execution and has zero lead time.
        val kneeBuilder = RangeConditions.addTaskCodeRange(
            -50.0f,
            50.0f,
            RomConstraint.ConstraintBuilder()
                .setTaskCode(RomUtils.TaskCode.KNEE_FLEXION)
                .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setMinimum(-90.0f)
                .setMaximum(50.0f),
            RomUtils.TaskCode.HIP_ABDUCTION
        )
        kneeBuilder.order = 18
        kneeBuilder.leadTime = 0.0f
        val kneeConstraint = kneeBuilder.setSwitchDirection().build()
        constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(kneeConstraint)))
        // Full-leg hip abduction capped at 135 with HIP_FLEXION as the feedback code, evaluated
        // between poses with direction switching.
        val hipBuilder = RomConstraint.ConstraintBuilder()
            .setTaskCode(RomUtils.TaskCode.HIP_ABDUCTION_FULL_LEG_GLOBAL_CONSTRAINT)
            .setFeedbackTaskCode(RomUtils.TaskCode.HIP_FLEXION)
            .setMaximum(135.0f)
        hipBuilder.order = 19
        constraintSet.constraints.addAll(n_2.f0(arrayOf<Constraint>(hipBuilder.setBetweenPoses().setSwitchDirection().build())))
        return constraintSet
    }
}
