/*
 * Names each kind of exercise state machine, and each constant builds its own
 * StateMachineExecution implementation from the same four arguments. getNew is the entry point: it
 * checks the nullable execution and info, calls the constant's create, and wraps the result in a
 * StateMachine. isBilateral reports a fixed subset of the kinds.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.exercise.execution.Execution

enum class StateMachineType {

    ROM_REP_NO_REP{
        override fun create(
            instance: Instance,
            execution: Execution,
            stateMachineInfo: StateMachineInfo,
            iExecution: MovementQuantificationListener
        ): StateMachineExecution {
            return OverRomStateMachine(instance, execution, stateMachineInfo, iExecution)
        }
    },
    REPS_PER_TIME {
        override fun create(
            instance: Instance,
            execution: Execution,
            stateMachineInfo: StateMachineInfo,
            iExecution: MovementQuantificationListener
        ): StateMachineExecution {
            return RepsPerTimeStateMachine(instance,execution, stateMachineInfo, iExecution)
        }
    },
    CONTINUOUS_REPS {
        override fun create(
            instance: Instance,
            execution: Execution,
            stateMachineInfo: StateMachineInfo,
            iExecution: MovementQuantificationListener
        ): StateMachineExecution {
            return ContinuousRepStateMachine(instance, execution, stateMachineInfo, iExecution)
        }
    },
    ISOMETRIC {
        override fun create(
            instance: Instance,
            execution: Execution,
            stateMachineInfo: StateMachineInfo,
            iExecution: MovementQuantificationListener
        ): StateMachineExecution {
            return IsometricStateMachine(instance, execution, stateMachineInfo, iExecution)
        }
    },
    FRAMING {
        override fun create(
            instance: Instance,
            execution: Execution,
            stateMachineInfo: StateMachineInfo,
            iExecution: MovementQuantificationListener
        ): StateMachineExecution {
            return FramingStateMachine(instance, execution, stateMachineInfo, iExecution)
        }
    },
    /**
     * The semicolon ends the constant list so that the members below can be declared in the enum
     * body.
     */
    ;

    /**
     * Being abstract, create forces every constant to supply its own factory. Its parameters are
     * non-null, so implementations receive arguments that getNew has already checked.
     */
    abstract fun create(
        instance: Instance,
        execution: Execution,
        stateMachineInfo: StateMachineInfo,
        iExecution: MovementQuantificationListener
    ): StateMachineExecution

    /**
     * Although execution and stateMachineInfo are nullable here, the !! operators throw a
     * NullPointerException if either is null, before any execution is created. Callers must
     * therefore supply both.
     */
    fun getNew(
        instance: Instance,
        execution: Execution?,
        stateMachineInfo: StateMachineInfo?,
        iExecution: MovementQuantificationListener
    ): StateMachine = StateMachine(
        create(instance, execution!!, stateMachineInfo!!, iExecution)
    )

    /**
     * Only ISOMETRIC, ROM_REP_NO_REP and CONTINUOUS_REPS return true, while REPS_PER_TIME and
     * FRAMING return false. A new constant returns false unless it is added to this check.
     */
    fun isBilateral(): Boolean = this == ISOMETRIC || this == ROM_REP_NO_REP || this == CONTINUOUS_REPS
}
