/*
 * Declares the callbacks an exercise execution reports to: lifecycle, visual cues, feedback text,
 * repetition results, progress, score, angle, range and movement events. The lifecycle and
 * visual-cue callbacks have empty defaults, so an implementer only has to supply the seven
 * abstract ones.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.movementevents.MovementEvent

interface MovementQuantificationListener {

    fun onStart() {}
    fun onPause() {}
    fun onResume() {}

    fun onVisualCue(parameters: VisualCueParameters?, constraintId: String?) {}
    fun onVisualCueChanged(parameters: VisualCueParameters?, constraintMessage: String, isOnBoundaryFrame: Boolean) {}
    fun onConstraintChanged(constraintMessage: String, type: VisualCueEstimatorTask.VisualCueTaskType, isOnBoundaryFrame: Boolean) {}

    fun onFeedbackText(messageContent: String, originConstraintId: String)

    /**
     * @param result the result of an exercise repetition
     */
    fun onRepetitionResult(result: RepetitionResult)
    fun onFinish() {}
    fun onProgress(angle: Float, repetitions: Int)
    fun onScore(score: Float)
    fun onAngle(angle: Float, primaryLimbHint: Int)
    fun onCancel() {}
    fun onRangeChanged(range: Float)
    /**
     * FramingStateMachine sends its repositioning and auxiliary feedback events through this
     * callback, with one call per listener for each notification.
     */
    fun onMovementEvent(movementEvent: MovementEvent)
}
