/*
 * Adapts the movement quantification listener interface to a framing listener by forwarding only
 * visual cue, constraint and movement event callbacks. Repositioning and auxiliary feedback events
 * become framing messages with a numeric kind, and constraint changes pass straight through. Pause
 * and cancel do nothing, and other events are dropped.
 */
package pt.pelranor.algorithmsvision.vision

import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.machine.MovementQuantificationListener
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEventFileLogger
import pt.pelranor.algorithmsvision.movementevents.MovementEventWriter
import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent

class StateMachineListenerFramingAdapter(private val listener: FramingListener) : MovementQuantificationListener{

    private val lazyEventWriter by lazy { MovementEventWriter() }

    private val eventWriter = MovementEventWriter()

    private val eventFileLogger = MovementEventFileLogger()

    override fun onFeedbackText(text: String, kind: String) {
        TODO("Not applicable")
    }

    override fun onRepetitionResult(result: RepetitionResult) {
        TODO("Not applicable")
    }

    override fun onVisualCue(parameters: VisualCueParameters?, message: String?) {
        this.listener.onVisualCue(parameters, message)
    }

    override fun onProgress(progress: Float, count: Int) {
        TODO("Not applicable")
    }

    override fun onPause() {

    }

    override fun onScore(score: Float) {
        TODO("Not applicable")
    }

    override fun onVisualCueChanged(
        parameters: VisualCueParameters?,
        constraintMessage: String,
        enabled: Boolean
    ) {
        this.listener.onConstraintMessage(parameters, constraintMessage, enabled)
    }

    override fun onCancel() {
    }

    override fun onAngle(angle: Float, index: Int) {
        TODO("Not applicable")
    }

    /**
     * Only repositioning and auxiliary feedback events produce a framing message; any other
     * movement event is ignored.
     */
    override fun onMovementEvent(event: MovementEvent) {
        if(event is RepositioningEvent) {
            // Repositioning always uses kind 0 and passes the event's type string as the message.
            this.listener.onFramingMessage(0, event.eventData.type)
        } else if (event is AuxiliaryFeedbackEvent) {
            val msg = event.eventData
            // The feedback type maps to a kind from 0 to 4, and any unlisted type falls back to 2,
            // the same as "positive"; the constraint id is sent as the message.
            this.listener.onFramingMessage(
                when(msg.type) {
                    "corrective" -> 0
                    "guidance" -> 1
                    "positive" -> 2
                    "checking" -> 3
                    "restarting" -> 4
                    else -> 2
                },
                msg.constraintId
            )
        }
    }

    override fun onRangeChanged(range: Float) {
        TODO("Not applicable")
    }

    override fun onConstraintChanged(
        constraintMessage: String,
        type: VisualCueEstimatorTask.VisualCueTaskType,
        enabled: Boolean
    ) {
        // The message, task type and enabled flag are passed on unchanged.
        this.listener.onConstraintChanged(constraintMessage, type, enabled)
    }
}
