/*
 * Tracks an exercise repetition by repetition and ends each one on reaching full range, on a stop,
 * or on a return to the start. It also turns wrong-limb, wrong-direction, over-limit and
 * constraint feedback into movement events for every listener. Percentage updates enter through
 * onSidesChanged, which may rewrite the percentage and counts overflow frames into
 * accumulatedReps; once the value reaches 100 with the initial position checked, it calls
 * onEndOfRepetition itself, as do onStart and the STOPPED event. onEndOfRepetition ignores every
 * end while accumulatedReps is under repetitionLimit, so the overflow counting must run first.
 * startRunning clears the overflow state and completeRepetition clears wrongLimbSeen.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import app.metrics4.TwoKeysHashMap
import geometry.Percentage2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionListener
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.Event
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.State.BETWEEN_REPETITIONS_CORRECT
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.State.BETWEEN_REPETITIONS_WRONG
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution.EndOfRepetitionType
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementData
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionData
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbData
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementData
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent
import kotlin.math.max

/**
 * Ends a repetition at full range only after the overflow has lasted long enough. accumulatedReps
 * counts frames since the overflow began rather than repetitions, and is compared against
 * repetitionLimit.
 */
open class OverRomStateMachine(
    instance: Instance,
    execution: Execution,
    info: StateMachineInfo,
    listener: MovementQuantificationListener
) : StateMachineExecution(
    instance, execution, info, listener
) {

    /**
     * Reset to 0 by startRunning and by any percentage update that is not in overflow; while
     * repetitionLimit is positive, onEndOfRepetition drops every end of repetition until this
     * reaches the limit.
     */
    private var accumulatedReps: Int = 0
    /**
     * frameIndex of the first frame of the current overflow, or -1 when not in overflow.
     */
    private var overflowStartFrame: Int = -1
    /**
     * Set by the IN_MOVEMENT event and cleared by completeRepetition; a STOPPED event ends the
     * repetition only while it is true.
     */
    private var wrongLimbSeen: Boolean = false
    /**
     * Receives peakPercentage under the current direction and side each time onEndOfRepetition
     * accepts an end.
     */
    private val maxRomByDirectionAndSide = TwoKeysHashMap<ExecutionDirection, ExecutionSide, Float>()

    companion object {
        private val logTag = OverRomStateMachine::class.simpleName!!
    }

    init {
        Logger.instance.infoLazy(logTag) { "OUR STATE MACHINE INIT" }
    }

    /**
     * Clearing after super means the next repetition needs a new IN_MOVEMENT event before a
     * STOPPED event can end it.
     */
    final override fun completeRepetition() {
        super.completeRepetition()
        this.wrongLimbSeen = false
    }

    /**
     * Clearing the overflow tracking here keeps frames counted in an earlier run from meeting
     * repetitionLimit at once.
     */
    override fun startRunning() {
        super.startRunning()
        this.accumulatedReps = 0
        this.overflowStartFrame = -1
    }

    final override fun onEndOfRepetition(endOfRepetitionType: EndOfRepetitionType) {
        if (!state.isIdle) {
            // Returning here also skips super, so the end is dropped entirely. With
            // repetitionLimit 5 and an overflow begun at frame 100, an end at frame 102 sees
            // accumulatedReps 3 and is ignored; outside overflow accumulatedReps is 0, so
            // WENT_BACK and STOPPED ends are ignored too whenever the limit is positive. A limit
            // of 0 or less never blocks.
            if (accumulatedReps < stateMachineInfo.repetitionLimit)
               return

            val direction = execution.directionSequence.current()
            val s = execution.sideSequence.current()
            // The peak is read before advanceExecutionSide runs, so it is filed under the
            // direction and side of the repetition that just ended.
            maxRomByDirectionAndSide.put(direction, s, peakPercentage)

            addEvent(Event.FINISHED_EVENT)
            Logger.instance.debugLazy(logTag) { "OverROMStateMachine End of repetition" }
            resetVisualCues()
            setState(BETWEEN_REPETITIONS_CORRECT)
            notifyEndOfMovement()
            advanceExecutionSide(false)
        }
        // Also runs for idle states, where nothing above applies.
        super.onEndOfRepetition(endOfRepetitionType)
    }

    final override fun onFeedback(constraintId: String) {
        if (!state.isIdle) {
            // Each listener gets its own IncorrectMovementEvent carrying the constraint id, the
            // pause count and the current peakPercentage; nothing is sent while idle.
            addEvent(Event.WRONG_MOVEMENT_EVENT, constraintId)
            Logger.instance.debugLazy(logTag) { "FEEDBACK __$constraintId" }
            listeners.forEach {
                // With no body packet yet the timestamp becomes the string "null"; the !! calls
                // throw when the exercise manager or any link to the exercise id is missing.
                val inputTimestamp = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString()
                val exerciseId = instance.exerciseManager?.exercise?.info?.id!!
                val pauseCount = instance.exerciseManager?.pauseCount!!
                val data = IncorrectMovementData(constraintId, pauseCount, peakPercentage.toDouble())
                it.onMovementEvent(
                    IncorrectMovementEvent(
                        inputTimestamp,
                        exerciseId,
                        data
                    )
                )
            }
        }
    }

    final override fun onSidesChanged(
        repetitionPercentage: Percentage2,
        preRepetitionPercentage: Percentage2
    ) {

        var p = repetitionPercentage
        val preRepetitionValue = preRepetitionPercentage.clamped()
        val visualCueEnabled = stateMachineInfo.visualCueEnabled
        // With visual cues off and the pre-repetition value under 100, the incoming repetition
        // percentage is discarded and the pre-repetition value minus 80 is used, floored at 0: 90
        // gives 10, 70 gives 0.
        if (preRepetitionValue < 100f
            && !visualCueEnabled
        ) {
            val rawPercentage = preRepetitionPercentage.clamped() - 80f
            p = Percentage2(max(0f, rawPercentage))
        }
        val repetitionLimit = stateMachineInfo.repetitionLimit
        // Example with repetitionLimit 3 and an overflow first seen at frame 200: frames 200 and
        // 201 give 1 and 2 and are reported as NINETY_NINE, while frame 202 gives 3 and passes p
        // through unchanged.
        if (repetitionLimit > 0) {
            // Hold the percentage below full until the overflow has lasted long enough
            if (p.isOverflow()) {
                // Throws if no packet has arrived yet. The limit is measured in frames since the
                // overflow began, not in calls.
                val frameIndex = instance.bodyPublisher.getBodyPacket()!!.frameIndex
                // Only the first overflow frame is recorded, so frames skipped between updates
                // still count toward the limit.
                if (overflowStartFrame < 0) overflowStartFrame = frameIndex
                accumulatedReps = frameIndex - overflowStartFrame + 1
                if (accumulatedReps < repetitionLimit) {
                    p = Percentage2.NINETY_NINE
                }
            } else {
                // Any update outside overflow restarts the count, so the overflow must be
                // continuous.
                accumulatedReps = 0
                overflowStartFrame = -1
            }
        }
        // The adjusted p goes to super, and the state is read only after that call returns.
        super.onSidesChanged(p, preRepetitionPercentage)


        val initialPositionChecked = execution.initialPositionChecked

        val notDone = !state.isIdle
        val reachedMaxRom = p.clamped() >= 100f
        val hasHold = stateMachineInfo.waitForInitialPosition
        // A MAX_ROM end is raised here only when waitForInitialPosition is set and the initial
        // position was checked; onEndOfRepetition then applies the overflow gate again.
        if (notDone && reachedMaxRom && hasHold && initialPositionChecked) {
            onEndOfRepetition(EndOfRepetitionType.MAX_ROM)
        }
    }



    final override fun onStart() {
        if (!state.isIdle) {
            // A start signal while running ends the current repetition as WENT_BACK once the
            // initial position was checked; super.onStart is not called.
            if (execution.initialPositionChecked) {
                Logger.instance.infoLazy(logTag) { "START RECEIVED" }
                onEndOfRepetition(EndOfRepetitionType.WENT_BACK)
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        val holdEnabled = stateMachineInfo.holdEnabled
        // Runs after super, so with holdEnabled this state replaces any state super set.
        if (holdEnabled) {
            setState(RUNNING_WITH_MIN_CORRECT_MOVEMENT)
        }
    }

    final override fun onEvent(event: ExecutionListener.Event) {
        if (!state.isIdle) {
            when (event) {
                ExecutionListener.Event.IN_MOVEMENT -> {
                    Logger.instance.debugLazy(logTag) { "IN MOVEMENT" }
                    wrongLimbSeen = true
                }

                ExecutionListener.Event.STOPPED -> {
                    Logger.instance.debugLazy(logTag) { "STOPPED" }
                    if (execution.initialPositionChecked && wrongLimbSeen) {
                        Logger.instance.infoLazy(logTag) { "END OF REPETITION DUE TO STOP" }
                        onEndOfRepetition(EndOfRepetitionType.STOPPED)
                    }

                }

                ExecutionListener.Event.MOVED_WRONG_LIMB -> {
                    // With feedback on, a wrong limb marks the repetition wrong and each listener
                    // gets an IncorrectLimbEvent naming the side in lower case.
                    if (feedbackEnabled) {
                        addEvent(Event.MOVED_WRONG_LIMB_EVENT)
                        resetVisualCues()
                        setState(BETWEEN_REPETITIONS_WRONG)
                        Logger.instance.debugLazy(logTag) { "WRONG SIDE DURING EXERCISE" }
                        listeners.forEach {
                            val inputTimestamp = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString()
                            val exerciseId = instance.exerciseManager?.exercise?.info?.id!!
                            val pauseCount = instance.exerciseManager?.pauseCount!!
                            val side = executionSide.toString().lowercase()
                            it.onMovementEvent(
                                IncorrectLimbEvent(
                                    inputTimestamp,
                                    exerciseId,
                                    IncorrectLimbData(pauseCount, side)
                                )
                            )
                        }
                    } else {
                        // With feedback off the execution is forced to stop and super.onEvent is
                        // skipped.
                        forceStop()
                        return
                    }
                }

                ExecutionListener.Event.WRONG_DIRECTION -> {
                    // Same flow as the wrong-limb branch, reporting the lower-case direction
                    // instead of the side.
                    if (feedbackEnabled) {
                        addEvent(Event.MOVED_WRONG_DIRECTION_EVENT)
                        resetVisualCues()
                        setState(BETWEEN_REPETITIONS_WRONG)
                        Logger.instance.debugLazy(logTag) { "WRONG DIRECTION DURING EXERCISE" }
                        listeners.forEach {
                            val inputTimestamp = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString()
                            val exerciseId = instance.exerciseManager?.exercise?.info?.id!!
                            val pauseCount = instance.exerciseManager?.pauseCount!!
                            val direction = executionDirection.toString().lowercase()
                            it.onMovementEvent(
                                IncorrectDirectionEvent(
                                    inputTimestamp,
                                    exerciseId,
                                    IncorrectDirectionData(pauseCount, direction)
                                )
                            )
                        }
                    } else {
                        forceStop()
                        return
                    }
                }

                ExecutionListener.Event.OVER_MAX_LIMIT -> {
                    // Handled whether or not feedback is on, and calls advanceExecutionSide
                    // without sending any listener event.
                    addEvent(Event.OVER_MAX_LIMIT)
                    resetVisualCues()
                    setState(BETWEEN_REPETITIONS_WRONG)
                    Logger.instance.debugLazy(logTag) { "OVER MAX LIMIT LIMIT REACHED" }
                    advanceExecutionSide(false)
                }

                else -> {}
            }
        }
        // Reached for idle states and every branch except the two forceStop returns.
        super.onEvent(event)
    }

    final override fun onAnnounce(constraintId: String) {
        if (!state.isIdle) {
            Logger.instance.debugLazy(logTag) { "END OF INCORRECT MOVEMENT" }
            // Each listener is told that the incorrect movement for constraintId has ended, with
            // the current pause count; nothing is sent while idle.
            listeners.forEach {
                val inputTimestamp = instance.bodyPublisher.getBodyPacket()?.inputTimestamp.toString()
                val exerciseId = instance.exerciseManager?.exercise?.info?.id!!
                val pauseCount = instance.exerciseManager?.pauseCount!!
                it.onMovementEvent(
                    EndOfIncorrectMovementEvent(
                        inputTimestamp,
                        exerciseId,
                        EndOfIncorrectMovementData(pauseCount, constraintId)
                    )
                )
            }
        }
    }
}
