/*
 * Gives every `StateMachineListener` callback a body that ignores its arguments and returns Unit.
 * A subclass overrides only the notifications it needs and silently drops the rest, including
 * nullable-argument callbacks such as `onWarning`, `onRepetitionResult` and `onPartialAction`.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor

/**
 * Base [StateMachineListener] with no-op implementations of all its methods.
 */
open class DefaultStateMachineListener : StateMachineListener {
    override fun onStarted() = Unit
    override fun onStopped() = Unit
    override fun onFinished() = Unit
    override fun onPaused() = Unit
    override fun onResumed() = Unit
    override fun onAutoPauseStateChanged(state: AutoPauseProcessor.State) = Unit
    override fun onProgress(progress: Float) = Unit
    override fun onScore(score: Float, explanationId: Int) = Unit
    override fun onRepetitionStarted() = Unit
    override fun onRepetitionResult(repetitionResult: RepetitionResult?) = Unit
    override fun onHoldStarted() = Unit
    override fun onWarning(messageCode: String?) = Unit
    override fun onStartRunning() = Unit
    override fun onCorrectMovement() = Unit
    override fun onFeedbackShown() = Unit
    override fun onInteractionTip(feedbackId: String) = Unit
    override fun onPartialAction(partialRepetitionCount: String?, spokenCount: String?) = Unit
    override fun onConstraintChanged(constraintData: String) = Unit
}
