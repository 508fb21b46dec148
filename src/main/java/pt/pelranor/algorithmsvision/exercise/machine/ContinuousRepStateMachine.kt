/*
 * Runs a continuous-repetition exercise on top of `StateMachineExecution`. It turns execution
 * events, constraint feedback, announcements and finished repetitions into state changes
 * (`setState`, `addEvent`) and publishes movement event objects to each listener. Every event
 * carries the body packet's input timestamp, the exercise id and the pause count.
 * `repetitionCount` counts finished repetitions since the last `resetVisualCues`. It decides when
 * a block of `startingRepetition` repetitions completes and how the next start event is numbered.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import geometry.Percentage2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionListener
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementData
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementData
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionData
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbData
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementData
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.StartMovementData
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent

class ContinuousRepStateMachine(
    instance: Instance,
    execution: Execution,
    stateMachineInfo: StateMachineInfo,
    quantificationListener: MovementQuantificationListener
) : StateMachineExecution(instance, execution, stateMachineInfo, quantificationListener) {
    // Emits movement events to the quantification listeners
    val tag: String = this::class.simpleName.orEmpty()

    /**
     * Number of repetitions finished since the last reset. `resetVisualCues` sets it back to 0,
     * and that reset also happens after a wrong limb or wrong direction.
     */
    private var repetitionCount: Int = DEFAULT_REPETITION_COUNT

    companion object {
        private const val DEFAULT_REPETITION_COUNT = 0
    }

    /**
     * Logs the map's `toString` form, `{event=created}`, under the class's simple name.
     */
    init {
        Logger.instance.infoLazy(tag) {
            mapOf("event" to "created").toString()
        }
    }

    /**
     * Extends the base reset by zeroing the repetition count, so any caller that clears cues also
     * restarts repetition numbering.
     */
    override fun resetVisualCues() {
        super.resetVisualCues()
        repetitionCount = DEFAULT_REPETITION_COUNT
    }

    /**
     * Side changes are ignored by this machine.
     */
    override fun onSidesChanged(
        repetitionPercentage: Percentage2,
        preRepetitionPercentage: Percentage2
    ) = Unit

    @Suppress("detekt.CyclomaticComplexMethod")
    override fun onEvent(event: ExecutionListener.Event) {
        // With feedback disabled, a wrong limb or wrong direction stops the execution outright,
        // and no state change or listener event follows.
        if (!feedbackEnabled && (
                event == ExecutionListener.Event.MOVED_WRONG_LIMB ||
                    event == ExecutionListener.Event.WRONG_DIRECTION
                )
        ) {
            forceStop()
            return
        }
        when (event) {
            // Only acts outside idle states: it records the event, clears cues (zeroing the count)
            // and moves to BETWEEN_REPETITIONS_WRONG before notifying listeners.
            ExecutionListener.Event.MOVED_WRONG_LIMB -> {
                if (!state.isIdle) {
                    addEvent(StateMachine.Event.MOVED_WRONG_LIMB_EVENT)
                    resetVisualCues()
                    setState(StateMachine.State.BETWEEN_REPETITIONS_WRONG)
                    Logger.instance.debugLazy(tag) { mapOf("state" to "BETWEEN_REPETITIONS_WRONG").toString() }
                    // The `as Int` casts throw if the exercise manager, exercise, info, id or
                    // pause count is null, so listeners here need a running exercise.
                    listeners.forEach {
                        it.onMovementEvent(
                        IncorrectLimbEvent(
                            instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                            instance.exerciseManager?.exercise?.info?.id as Int,
                            IncorrectLimbData(
                                instance.exerciseManager?.pauseCount as Int,
                                executionSide.toString().lowercase()
                            )
                        )
                    )
                    }
                }
            }
            ExecutionListener.Event.WRONG_DIRECTION -> {
                if (!state.isIdle) {
                    addEvent(StateMachine.Event.MOVED_WRONG_DIRECTION_EVENT)
                    resetVisualCues()
                    setState(StateMachine.State.BETWEEN_REPETITIONS_WRONG)
                    Logger.instance.debugLazy(tag) { mapOf("state" to "BETWEEN_REPETITIONS_WRONG").toString() }
                    // Unlike the wrong-limb branch, this one also passes the event to the base
                    // class after the state change and before listeners are told.
                    super.onEvent(event)
                    listeners.forEach {
                        it.onMovementEvent(
                        IncorrectDirectionEvent(
                            instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                            instance.exerciseManager?.exercise?.info?.id as Int,
                            IncorrectDirectionData(
                                instance.exerciseManager?.pauseCount as Int,
                                executionDirection.toString().lowercase()
                            )
                        )
                    )
                    }
                }
            }
            else -> Unit
        }
    }

    @Suppress("detekt.CyclomaticComplexMethod")
    override fun onFeedback(constraintId: String) {
        // Outside idle states, a constraint violation is recorded with its constraint id, reported
        // with a fixed 100.0 value, and then `advanceExecutionSide(true)` is called.
        if (!state.isIdle) {
            addEvent(StateMachine.Event.WRONG_MOVEMENT_EVENT, constraintId)
            Logger.instance.debugLazy(tag) { mapOf("event" to "WRONG_MOVEMENT_EVENT").toString() }
            listeners.forEach {
                it.onMovementEvent(
                IncorrectMovementEvent(
                    instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                    instance.exerciseManager?.exercise?.info?.id as Int,
                    IncorrectMovementData(
                        constraintId,
                        instance.exerciseManager?.pauseCount as Int,
                        100.0
                    )
                )
            )
            }
            advanceExecutionSide(true)
        }
    }

    @Suppress("detekt.CyclomaticComplexMethod")
    override fun onAnnounce(constraintId: String) {
        // Only notifies listeners that the incorrect movement ended; state and recorded events are
        // left unchanged.
        if (!state.isIdle) {
            Logger.instance.debugLazy(tag) { mapOf("event" to "END_OF_WRONG_MOVEMENT_EVENT").toString() }
            listeners.forEach {
                it.onMovementEvent(
                EndOfIncorrectMovementEvent(
                    instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                    instance.exerciseManager?.exercise?.info?.id as Int,
                    EndOfIncorrectMovementData(
                        instance.exerciseManager?.pauseCount as Int,
                        constraintId
                    )
                )
            )
            }
        }
    }

    /**
     * No work is needed when the machine starts.
     */
    override fun onStart() = Unit

    @Suppress("detekt.CyclomaticComplexMethod")
    override fun resetWrongDirectionCount() {
        // Fails fast when no execution direction is set
        executionDirection!!
        if (!state.isIdle) {
            // The count is incremented before the modulo test. With `startingRepetition` = 3,
            // repetitions 1 and 2 send an `EndOfMovementEvent` with counts 1 and 2, and repetition
            // 3 gives 3 % 3 == 0, which ends the block. A `startingRepetition` of 0 makes the
            // modulo throw.
            repetitionCount++
            addEvent(StateMachine.Event.FINISHED_EVENT)
            logStatus()
            if (repetitionCount % stateMachineInfo.startingRepetition == 0) {
                notifyEndOfMovement()
                advanceExecutionSide(false)
                wrongDirectionCount = 0
                // On a stop request, clearing cues also zeroes the count before entering
                // BETWEEN_REPETITIONS_CORRECT; otherwise only the feedback state is reset and
                // counting continues.
                if (stateMachineInfo.stopRequested) {
                    resetVisualCues()
                    setState(StateMachine.State.BETWEEN_REPETITIONS_CORRECT)
                } else {
                    resetFeedbackState()
                }
            } else {
                // Mid-block repetitions send an empty string and the fixed values 0.0 and 100.0,
                // together with the current count and `constraintData`.
                listeners.forEach {
                    it.onMovementEvent(
                    EndOfMovementEvent(
                        instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                        "",
                        instance.exerciseManager?.exercise?.info?.id as Int,
                        EndOfMovementData(
                            instance.exerciseManager?.pauseCount as Int,
                            repetitionCount,
                            0.0,
                            100.0,
                            constraintData
                        )
                    )
                )
                }
                Logger.instance.debugLazy(tag) { mapOf("event" to "END_OF_MOVEMENT_EVENT").toString() }
            }
        }
    }

    /**
     * Always enters IN_INITIAL_POSITION, then announces the next repetition as count + 1. After 2
     * finished repetitions it sends 3, but right after a reset it sends 0 rather than 1. Both
     * branches are otherwise identical "repositioning" events.
     */
    override fun enterInitialPosition() {
        setState(StateMachine.State.IN_INITIAL_POSITION)
        if (repetitionCount != 0) {
            listeners.forEach {
                it.onMovementEvent(
                StartMovementEvent(
                    instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                    "",
                    instance.exerciseManager?.exercise?.info?.id as Int,
                    eventData = StartMovementData(
                        instance.exerciseManager?.pauseCount as Int,
                        repetitionCount + 1,
                        executionSide.toString().lowercase(),
                        executionDirection.toString().lowercase(),
                        "repositioning",
                        execution.getFacing(),
                        execution.getSideOrientation(),
                    )
                )
            )
            }
        } else {
            listeners.forEach {
                it.onMovementEvent(
                StartMovementEvent(
                    instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString(),
                    "",
                    instance.exerciseManager?.exercise?.info?.id as Int,
                    eventData = StartMovementData(
                        instance.exerciseManager?.pauseCount as Int,
                        0,
                        executionSide.toString().lowercase(),
                        executionDirection.toString().lowercase(),
                        "repositioning",
                        execution.getFacing(),
                        execution.getSideOrientation(),
                    )
                )
            )
            }
        }
    }
}
