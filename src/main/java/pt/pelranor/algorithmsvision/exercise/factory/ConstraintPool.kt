/*
 * Defines a catalogue of preset posture, orientation and framing checks as enum constants. Each
 * constant builds a fresh constraint builder and fills in a task code, an angle band, optional
 * conditional, state or domain tasks, an evaluation timing and an order. Callers pick a constant
 * and call get() or getWithChanges(). Those calls take the constant's builder, let the caller
 * adjust it if they wish, and call build(). Because builder is a computed property, calls and
 * constants never share builder state. Most constants use RomConstraint builders, five use
 * MultipleRomConstraint builders that combine several task ranges under a compliance rule, and the
 * last uses a VisionConstraint builder keyed on input status rather than an angle.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import com.alnotor.math.DomainType
import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.State
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

/**
 * The front-back constants step from TIGHT (±20) through the plain band (±30) to LOOSE (±40).
 * Their conditional variants start from one of these bands and swap in another while a second
 * measurement sits in a given interval.
 */
enum class ConstraintPool {
    SQUATS_TRUNK_FRONT_BEND_LOOSEN_FRONT_LARGE_ROM {
        // Compared with UPRIGHT_POSTURE_FRONT_BACK_LOOSE, the upper limit is raised by 10 (50
        // instead of 40). The knee rule then lifts both limits by 10 more, for example from
        // -40..50 to -30..60.
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() {
                // Asymmetric torso band of -40..50. While knee flexion is 70 or above
                // (Float.MAX_VALUE serves as an open upper bound), the torso band is -30..60
                // instead.
                return RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                    .setMinimum(-40F)
                    .setMaximum(50F)
                    .addRomTask(
                        RomBasedComplianceIntervalControlTask.RCTB1()
                            .withTaskCode(TaskCode.KNEE_FLEXION)
                            .withInterval(70F, Float.MAX_VALUE)
                            .withRange(-30F, 60F)
                    )
                    .also { it.order = 1 }
                    .setDirectionDetermined()
            }
    },

    /**
     * While knee flexion is 70 or above, or hip flexion 60 or above, the torso band is -50..50
     * instead of -40..40.
     */
    UPRIGHT_POSTURE_FRONT_BACK_LOOSE_WHEN_SITTING {
        // Both RCTB1 tasks carry the same -50..50 range, so a knee trigger and a hip trigger give
        // the same widened band.
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-40F)
                .setMaximum(40F)
                .addRomTask(RomBasedComplianceIntervalControlTask.RCTB1()
                    .withTaskCode(TaskCode.KNEE_FLEXION)
                    .withInterval(70F, Float.MAX_VALUE)
                    .withRange(-50F, 50F)
                ).addRomTask(RomBasedComplianceIntervalControlTask.RCTB1()
                    .withTaskCode(TaskCode.HIP_FLEXION)
                    .withInterval(60F, Float.MAX_VALUE)
                    .withRange(-50F, 50F)
                )
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * Plain ±40 torso band with no conditional tasks. It shares order 1 with the other front-back
     * torso presets.
     */
    UPRIGHT_POSTURE_FRONT_BACK_LOOSE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-40F)
                .setMaximum(40F)
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * The ±30 middle step between the TIGHT (±20) and LOOSE (±40) front-back presets.
     */
    UPRIGHT_POSTURE_FRONT_BACK {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-30F)
                .setMaximum(30F)
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * Uses a MultipleRomConstraint builder so that the fixed -40..40 band can be combined with a
     * second task on the same code, measured as a difference.
     */
    OPTICAL_UPRIGHT_POSTURE_FRONT_BACK {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = MultipleRomConstraint.Builder()
                .setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-40F)
                .setMaximum(40F)
                .also {
                    // The FROM_START_ROM task on the same code carries -25..25. If that range
                    // applies to the change from the starting value, a start of 10 would give
                    // 10-25..10+25 = -15..35.
                    it.addTaskWithDifferentialType(TaskCode.TORSO_FRONT_BACK_INCLINATION, Range2(-25F, 25F), DifferentialEvaluationType.FROM_START_ROM)
                    // ONLY_IF_SAME_DIRECTION_RULE is the rule under which the two task ranges here
                    // are combined. The same rule is used by the lateral hip-rotation presets.
                    it.complianceRule = MultipleRomConstraint.ComplianceRuleType.ONLY_IF_SAME_DIRECTION_RULE
                    // The order is set inside the same also block as the task and the rule, before
                    // setDirectionDetermined is called on the result.
                    it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * The narrowest front-back band, ±20, with no conditional tasks.
     */
    UPRIGHT_POSTURE_FRONT_BACK_TIGHT {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-20F)
                .setMaximum(20F)
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * Same ±20 band and order as UPRIGHT_POSTURE_FRONT_BACK_TIGHT, but read from the
     * OPTICAL_CAMERA task code instead of TORSO_FRONT_BACK_INCLINATION.
     */
    CV_CAMERA_UPRIGHT_POSTURE_FRONT_BACK_TIGHT {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.OPTICAL_CAMERA_TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-20F)
                .setMaximum(20F)
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * The base band is ±30. While FULL_TRUNK_ROTATION_GLOBAL is within -45..45, the RCTB1 task
     * carries a wider ±40 range.
     */
    UPRIGHT_POSTURE_FRONT_BACK_LOOSE_FACING_FORWARDS {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-30F)
                .setMaximum(30F)
                .addRomTask(RomBasedComplianceIntervalControlTask.RCTB1()
                        .withTaskCode(TaskCode.FULL_TRUNK_ROTATION_GLOBAL)
                        .withInterval(-45F, 45F)
                    .withRange(-40F, 40F)
                )
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * Side-lean band of ±20. Unlike the front-back presets, it uses order 2.
     */
    UPRIGHT_POSTURE_LEFT_RIGHT {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() {
                return RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_RIGHT_LEFT_INCLINATION)
                    .setMinimum(-20F)
                    .setMaximum(20F)
                    .also { it.order = 2 }
                    .setDirectionDetermined()
            }
    },

    /**
     * The narrowest side-lean band here, ±10. It is read from a CV camera code for a
     * forward-facing view and, like the other left-right presets except LOOSE_FACING_SIDEWAYS,
     * uses order 2.
     */
    CV_FACING_FORWARD_UPRIGHT_POSTURE_LEFT_RIGHT {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() {
                return RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.CV_CAMERA_FACING_FORWARD_TORSO_RIGHT_LEFT_INCLINATION_NO_SIDE)
                    .setMinimum(-10F)
                    .setMaximum(+10F)
                    .also { it.order = 2 }
                    .setDirectionDetermined()
            }
    },

    /**
     * This runs opposite to UPRIGHT_POSTURE_FRONT_BACK_LOOSE_FACING_FORWARDS: the base band is
     * ±40, and while trunk rotation is within -45..45 the RCTB1 range is the narrower ±30. It uses
     * order 1, not the order 2 of the other left-right presets.
     */
    UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_RIGHT_LEFT_INCLINATION)
                .setMinimum(-40F)
                .setMaximum(40F)
                .addRomTask(RomBasedComplianceIntervalControlTask.RCTB1()
                        .withTaskCode(TaskCode.FULL_TRUNK_ROTATION_GLOBAL)
                        .withInterval(-45F, 45F)
                    .withRange(-30F, 30F)
                )
                .also { it.order = 1 }
                .setDirectionDetermined()
    },

    /**
     * Plain ±40 side-lean band at order 2, without the rotation-dependent task of the
     * FACING_SIDEWAYS variant.
     */
    UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() {
                return RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.TORSO_RIGHT_LEFT_INCLINATION)
                    .setMinimum(-40F)
                    .setMaximum(40F)
                    .also { it.order = 2 }
                    .setDirectionDetermined()
            }
    },

    /**
     * Sets only a maximum, so there is no lower limit on UPWARD_TORSO_INCLINATION. The domain
     * range is built with doubles through Ranges.create rather than Range2 floats.
     */
    LYING_POSTURE_AVOID_ROTATION {
        // The domain task's Range2 is built from double literals together with
        // DomainType.REAL_UNBOUNDED, while the other presets pass float pairs or Range2.atLeast.
        // No setDirectionDetermined or setIncludeOnCode call is made here.
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.UPWARD_TORSO_INCLINATION)
                .setMaximum(40F)
                .addDomainTask(TaskCode.LYING_TORSO_FRONT_BACK_INCLINATION, Range2(-90.0, -35.0, DomainType.REAL_UNBOUNDED))
                .also { it.order = 1 }
    },

    /**
     * Band of 35..145, which is 90 ± 55. setIncludeOnCode is called instead of
     * setDirectionDetermined.
     */
    LYING_LATERAL_CHEST_INCLINATION {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.LYING_LATERAL_CHEST_INCLINATION)
                .setMinimum(35F)
                .setMaximum(145F)
                .setIncludeOnCode()
                .also { it.order = 1 }
    },

    /**
     * Same lower limit and flags as LYING_LATERAL_CHEST_INCLINATION, but on the optical side-lying
     * code and with an upper limit of 125 instead of 145.
     */
    OPTICAL_LYING_LATERAL_CHEST_INCLINATION {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.OPTICAL_SIDE_LYING_LATERAL_CHEST_INCLINATION)
                .setMinimum(35F)
                .setMaximum(125F)
                .setIncludeOnCode()
                .also { it.order = 1 }
    },

    /**
     * Main band of 55..135. The state task's 45..145 range is 10 wider on each side and is
     * attached to every state returned by State.runningStates().
     */
    OPTICAL_LYING_LATERAL_HIP_ROTATION {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = MultipleRomConstraint.Builder()
                .setTaskCode(TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION)
                .setMinimum(55F)
                .setMaximum(135F)
                .also {
                    // A differential task of -35..35 on the same hip-rotation code, taken
                    // FROM_START_ROM.
                    it.addTaskWithDifferentialType(TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION, Range2(-35F, 35F), DifferentialEvaluationType.FROM_START_ROM)
                    // The state task covers whatever set runningStates() returns, unlike the
                    // facing presets, which list their states one by one.
                    it.addStateTask(Range2(45F, 145F), State.runningStates())
                    it.complianceRule = MultipleRomConstraint.ComplianceRuleType.ONLY_IF_SAME_DIRECTION_RULE
                    // setIncludeOnCode is called on the builder inside also, so it comes after the
                    // tasks and the rule are set.
                    it.setIncludeOnCode()
                    // Order 2, while the chest-inclination presets use order 1.
                    it.order = 2
                }
    },


    /**
     * Negative-side counterpart of OPTICAL_LYING_LATERAL_HIP_ROTATION, with a main band of
     * -130..-60. Maximum is set before minimum here. The state range of -150..-50 extends 20 below
     * and 10 above that band.
     */
    OPTICAL_LYING_LATERAL_HIP_ROTATION_SYMMETRIC {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = MultipleRomConstraint.Builder()
                .setTaskCode(TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION)
                .setMaximum(-60F)
                .setMinimum(-130F)
                .also {
                    // Same differential task as the positive-side preset: -35..35 FROM_START_ROM
                    // on the same code.
                    it.addTaskWithDifferentialType(TaskCode.OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION, Range2(-35F, 35F), DifferentialEvaluationType.FROM_START_ROM)
                    // The state range is not the exact negation of the positive preset's 45..145
                    // (which would be -145..-45).
                    it.addStateTask(Range2(-150F, -50F), State.runningStates())
                    it.complianceRule = MultipleRomConstraint.ComplianceRuleType.ONLY_IF_SAME_DIRECTION_RULE
                    // Here setDirectionDetermined is called, where the positive-side preset calls
                    // setIncludeOnCode.
                    it.setDirectionDetermined()
                    // Same order 2 as the positive-side hip-rotation preset.
                    it.order = 2
                }
    },

    /**
     * Uses the absolute rotation code, so a single 45..135 band covers either side. The state
     * range of 35..145 is 10 wider on each side and is listed for four states.
     */
    OPTICAL_FACING_SIDEWAYS {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.FULL_TRUNK_ROTATION_GLOBAL_ABS)
                .setMinimum(45F)
                .setMaximum(135F)
                .withFeedbackTask(TaskCode.FRAMING_SIDEWAYS)
                .addDomainTask(TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55F))
                .addStateTasks(
                    Range2(35F, 145F),
                    State.IN_INITIAL_POSITION,
                    State.RUNNING,
                    State.RUNNING_WITH_MIN_CORRECT_MOVEMENT,
                    State.HOLD
                )
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Same band, state tasks, timing and order as OPTICAL_FACING_SIDEWAYS, but on
     * OPTICAL_FULL_TRUNK_ROTATION and without the DOWNWARD_TORSO_INCLINATION domain task.
     */
    OPTICAL_FRAMING_FACING_SIDEWAYS_TRUNK_NOT_VERTICAL {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.OPTICAL_FULL_TRUNK_ROTATION)
                .setMinimum(45F)
                .setMaximum(135F)
                .addStateTasks(Range2(35F, 145F), State.IN_INITIAL_POSITION, State.RUNNING, State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, State.HOLD)
                .withFeedbackTask(TaskCode.FRAMING_SIDEWAYS)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },
    /**
     * Uses the signed rotation code, so only 45..135 matches: a reading of -90 falls outside this
     * band. There is no feedback task, unlike OPTICAL_FACING_SIDEWAYS.
     */
    OPTICAL_FACING_RIGHT_SIDE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.FULL_TRUNK_ROTATION_GLOBAL)
                .setMaximum(135F)
                .setMinimum(45F)
                .addDomainTask(TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55F))
                .addStateTasks(Range2(35F, 145F), State.IN_INITIAL_POSITION, State.RUNNING, State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, State.HOLD)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Signed side-dependent rotation of 45..135 with a state range of 35..145. This preset is the
     * exact mirror of OPTICAL_FACING_OPPOSITE_SIDE.
     */
    OPTICAL_FACING_EXERCISE_SIDE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.SIDE_DEPENDANT_TRUNK_ROTATION)
                .setMinimum(45F)
                .setMaximum(135F)
                .addDomainTask(TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55F))
                .addStateTasks(Range2(35F, 145F), State.IN_INITIAL_POSITION, State.RUNNING, State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, State.HOLD)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .setIncludeOnCode()
                .also { it.order = -1 }
    },

    /**
     * Negation of the exercise-side preset: the band is -135..-45 and the state range is
     * -145..-35. The domain task, timing, include flag and order are the same.
     */
    OPTICAL_FACING_OPPOSITE_SIDE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.SIDE_DEPENDANT_TRUNK_ROTATION)
                .setMinimum(-135F)
                .setMaximum(-45F)
                .addDomainTask(TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55F))
                .addStateTasks(Range2(-145F, -35F), State.IN_INITIAL_POSITION, State.RUNNING, State.RUNNING_WITH_MIN_CORRECT_MOVEMENT, State.HOLD)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .setIncludeOnCode()
                .also { it.order = -1 }
    },

    /**
     * Signed band of -45..45 with the FRAMING_FORWARD feedback task and no state tasks, so only
     * the domain task conditions it.
     */
    OPTICAL_FACING_FORWARDS {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.FULL_TRUNK_ROTATION_GLOBAL)
                .withFeedbackTask(TaskCode.FRAMING_FORWARD)
                .setMinimum(-45F)
                .setMaximum(45F)
                .addDomainTask(TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55F))
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Absolute lying heading of 45..135, used with a domain task of 55..125 on
     * UPRIGHT_TORSO_INCLINATION.
     */
    OPTICAL_LYING_FACING_SIDEWAYS {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.LYING_TRUNK_HEADING_GLOBAL_ABS)
                .setMinimum(45F)
                .setMaximum(135F)
                .addDomainTask(TaskCode.UPRIGHT_TORSO_INCLINATION, Range2(55F, 125F))
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Only a task code and a band are set. Order, evaluation timing and flags are left at the
     * builder's defaults.
     */
    CV_SIDE_LYING_FACING_FORWARD {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.CV_CHEST_Z_VERTICALITY)
                .setMinimum(65F)
                .setMaximum(135F)
    },

    /**
     * Shares the 65 boundary with CV_SIDE_LYING_FACING_FORWARD: this preset sets only a maximum of
     * 65, where that one starts at a minimum of 65.
     */
    OPTICAL_LYING_BELLY_DOWN {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.CV_CHEST_Z_VERTICALITY)
                .setMaximum(65F)
                .addDomainTask(TaskCode.LYING_TRUNK_HEADING_GLOBAL_ABS, Range2(45F, 135F))
                .addDomainTask(TaskCode.UPRIGHT_TORSO_INCLINATION, Range2(55F, 125F))
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Sets only a maximum of 45 on a 2D torso-and-upper-leg code, with no domain tasks.
     */
    CV_LYING_BELLY_DOWN {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.CV_LYING_CAMERA_2D_TORSO_AND_UPPER_LEG_INCLINATION_BELLY_DOWN)
                .setMaximum(45F)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Same main code and maximum of 65 as OPTICAL_LYING_BELLY_DOWN. Here the heading check and an
     * upper-leg check are added as MultipleRomConstraint tasks under
     * ALL_COMPLIANT_VERIFICATION_RULE instead of as domain tasks.
     */
    OPTICAL_LYING_SIDEWAYS_BELLY_DOWN {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = MultipleRomConstraint.Builder().setTaskCode(TaskCode.CV_CHEST_Z_VERTICALITY)
                .setMaximum(65F)
                .also {
                    // Heading range of 45..135, matching the domain task used in
                    // OPTICAL_LYING_BELLY_DOWN.
                    it.addTask(TaskCode.LYING_TRUNK_HEADING_GLOBAL_ABS, Range2(45F, 135F))
                    // Range2.atLeast(60F) gives the upper-leg task a lower limit only.
                    it.addTask(TaskCode.CV_CAMERA_SIDEWAYS_UPPER_LEG_VERTICALITY_SIDE_INDEPENDENT, Range2.atLeast(60F))
                    // ALL_COMPLIANT_VERIFICATION_RULE is the rule under which the main band and
                    // both added tasks are combined.
                    it.complianceRule = MultipleRomConstraint.ComplianceRuleType.ALL_COMPLIANT_VERIFICATION_RULE
                }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },
    /**
     * Same heading band of 45..135 and the same upper-leg task as
     * OPTICAL_LYING_SIDEWAYS_BELLY_DOWN, but without the chest-verticality limit.
     */
    OPTICAL_LYING_SIDEWAYS {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = MultipleRomConstraint.Builder()
                    .setTaskCode(TaskCode.LYING_TRUNK_HEADING_GLOBAL_ABS)
                    .setMinimum(45F)
                    .setMaximum(135F)
                    .also {
                        // The only added task: upper-leg verticality of at least 60.
                        it.addTask(TaskCode.CV_CAMERA_SIDEWAYS_UPPER_LEG_VERTICALITY_SIDE_INDEPENDENT, Range2.atLeast(60F))
                        // The main heading band and the upper-leg task are combined under
                        // ALL_COMPLIANT_VERIFICATION_RULE.
                        it.complianceRule = MultipleRomConstraint.ComplianceRuleType.ALL_COMPLIANT_VERIFICATION_RULE
                    }
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    .also { it.order = -1 }
    },
    /**
     * Signed lying heading of 45..135. It is the mirror of OPTICAL_LYING_FACING_OPPOSITE_SIDE and
     * has the same 55..125 domain task.
     */
    OPTICAL_LYING_FACING_EXERCISE_SIDE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING)
                .setMinimum(45F)
                .setMaximum(135F)
                .addDomainTask(TaskCode.UPRIGHT_TORSO_INCLINATION, Range2(55F, 125F))
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /**
     * Negation of the exercise-side lying band: -135..-45.
     */
    OPTICAL_LYING_FACING_OPPOSITE_SIDE {
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = RomConstraint.ConstraintBuilder().setTaskCode(TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING)
                .setMinimum(-135F)
                .setMaximum(-45F)
                .addDomainTask(TaskCode.UPRIGHT_TORSO_INCLINATION, Range2(55F, 125F))
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .also { it.order = -1 }
    },

    /************************************************************************************************
     * NOTE: TEMPLATES OF VISION CONSTRAINTS ONLY BELOW
     ************************************************************************************************/

    NO_LANDMARKS_INVALID_CONSTRAINT {
        // Has no angle band: VisionUtils.TaskCode.BODY_NONE is used together with NO_LANDMARKS as
        // an invalid input status, and FRAMING is used as feedback.
        override val builder: Constraint.ConstraintBuilder<*, *>
            get() = VisionConstraint.ConstraintBuilder()
                .setTaskCode(VisionUtils.TaskCode.BODY_NONE)
                .also { it.setInvalidStatuses(VisionInputStatus.NO_LANDMARKS) }
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .withFeedbackTask(TaskCode.FRAMING)
                .also {
                    // leadTime is given as 2f. Its unit is defined by VisionConstraint.
                    it.leadTime = 2f
                    // Int.MIN_VALUE / 2 is -1073741824, far below the -1 that is the next lowest
                    // order here. Because it is halved, subtracting up to 1073741824 from it still
                    // stays within Int range.
                    it.order = Int.MIN_VALUE / 2
                }
    };

    /**
     * Each constant overrides this with a getter. A new builder is therefore built on every read,
     * and changes made through getWithChanges stay out of later calls.
     */
    abstract val builder: Constraint.ConstraintBuilder<*, *>

    /**
     * Reads builder once, runs changes on that fresh instance, and builds it. The lambda sees the
     * star-projected base builder type, so only members declared there can be reached without a
     * cast. If changes throws, no constraint is built.
     */
    fun getWithChanges(changes: (Constraint.ConstraintBuilder<*, *>)->Unit): Constraint<*> {
        return builder.apply(changes)
            .build()
    }

    /**
     * Passes an empty lambda, so the result is the preset exactly as its builder getter defines
     * it.
     */
    fun get(): Constraint<*> {
        return getWithChanges {}
    }
}
