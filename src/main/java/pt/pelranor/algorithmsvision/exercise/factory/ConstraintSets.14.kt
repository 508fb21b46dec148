package pt.pelranor.algorithmsvision.exercise.factory

import changes.ConstraintChanges
import common.CommonChanges
import app.form2.ConfigLambda
import geometry.MultipleRanges
import geometry.Range
import helpers.AngleConstraintOutline
import app.chat.modules.InitialTimingConfigurator
import app.chat.modules.LateralChestConfigurator
import app.chat.modules.MixedConstraintConfigurator
import helpers.RomBuilderOutline
import helpers.RomTaskBuilderOutline
import lists.ConstraintArrays
import outlines.VisibilityOutline
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

object ConstraintSets {

    /**
     * Builds the constraint set for an exercise performed facing the camera.
     */
    @JvmStatic
    fun buildFacingForwardSet(
        task: RomTask,
        running: Boolean,
        lateral: Boolean
    ): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet(0)
        val margin = FrameMargin(-0.35, 0.0)
        set.addAll(uprightFramingSet(false))
        set.addAll(upperBodyFramingSet(-7, -2, margin))

        val pool = ConstraintPool.OPTICAL_FACING_FORWARDS
        val constraints = set.constraints
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(pool.getWithChanges(ConfigLambda(task, 3)))))

        // Adds the second pool constraint and starts a new ROM builder
        val builder = RomBuilderOutline.addAllAndCreateBuilder(
            constraints,
            ConstraintArrays.asList(arrayOf<Constraint>(pool.getWithChanges(MixedConstraintConfigurator(0))))
        )
            .withTask(RomUtils.TaskCode.FULL_TRUNK_ROTATION_GLOBAL)
            .withFeedbackTask(RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_TRUNK_ROTATION)
            .setSymmetricRange(40.0f)
            .setSetMinimumPlaceholder()

        val taskCode = task.taskCode
        val direction = ExecutionDirection.POSITIVE
        // Throws NullPointerException when the task has no parameters for the positive direction;
        // the running branch reads them again under the same assumption.
        val parameters = task.getParameters(direction)!!
        val mainConstraintBuilder = AngleConstraintOutline.addAngleConstraint(
            Range.Companion,
            parameters.targetRom,
            builder,
            taskCode
        ).setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
        mainConstraintBuilder.order = 12
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(mainConstraintBuilder.setDirectionDetermined().build())))

        set.addAll(createTaskConstraintSet(task, running, lateral))

        // The running case returns early, so the forearm verticality constraint below is added
        // only when not running.
        if (running) {
            val builder4 = RomConstraint.ConstraintBuilder()
                .withTask(task.taskCode)
                .withFeedbackTask(RomUtils.TaskCode.CV_SHOULDER_ABDUCTION_FACING_CAMERA)
                .setMinimum(task.getParameters(direction)!!.targetRom)
                .addDomainTaskOnSide(
                    task.taskCode,
                    Range.atLeast(task.getParameters(direction)!!.targetRom),
                    Constraint.Side.OPPOSITE_SIDE
                )
            // A 0.3 s lag is set before the timing and order calls; those builders continue from
            // this one.
            builder4.lagTime = 0.3f
            val builder5 = builder4
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .setIncludeOnCode()
            builder5.order = 1
            constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(builder5.build())))
            return set
        }

        val code = RomUtils.TaskCode.CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY
        // Maximum -35 and at-least 35 on the same task, plus a -35..35 domain on the opposite
        // side, combine into one multiple-range rule.
        val builder3 = MultipleRomConstraint.Builder()
            .withTask(code)
            .withFeedbackTask(RomUtils.TaskCode.CV_ELBOW_FLEXION)
            .setMaximum(-35.0f)
        builder3.addTask(code, Range.atLeast(35.0f))
        val range = Range(-35.0f, 35.0f)
        val builder4 = builder3
            .addDomainTaskOnSide(
                code,
                MultipleRanges.create(range.lower, range.upper, range.domainType),
                Constraint.Side.OPPOSITE_SIDE
            )
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Compliance is decided by the standard verification rule, not the builder default.
        builder4.setComplianceRule(MultipleRomConstraint.ComplianceRuleType.STANDARD_COMPLIANCE_VERIFICATION_RULE)
        val builder5 = builder4.setSustained()
        builder5.order = 1
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(builder5.setIncludeOnCode().build())))
        return set
    }

    /**
     * Builds the constraint set for an exercise performed lying on the side.
     */
    @JvmStatic
    fun buildLyingSet(task: RomTask, running: Boolean): Constraint.ConstraintSet {
        val set = Constraint.ConstraintSet(0)
        val timing = EvaluationTiming.INITIAL_ONLY
        val builder1 = RomConstraint.ConstraintBuilder()
            .withTask(RomUtils.TaskCode.OPTICAL_LYING_SIDE_CLAMSHELLS)
            .setMaximum(19.0f)
            .setEvaluationTiming(timing)
            .excludeNonRunningStates()
            .setOneShot()
        // Zero lead time makes this one-shot initial check apply immediately.
        builder1.leadTime = 0.0f
        // Order 17 is set explicitly, so this constraint's rank does not follow its position in
        // the list, where it is added first.
        builder1.order = 17
        val constraints = set.constraints
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(builder1.build())))

        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get())))

        set.addAll(headPreviewFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1, 3))
        set.addAll(prefixedSet(4, 6))
        set.addAll(feetFramingSetWithOffset(7, 9))

        constraints.addAll(
            ConstraintArrays.asList(
                arrayOf<Constraint>(
                    ConstraintPool.OPTICAL_LYING_FACING_OPPOSITE_SIDE
                        .getWithChanges(CommonChanges(3))
                )
            )
        )

        constraints.addAll(
            ConstraintArrays.asList(
                arrayOf<Constraint>(
                    ConstraintPool.OPTICAL_LYING_LATERAL_CHEST_INCLINATION
                        .getWithChanges(InitialTimingConfigurator(running))
                )
            )
        )

        // One pool entry is fetched twice with different changes, yielding two separate
        // constraints for the same hip rotation task.
        val pool = ConstraintPool.OPTICAL_LYING_LATERAL_HIP_ROTATION
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(pool.getWithChanges(ConstraintChanges(3)))))
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(pool.getWithChanges(LateralChestConfigurator(running, 0)))))

        // The execution-only sustained limit of 8 exists only while running.
        if (running) {
            val builder2 = RomConstraint.ConstraintBuilder()
                .withTask(task.taskCode)
                .setMaximum(8.0f)
                .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
                .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
                .setSustained()
            builder2.order = 13
            constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(builder2.build())))
        }

        set.addAll(Constraint.ConstraintSet(0))

        val code = RomUtils.TaskCode.OPTICAL_LYING_FOOT_HEIGHT_RELATIVE_TO_HIP
        val builder3 = RomConstraint.ConstraintBuilder()
            .withTask(code)
            .setSetMinimumPlaceholder()
            .setMaximum(10.0f)
        val code1 = RomUtils.TaskCode.ANKLE_VISIBILITY
        // Ankle visibility must lie in 0.6..1.0 for this foot-height check to apply.
        val builder4 = VisibilityOutline.withVisibilityRange(0.6f, 1.0f, builder3, code1)
        val code2 = RomUtils.TaskCode.LYING_SITTING_LIKE_SHANK_ABDUCTION
        val timing1 = EvaluationTiming.EXECUTION_ONLY
        val builder6 = builder4
            .withFeedbackTask(code2)
            .setEvaluationTiming(timing1)
            .setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
        builder6.order = 14

        // Adds the previous constraint and starts a new builder for the same task
        val builder7 = VisibilityOutline.withVisibilityRange(
            0.6f,
            1.0f,
            RomTaskBuilderOutline.addAllAndCreateRomBuilder(
                constraints,
                ConstraintArrays.asList(arrayOf<Constraint>(builder6.build())),
                code
            ).setMaximum(10.0f),
            code1
        )
            .withFeedbackTask(code2)
            .setEvaluationTiming(timing1)
        builder7.lagTime = 0.5f
        builder7.order = 15

        // Adds builder7 before starting the last builder, so the list ends with orders 14, 15, 16
        // in sequence.
        val builder8 = RomBuilderOutline.addAllAndCreateBuilder(
            constraints,
            ConstraintArrays.asList(arrayOf<Constraint>(builder7.build()))
        )
            .withTask(RomUtils.TaskCode.OPTICAL_LOWER_UPPER_BODY_PROPORTION_OPPOSITE)
            .withFeedbackTask(RomUtils.TaskCode.LYING_KNEE_FLEXION)
            .setEvaluationTiming(timing)
            .setIncludeOnCode()
            .setSecondary()
            .setMaximum(1.25f)
        builder8.order = 16
        constraints.addAll(ConstraintArrays.asList(arrayOf<Constraint>(builder8.build())))
        return set
    }
}
