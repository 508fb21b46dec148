/*
 * Immutable exercise metadata assembled through the nested Builder. Callers fill the builder's
 * public fields or call its setters, then call build. build checks one task-count rule and passes
 * the builder to the constructor, which copies each field once. Exercise and ExerciseType later
 * read the type, setup, task arrays and main task index from the built object.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.body.landmarkanalyser.PoseModel
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineInfo

/**
 * This class holds all metadata about an exercise required to execute and analyse it.
 */
class ExerciseInfo(builder: Builder) {

    val id: Int
    val sessionType: SessionType?
    val setupType: SetupType?
    val position: Position?
    val exerciseType: ExerciseType?
    val memberOrientation: MemberOrientation?
    val motorTasks: Array<MotorTask<*>>
    /**
     * Tasks for the other body side. Exercise appends them after motorTasks, and ExerciseType
     * picks from this array when the main task index's main flag is true.
     */
    val oppositeSideMotorTasks: Array<MotorTask<*>>
    val mainMotorTaskIndex: MainMotorTaskIndex?
    val initialPosition: InitialPosition?
    val executionBuilder: Execution.Builder?
    val poseModel: PoseModel?
    val stateMachineInfo: StateMachineInfo?

    init {
        // A snapshot of the builder: later assignments on the builder do not change these fields,
        // but both task arrays are the same array objects the builder held.
        id = builder.id
        sessionType = builder.sessionType
        setupType = builder.setupType
        position = builder.position
        exerciseType = builder.exerciseType
        memberOrientation = builder.memberOrientation
        motorTasks = builder.motorTasks
        oppositeSideMotorTasks = builder.oppositeSideMotorTasks
        mainMotorTaskIndex = builder.mainMotorTaskIndex
        initialPosition = builder.initialPosition
        executionBuilder = builder.executionBuilder
        poseModel = builder.poseModel
        stateMachineInfo = builder.stateMachineInfo
    }


    /**
     * Mutable collector. Each field is a public JVM field, so Java callers can set it directly;
     * setters cover only some of the fields.
     */
    class Builder {

        @JvmField var sessionType: SessionType? = null
        @JvmField var setupType: SetupType? = null
        @JvmField var position: Position? = null
        @JvmField var exerciseType: ExerciseType? = null
        @JvmField var memberOrientation: MemberOrientation? = null
        @JvmField var mainMotorTaskIndex: MainMotorTaskIndex? = null
        @JvmField var initialPosition: InitialPosition? = null
        /**
         * Read only by build's check. setExerciseType writes this field, while init writes
         * exerciseType.
         */
        @JvmField var validationExerciseType: ExerciseType? = null
        @JvmField var executionBuilder: Execution.Builder? = null
        @JvmField var stateMachineInfo: StateMachineInfo? = null
        @JvmField var poseModel: PoseModel? = null
        @JvmField var id: Int = 0
        /**
         * Both task arrays default to empty, so build and Exercise never see a null task list.
         */
        @JvmField var motorTasks: Array<MotorTask<*>> = arrayOf()
        @JvmField var oppositeSideMotorTasks: Array<MotorTask<*>> = arrayOf()

        fun setInitialPosition(condition: InitialPosition) {
            this.initialPosition = condition
        }

        fun setExerciseType(type: ExerciseType) {
            this.validationExerciseType = type
        }

        fun build(): ExerciseInfo {

            // Rejects UNIARTICULAR when both arrays together hold more than one task: 1 main + 1
            // opposite = 2 throws, while 1 + 0 and 0 + 0 pass.
            if (validationExerciseType == ExerciseType.UNIARTICULAR) {
                if (motorTasks.size + oppositeSideMotorTasks.size > 1) {
                    throw RuntimeException("UNIARTICULAR exercises cannot have multiple motor tasks")
                }
            }

            return ExerciseInfo(this)
        }

        fun setMotorTasks(motorTasks: Array<MotorTask<*>>) {
            this.motorTasks = motorTasks
        }

        fun setOppositeSideMotorTasks(oppositeSideMotorTasks: Array<MotorTask<*>>) {
            this.oppositeSideMotorTasks = oppositeSideMotorTasks
        }

        fun setExecutionBuilder(builder: Execution.Builder?) {
            this.executionBuilder = builder
        }

        fun setPoseModel(poseModel: PoseModel?) {
            this.poseModel = poseModel
        }

        /**
         * Sets the identity and classification fields in a single call.
         */
        fun init(
            name: String,
            id: Int,
            sessionType: SessionType,
            setupType: SetupType,
            position: Position,
            exerciseType: ExerciseType,
            memberOrientation: MemberOrientation,
        ) {
            this.id = id
            this.sessionType = sessionType
            this.setupType = setupType
            this.position = position
            this.exerciseType = exerciseType
            this.memberOrientation = memberOrientation
        }

        fun setMainMotorTaskIndex(index: MainMotorTaskIndex?) {
            this.mainMotorTaskIndex = index
        }

        fun setStateMachineInfo(stateMachineInfo: StateMachineInfo?) {
            this.stateMachineInfo = stateMachineInfo
        }
    }
}
