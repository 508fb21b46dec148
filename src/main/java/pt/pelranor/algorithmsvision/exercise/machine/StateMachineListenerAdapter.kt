/*
 * Turns movement quantification callbacks into calls on the wrapped StateMachineListener, which is
 * the only collaborator this code calls. Simple callbacks are handed straight to a listener
 * method, while onMovementEvent picks a branch by the event's runtime class and reads its
 * eventData. Inside those branches, string fields such as the feedback type, the timing and the
 * tracking pause state are mapped to a numeric tip type or an AutoPauseProcessor.State. Some event
 * kinds only produce a debug log and reach no listener method. The adapter keeps no per-event
 * state, so each event is handled on its own.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent
import pt.pelranor.algorithmsvision.movementevents.HeartBeatEvent
import pt.pelranor.algorithmsvision.movementevents.HoldEvent
import pt.pelranor.algorithmsvision.movementevents.HoldGiveUpEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.MidMovementEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEventFileLogger
import pt.pelranor.algorithmsvision.movementevents.MovementEventWriter
import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent

/**
 * Adapts the [MovementQuantificationListener] callbacks to the given [StateMachineListener].
 */
class StateMachineListenerAdapter(
        private val stateMachineListener: StateMachineListener
): MovementQuantificationListener {

    private val movementEventWriter = MovementEventWriter()
    private val movementEventFileLogger = MovementEventFileLogger()

    /**
     * This has no override modifier, so it is not part of MovementQuantificationListener; only
     * callers holding this concrete adapter type can reach it, and it passes both nullable strings
     * through unchanged.
     */
    fun onPartialAction(action: String?, detail: String?) {
        this.stateMachineListener.onPartialAction(action, detail)
    }

    override fun onRepetitionResult(result: RepetitionResult) {
        this.stateMachineListener.onRepetitionResult(result)
    }

    override fun onVisualCue(parameters: VisualCueParameters?, text: String?) {
    }

    override fun onProgress(score: Float, count: Int) {
        this.stateMachineListener.onScore(score, count)
    }

    override fun onStart() {
        this.stateMachineListener.onResumed()
    }

    override fun onPause() {
        this.stateMachineListener.onStarted()
    }

    override fun onScore(value: Float) {
        this.stateMachineListener.onProgress(value)
    }

    override fun onVisualCueChanged(parameters: VisualCueParameters?, constraintMessage: String, flag: Boolean) {
    }

    override fun onFinish() {
        this.stateMachineListener.onPaused()
    }

    override fun onCancel() {
        // The log is written before the listener call, so a cancel is recorded even if the
        // listener call throws.
        Logger.instance.debugLazy("StateMachineListenerAdapter") { "Cancelled" }
        this.stateMachineListener.onStartRunning()
    }

    override fun onAngle(angle: Float, count: Int) {
    }

    override fun onFeedbackText(messageContent: String, originConstraintId: String) {
    }

    override fun onMovementEvent(event: MovementEvent) {
        // Only the first matching branch runs. If one event class extends another, its check must
        // stay above the parent's check.
        if (event is RepositioningEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") { "REPOSITIONING EVENT: ${event.eventData.constraintId}" }
            // Only the constraint id is taken from the event data; the rest of the repositioning
            // data is not passed on.
            stateMachineListener.onConstraintChanged(event.eventData.constraintId)
        } else if (event is IncorrectMovementEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "INCORRECT MOVEMENT EVENT: ${event.eventData.constraintId}"
            }
            stateMachineListener.onConstraintViolated(event.eventData.constraintId)
        } else if (event is AuxiliaryFeedbackEvent) {
            val data = event.eventData
            // The string match is exact and case-sensitive, and any unknown type falls back to 2,
            // the same code as "positive". For example, "guidance" gives 1, while "Guidance" or an
            // empty type gives 2.
            val tipType = when (data.type) {
                "corrective" -> 0
                "guidance" -> 1
                "positive" -> 2
                "checking" -> 3
                "restarting" -> 4
                else -> 2
            }
            // A "restarting" tip (code 4) goes to onWarning whatever its timing, and an empty
            // constraint id is sent as null rather than as an empty string.
            if (tipType == 4) {
                stateMachineListener.onWarning(data.constraintId.ifEmpty { null })
            } else if (data.timing == "between_repetitions") {
                stateMachineListener.onInteractionTip(data.constraintId)
            } else {
                stateMachineListener.onTipShown(tipType, data.constraintId)
            }
        } else if (event is IncorrectDirectionEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "INCORRECT DIRECTION EVENT: ${event.eventData}"
            }
            stateMachineListener.onRepetitionStarted()
        } else if (event is IncorrectLimbEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "INCORRECT LIMB EVENT: ${event.eventData}"
            }
            stateMachineListener.onStopped()
        } else if (event is HoldGiveUpEvent) {
            // Hold give-up and hold events are only logged and trigger no listener call.
            Logger.instance.debugLazy("StateMachineListenerAdapter") { "HOLD GIVE UP EVENT: ${event.eventData}" }
        } else if (event is HoldEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") { "HOLD EVENT: ${event.eventData}" }
        } else if (event is StartMovementEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") { "START MOVEMENT EVENT: ${event.eventData}" }
            val data = event.eventData
            // A positive step counts as a correct movement. At step 0 or below, onFinished is
            // called unless the timing is "between_repetitions". For example, step 0 with timing
            // "between_repetitions" calls nothing.
            if (data.step > 0) {
                stateMachineListener.onCorrectMovement()
            } else {
                if (data.timing != "between_repetitions") {
                    stateMachineListener.onFinished()
                }
            }
        } else if (event is MidMovementEvent) {
            val data = event.eventData
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "MID MOVEMENT EVENT: ${data.step} ${data.incorrectMovement}"
            }
            // With a positive step, onHoldCompleted is called. At step 0 or below, onFeedbackShown
            // is called only when incorrectMovement is empty, so a mid-movement event that reports
            // an incorrect movement reaches no listener method.
            if (data.step > 0) {
                stateMachineListener.onHoldCompleted()
            } else {
                val incorrect = data.incorrectMovement
                if (incorrect.isEmpty()) {
                    stateMachineListener.onFeedbackShown()
                }
            }
        } else if (event is EndOfMovementEvent) {
            val eventData = event.eventData
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "END OF MOVEMENT: ${eventData.step} ${eventData.incorrectMovement}"
            }
            // Unlike the mid-movement branch, step 0 or below calls onFeedbackShown here whatever
            // incorrectMovement holds.
            if (eventData.step > 0) {
                stateMachineListener.onHoldCompleted()
            } else {
                stateMachineListener.onFeedbackShown()
            }
        } else if (event is EndOfIncorrectMovementEvent) {
            // An end of incorrect movement is only logged.
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "END OF INCORRECT MOVEMENT: ${event.eventData}"
            }
        } else if (event is TrackingPausedEvent) {
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "TRACKING PAUSED: ${event.eventData.state}"
            }
            val stateStr = event.eventData.state
            // The state string must match an enum name exactly, and anything else becomes OFF, so
            // "moving" in lower case or an empty state turns auto pause off.
            val autoPauseState = when (stateStr) {
                "MOVING" -> AutoPauseProcessor.State.MOVING
                "NON_COMPLIANT_SKELETON_SIZE" -> AutoPauseProcessor.State.NON_COMPLIANT_SKELETON_SIZE
                "FACING_AWAY_FROM_CAMERA" -> AutoPauseProcessor.State.FACING_AWAY_FROM_CAMERA
                "INTERACTING" -> AutoPauseProcessor.State.INTERACTING
                "OUT_OF_FRAME" -> AutoPauseProcessor.State.OUT_OF_FRAME
                else -> AutoPauseProcessor.State.OFF
            }
            stateMachineListener.onAutoPauseStateChanged(autoPauseState)
        } else if (event is HeartBeatEvent) {
            // Heartbeats are only logged, using the event's timestamp rather than its eventData.
            Logger.instance.debugLazy("StateMachineListenerAdapter") {
                "HEART BEAT PAUSED: ${event.timeStamp}"
            }
        }
    }

    override fun onRangeChanged(range: Float) {
    }

    override fun onConstraintChanged(
        constraintMessage: String,
        type: VisualCueEstimatorTask.VisualCueTaskType,
        flag: Boolean
    ) {
    }
}
