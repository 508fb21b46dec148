/*
 * Declares the callbacks that report state machine progress, results, cues, tips, warnings and
 * lifecycle changes. Implementers must supply ten of them; the rest, such as onScore and the
 * lifecycle and hold callbacks, have empty default bodies and can be left out.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters

interface StateMachineListener {

    fun onConstraintChanged(constraintId: String)

    fun onConstraintViolated(constraintId: String ) { }

    fun onCorrectMovement()

    fun onPartialAction(actionId: String?, partialActionResult: String?)

    fun onRepetitionStarted() { }
    
    fun onProgress(progress: Float)
    
    /**
     * The parameter is nullable, so an implementation has to handle a null result.
     */
    fun onRepetitionResult(repetitionResult: RepetitionResult?)

    fun onInteractionTip(interactionIdentifier: String)

    fun onTipShown(tipNumber: Int, tipId: String) { }

    fun onVisualCue(visualCueParameters: VisualCueParameters?, mode: String?) { }

    fun onAutoPauseStateChanged(state: AutoPauseProcessor.State)

    fun onFinished()

    fun onFeedbackShown()

    fun onWarning(warning: String?)

    fun onScore(score: Float, repNumber: Int) {

    }

    fun onStarted() { }
    fun onPaused() { }

    fun onResumed() { }

    fun onStartRunning() { }

    fun onStopped() { }

    fun onHoldStarted() { }

    fun onHoldCompleted() { }
    
}
