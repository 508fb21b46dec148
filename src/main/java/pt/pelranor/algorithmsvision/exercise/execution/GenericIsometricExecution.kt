/*
 * Runs a hold-style exercise on top of RomExecution, driven by per-frame calls to
 * updateConstraints. While no hold is active, a hold budget gathers elapsed time only while the
 * first target is exceeded, all tasks are satisfied, no wrong movement shows and landmarks are
 * present. When the budget reaches its limit, HOLD is fired and the time goes to the rep counter
 * instead. The hold ends when that counter reaches its limit or a wrong movement appears, which
 * restarts the state machine. Both reset paths clear the shared holdReached flag.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import geometry.Percentage2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import app.metrics4.Budget

class GenericIsometricExecution(
    instance: Instance,
    exercise: Exercise,
    builder: GenericIsometricBuilder
) : RomExecution(
    instance,
    exercise,
    builder
) {
    /**
     * The limit is DEFAULT_HOLD_DELAY (500) when delayed and 0 otherwise; at 0 the first
     * qualifying frame fires HOLD, while at 500 with 100 ms frames it takes five qualifying frames
     * in a row.
     */
    private val holdCounter: Budget = Budget(if (builder.delayed) DEFAULT_HOLD_DELAY else 0)
    private var holdReached = false

    override fun onReset() {
        Logger.instance.infoLazy("Isometric") { "Reset" }
        super.onReset()
        holdReached = false
    }

    override fun resetRepetition() {
        Logger.instance.infoLazy("Isometric") { "Reset repetition" }
        holdReached = false
        super.resetRepetition()
    }

    override fun updateConstraints(elapsedTime: Int) {
        if (running) {
            repRangeValid = true
            analyserGroup.analysers.forEachValue(UpdateMaxOfRomAndPercentagesAction)
            stateMachineExecution!!.onSidesChanged(Percentage2.ZERO, Percentage2(getFirstTargetPercentage(getFirstTask(), sideSequence.current())))
            if (!holdReached) {
                // A rep that could finish before any hold is reached resets the rom and adds
                // POSSIBLE_MISSING_DETECTION to the state machine.
                if (canFinishRep()) {
                    resetRom()
                    stateMachineExecution!!.addEvent(StateMachine.Event.POSSIBLE_MISSING_DETECTION)
                }
                if (isAboveFirstTarget(false) && allTasksSatisfied() && !hasWrongMovement()) {
                    val bodyPacket = lastBodyPacket
                    // A missing packet or a frame with no landmarks zeroes the count, so the hold
                    // time must be continuous.
                    if (bodyPacket != null && bodyPacket.inputStatus !== VisionInputStatus.NO_LANDMARKS) {
                        holdCounter.count += elapsedTime
                        if (holdCounter.count >= holdCounter.limit) {
                            stateMachineExecution!!.onEvent(ExecutionListener.Event.HOLD)
                            holdReached = true
                            // Maximums and the count are cleared so the next hold measures from
                            // zero.
                            analyserGroup.analysers.forEachValue(ResetMaximumsAction)
                            holdCounter.count = 0
                        }
                    } else {
                        holdCounter.count = 0
                    }
                } else {
                    holdCounter.count = 0
                }
            } else {
                updateRepCounter(elapsedTime)
                if (repCounter.count >= repCounter.limit) {
                    finishHold()
                }
                // holdReached is false here if finishHold already ran just above, so it is not
                // called twice in one frame.
                if (holdReached && initialPositionChecked && hasWrongMovement()) {
                    finishHold()
                }
            }
        } else {
            // While not running, only OK or CONSTRAINT change initialPositionReached; any other
            // state keeps the previous value.
            initialPositionReached = when (initialPosition) {
                Execution.InitialPositionState.OK -> true
                Execution.InitialPositionState.CONSTRAINT -> false
                else -> initialPositionReached
            }
            holdCounter.count = 0
        }
    }

    override fun allowsUnqualifiedStart(): Boolean {
        return false
    }

    override fun hasLastTargetDrop(): Boolean {
        // True when the highest first-target percentage so far exceeds the current one by more
        // than 50; for example, a maximum of 90 and a current 35 give a drop of 55.
        return getMaxOfFirstTargetPercentage(getFirstTask(), sideSequence.current()) - getFirstTargetPercentage(getFirstTask(), sideSequence.current()) > 50
    }

    /**
     * Engine compliance is checked first, so NOT_ON_INITIAL_POSITION is reported instead of
     * CONSTRAINT when both fail.
     */
    override fun computeInitialPositionState(): Execution.InitialPositionState {
        var state = Execution.InitialPositionState.OK
        if (!allEnginesCompliant()) {
            state = Execution.InitialPositionState.NOT_ON_INITIAL_POSITION
        } else if (!allTaskConstraintsMet()) {
            state = Execution.InitialPositionState.CONSTRAINT
            Logger.instance.debugLazy("GenericIsometricExecution") { "Initial position constraint not met: $this" }
        }
        return state
    }

    private fun finishHold() {
        Logger.instance.infoLazy("ISOMETRIC") { "Hold finished" }
        // Clearing the flag before onStart sends the next frame back to the waiting branch.
        holdReached = false
        stateMachineExecution!!.onStart()
    }

    /**
     * Maps the hold settings onto RomBuilder options: useRomLimit drives checkFirstTarget,
     * allowsPause checkRange, minRom minCompliance, holdTimeMs minRepCount and
     * requiresInitialPosition allowRepeat, while checkLastTarget is always false.
     */
    abstract class AbstractIsometricBuilder : RomExecution.RomBuilder() {
        var delayed = false
        var useRomLimit = false
        var allowsPause = false
        var holdTimeMs = 400
        var requiresInitialPosition = true
        var minRom = -Float.MAX_VALUE

        override val checkFirstTarget: Boolean
            get() = useRomLimit

        override val checkLastTarget: Boolean
            get() = false

        override val checkRange: Boolean
            get() = allowsPause

        override val minCompliance: Float
            get() = minRom

        override val minRepCount: Int
            get() = holdTimeMs

        override val allowRepeat: Boolean
            get() = requiresInitialPosition
    }

    class GenericIsometricBuilder : AbstractIsometricBuilder() {
        public override fun create(instance: Instance, exercise: Exercise): Execution {
            return GenericIsometricExecution(instance, exercise, this)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            // After requiring the same runtime class, equality rests entirely on the inherited
            // equals.
            if (!super.equals(other)) return false
            other as GenericIsometricBuilder
            return true
        }
    }

    companion object {
        const val DEFAULT_HOLD_DELAY = 500
    }
}
