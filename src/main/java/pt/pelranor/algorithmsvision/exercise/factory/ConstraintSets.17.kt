package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Percentage2
import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import utils.ConstraintArrays

/**
 * Builders that assemble constraint sets. Lower priority slots are filled first, and each
 * sub-builder receives the slot range it may use.
 */
object ConstraintSets {

    @JvmStatic
    fun buildUprightSet(useTrunk: Boolean): Constraint.ConstraintSet {
        // Slots 1 to 12 go to framing and visibility sub-sets. The ROM constraints below take
        // orders -1, -2 and 15 to 18, so they do not collide with those slots.
        val set = Constraint.ConstraintSet(0)
        val margin = FrameMargin.ZERO
        set.addAll(buildFramingSet(1, 1, margin))
        set.addAll(buildVisibilityRangeSet(EvaluationTiming.INITIAL_ALWAYS, 1.0f, 1.0f, 2, 4))
        set.addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ALWAYS, 1.25f, 5, 7))
        set.addAll(buildThresholdVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1.25f, 8, 10))
        set.addAll(buildMarginFramingSet(11, 12, margin))
        // This is the set's own list, not a copy, so every addAll on it below ends up in the
        // returned set.
        val constraints = set.constraints
        // This is the strict 45 to 135 trunk-rotation check, used only while the initial position
        // is judged.
        val sidewaysInitialBuilder = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.OPTICAL_FULL_TRUNK_ROTATION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
            .addDomainTask(RomUtils.TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55.0f*1.0))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .setOrder(-1)
        // The running variant below keeps the same 45 to 135 bounds, but in the listed states it
        // widens them to 35 to 145. This leaves 10 degrees of slack each way once the exercise has
        // started.
        constraints.addAll(ConstraintArrays.asList(sidewaysInitialBuilder.build()))
        // Wider range applied only in the listed states
        val sidewaysRunningBuilder = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.OPTICAL_FULL_TRUNK_ROTATION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
            .addDomainTask(RomUtils.TaskCode.DOWNWARD_TORSO_INCLINATION, Range2.atLeast(55.0f))
            .setRangeInStates(
                Range2(35.0f, 145.0f),
                StateMachine.State.IN_INITIAL_POSITION,
                StateMachine.State.RUNNING,
                StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT,
                StateMachine.State.HOLD
            )
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .setLagTime(0.3f)
            .restrictToRunningStates()
            .setOrder(-2)
        constraints.addAll(ConstraintArrays.asList(sidewaysRunningBuilder.build()))
        set.addAll(emptySet())
        // The two branches differ only in excludeState(RUNNING). Both keep order 15, so exactly
        // one inclination constraint takes that slot.
        if (useTrunk){
            val trunkRotationBuilder = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-25f)
                .setMaximum(25f)
                .setOrder(15)
                .excludeState(StateMachine.State.RUNNING)
                .setDirectionDetermined()
            constraints.addAll(ConstraintArrays.asList(trunkRotationBuilder.build()))
        }
        else{
            val trunkRotationBuilder = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.TORSO_FRONT_BACK_INCLINATION)
                .setMinimum(-25f)
                .setMaximum(25f)
                .setOrder(15)
                .setDirectionDetermined()
            constraints.addAll(ConstraintArrays.asList(trunkRotationBuilder.build()))
        }
        constraints.addAll(
            ConstraintArrays.asList(
                ConstraintPool.UPRIGHT_POSTURE_LEFT_RIGHT_LOOSE_FACING_SIDEWAYS.getWithChanges {
                    // The pooled left/right posture check is limited to running states exactly
                    // when the trunk constraint above skips RUNNING.
                    it.restrictToRunningStates = useTrunk
                })
        )
        // This check only applies inside its domain: hip hyperextension between -25 and 60, knee
        // visibility of at least 0.7 and a closer-side value of at least 180. Outside that domain
        // it is not checked.
        val legProportionBuilder = RomConstraint.ConstraintBuilder()
            .withTask(RomUtils.TaskCode.CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST)
            .withFeedbackTask(RomUtils.TaskCode.HIP_ABDUCTION)
            .setAutoMargin(false)
            .setMinimum(1.1f)
            .addDomainTask(RomUtils.TaskCode.OPTICAL_HIP_HYPEREXTENSION, Range2(-25.0, 60.0))
            .addDomainTask(RomUtils.TaskCode.KNEE_VISIBILITY, Range2.atLeast(0.7))
            .addDomainTask(RomUtils.TaskCode.THIS_SIDE_HIP_IS_CLOSER, Range2.atLeast(180.0))
            .setLagTime(0.2f)
            .setOrder(17)
            .finalizeSettings()
        constraints.addAll(ConstraintArrays.asList(legProportionBuilder.build()))
        val kneeFlexionBuilder = RomConstraint.ConstraintBuilder()
            .withTask(RomUtils.TaskCode.KNEE_FLEXION_VERT_NO_ACCURACY)
            .setLagTime(0.5f)
            .setMaximum(50.0f)
            .addDomainTask(RomUtils.TaskCode.UPPER_LOWER_LEG_PRONATION, Range2(60.0))
            .withFeedbackTask(RomUtils.TaskCode.KNEE_FLEXION)
            .setOrder(18)
            .finalizeSettings()
        constraints.addAll(ConstraintArrays.asList(kneeFlexionBuilder.build()))
        return set
    }


    @JvmStatic
    fun buildTaskSet(task : RomTask): Constraint.ConstraintSet {
        val romTaskConstraintFront = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.CV_FOREARM_VERTICALITY)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f*1.0))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .setOrder(12)

        val romTaskConstraint = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.CV_WORLD_UPPER_ARM_VERTICALITY)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setMinimum(45.0f)
            .setMaximum(135.0f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            .setOrder(13)

        // From here, each base constraint has an override twin. The base uses
        // Range2.upTo(targetRom) and the override uses Range2.atLeast(targetRom), so the pair
        // splits at the target.
        val shouldersFlexionConstraintBuilder = RomConstraint.NoProjectionConstraintBuilder()
            .withTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setShiftedSymmetric(40.0f)
            .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(14)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Override variants apply once the target range of motion is reached
        val shouldersFlexionOverrideConstraintBuilder = RomConstraint.NoProjectionConstraintBuilder()
            .setOverridesEvaluation()
            .withTask(RomUtils.TaskCode.CV_WORLD_SHOULDER_FLEXION_CONSTRAINT)
            .withFeedbackTask(RomUtils.TaskCode.LYING_SHOULDER_ABDUCTION)
            .setShiftedSymmetric(40.0f)
            .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .addShiftedRomTask(
                RomBasedComplianceIntervalControlTask.RCTB3(
                    RomBasedComplianceIntervalControlTask.create()
                        .withTaskCode(task.taskCode)
                        .withInterval(Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.lastRom-task.getParameters(
                            ExecutionDirection.POSITIVE)!!.targetRom))
                )
                    .withRange(-65f, 65f)
            )
            .setOrder(15)

            .setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            .setDirectionDetermined()

        val shoulderFlexionBuilder = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setMaximum(60f)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .setOrder(16)
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        val shoulderFlexionOverrideBuilder = RomConstraint.ConstraintBuilder().withTask(RomUtils.TaskCode.CV_ELBOW_FLEXION_CAMERA_PROJECTED)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setMaximum(60f)
            .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(17)

        val forearmUpperProportionBuilder = RomConstraint.ConstraintBuilder()
            .withTask(RomUtils.TaskCode.CV_CAMERA_FOREARM_UPPER_ARM_PROPORTION)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setMinimum(0.5f)
            .setAutoMargin(false)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(18)
            .addDomainTask(task.taskCode, Range2.upTo(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Once the target is reached, the minimum proportion loosens from 0.5 to 0.3, with a 0.2
        // lag.
        val forearmUpperProportionOverrideBuilder = RomConstraint.ConstraintBuilder()
            .withTask(RomUtils.TaskCode.CV_CAMERA_FOREARM_UPPER_ARM_PROPORTION)
            .withFeedbackTask(RomUtils.TaskCode.ELBOW_FLEXION)
            .setLagTime(0.2f)
            .setMinimum(0.3f)
            .setAutoMargin(false)
            .addDomainTask(RomUtils.TaskCode.ELBOW_VISIBILITY, Range2.atLeast(0.7f))
            .setOrder(19)
            .addDomainTask(task.taskCode, Range2.atLeast(task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom))

        // The set is created only after all builders are configured. Those builders read task
        // parameters, so a missing direction fails before anything is added.
        val set = Constraint.ConstraintSet(0)
        val constraints = set.constraints
        constraints.addAll(
            ConstraintArrays.asList(
                ConstraintPool.LYING_POSTURE_AVOID_ROTATION.getWithChanges {
                    // The pooled lying-posture constraint is given slots 1 to 5 (end = 1 + 4).
                    it.start = 1
                    it.end = 1 + 4
                })
        )
        // Framing features (is orientation adequate?)
        set.addAll(
            createFramingSetWithMargin(
                2,
                FrameMargin(-0.35, 0.0, -0.2, -0.2)
            )
        )
        // Constraints are added in the same sequence as their orders, 12 to 19.
        constraints.addAll(ConstraintArrays.asList(romTaskConstraintFront.build()))
        constraints.addAll(ConstraintArrays.asList(romTaskConstraint.build()))
        constraints.addAll(ConstraintArrays.asList(shouldersFlexionConstraintBuilder.build()))
        constraints.addAll(ConstraintArrays.asList(shouldersFlexionOverrideConstraintBuilder.build()))
        constraints.addAll(ConstraintArrays.asList(shoulderFlexionBuilder.build()))
        constraints.addAll(ConstraintArrays.asList(shoulderFlexionOverrideBuilder.build()))
        constraints.addAll(ConstraintArrays.asList(forearmUpperProportionBuilder.build()))
        constraints.addAll(ConstraintArrays.asList(forearmUpperProportionOverrideBuilder.build()))
        return set
    }

    @JvmStatic
    fun buildVisibilitySet(
        evaluationTimingForVisibility: EvaluationTiming,
        visibilityPercentageWithin0and1: Float,
        minPriority: Int,
        maxPriority: Int
    ): Constraint.ConstraintSet{
        // The set starts from the feet-margin framing set at minPriority, and feet visibility is
        // appended to that same list.
        val set = framingFeetMarginSet(minPriority)
        var currentPriorityList = set.constraints
        val feetVisibilityBuilder = (VisionConstraint.ConstraintBuilder()
            .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
            .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
            .setRange(Percentage2.FromValue(0.5f, Float.MAX_VALUE.toDouble()))
            .setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND)
            .setEvaluationTiming(evaluationTimingForVisibility)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(visibilityPercentageWithin0and1), RomUtils.TaskCode.FRAMING_FEET)
            .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
            .addDomainTask(RomUtils.TaskCode.SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
            .setOrder(minPriority+2))

        // EXECUTION_ONLY limits the check to running states, and INITIAL_ONLY limits it to active
        // states. Any other timing leaves the states unrestricted.
        when (evaluationTimingForVisibility){
            EvaluationTiming.EXECUTION_ONLY -> {
                currentPriorityList.addAll(ConstraintArrays.asList(feetVisibilityBuilder.restrictToRunningStates().build()))
            }
            EvaluationTiming.INITIAL_ONLY -> {
                currentPriorityList.addAll(ConstraintArrays.asList(feetVisibilityBuilder.restrictToActiveStates().build()))
            }
            else -> {
                currentPriorityList.addAll(ConstraintArrays.asList(feetVisibilityBuilder.build()))
            }
        }
        // This runs after the feet constraint is added, so the count includes it when checked
        // against minPriority..maxPriority.
        checkPriorityRange(
            currentPriorityList.size,
            minPriority,
            maxPriority
        )
        return set
    }
}
