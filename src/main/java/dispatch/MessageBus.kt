/*
 * Routes the vision engine's messages to a Listener: subscribe registers one async handler for
 * Event2 on the given MessageDispatcher, and each message type the when matches becomes exactly
 * one Listener call carrying that message's fields. Messages with no matching branch are dropped
 * without any call, so a new Event2 case reaches the listener only after a branch is added here.
 * The returned Job owns the subscription, and the listener keeps getting calls until that job is
 * cancelled. The thread those calls run on is set by the dispatcher's async handler, not by this
 * code.
 */
package dispatch

import app.choice.Event2
import dispatcher.MessageDispatcher
import kotlinx.coroutines.Job
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent

/**
 * Hands the vision engine's UI messages (the actions MovementEventForwarder puts on the session's
 * dispatcher) to the session's listener, one callback per message.
 */
object MessageBus {

    /** What the session does with the engine's messages about the repetition being tracked. */
    interface Listener {
        /**
         * Each method matches one branch in subscribe, and onCorrectRepetition is the only one
         * that depends on a message's contents rather than just its type.
         */
        fun onStartRepetition()
        fun onContinueRepetition()
        fun onCorrectRepetition()
        fun onReadyForNewRep()
        /**
         * feedbackId is passed on exactly as the message holds it, so it may be null.
         */
        fun onInvalidRepetition(feedbackId: String?)
        fun onWrongMovement(constraintId: String)
        fun onEndOfWrongMovement()
        fun onOutOfInitialPosition(messageCode: String)
        fun onCalibrationDone()
        fun onStartHold()
        fun onGaveUpRepetition()
        fun onSetRepetitionPercentage(percentage: Float)
        fun onPreRepetitionPercentageChange(percentage: Float)
        /**
         * percentage and timeInSeconds are forwarded unchanged, with no clamping or conversion
         * here; onSetHoldProgress works the same way.
         */
        fun onSetTimeProgress(percentage: Float, timeInSeconds: Int)
        fun onSetHoldProgress(percentage: Float, timeInSeconds: Int)
        fun onPreRepetitionActionRequired(feedbackId: String)
        /**
         * tipIndex is filled from the message's tipType field, so it carries whatever that field
         * holds.
         */
        fun onRepetitionTipAvailable(tipIndex: Int, tipId: String)
        fun onRepetitionResultRequested(result: RepetitionResult?)
        fun onChangeSideDirection(bodySide: String?, direction: String?)
        /**
         * reserved is filled from the message's resuming flag.
         */
        fun onAddVisualCue(parameters: VisualCueParameters?, constraintMessage: String, reserved: Boolean)
        fun onAutoPauseStateChanged(state: AutoPauseProcessor.State)
    }

    /**
     * Delivers the dispatcher's UI messages to [listener] until the returned job is cancelled. A
     * movement's end (the engine's EndOfMovementEvent of the repetition itself, step 0) is a
     * completed repetition.
     */
    fun subscribe(dispatcher: MessageDispatcher, listener: Listener): Job =
        dispatcher.registerAsyncHandler(Event2::class) { message ->
            when (message) {
                is Event2.UiOnRepetitionStarted -> listener.onStartRepetition()
                is Event2.UiOnRepetitionInProgress -> listener.onContinueRepetition()
                is Event2.OnMovementQuantificationEvent -> {
                    // A movement quantification event can be of several kinds, and only some of
                    // them mean a finished repetition, so the event is unpacked and tested before
                    // any call is made.
                    val event = message.event
                    // Only an EndOfMovementEvent whose step is 0 counts. An end event with step 1,
                    // for example, or any other kind of quantification event, produces no listener
                    // call at all.
                    if (event is EndOfMovementEvent && event.eventData.step == 0) listener.onCorrectRepetition()
                }
                is Event2.UiOnPreRepetitionMovementDetected -> listener.onReadyForNewRep()
                is Event2.UiOnInvalidRepetition -> listener.onInvalidRepetition(message.feedbackId)
                is Event2.UiOnWrongMovement -> listener.onWrongMovement(message.constraintId)
                is Event2.UiOnCorrectMovementDetected -> listener.onEndOfWrongMovement()
                is Event2.UiOnOutOfInitialPosition -> listener.onOutOfInitialPosition(message.messageCode)
                is Event2.UiOnChangeLimbFeedback -> listener.onCalibrationDone()
                is Event2.UiOnHoldMovementEvent -> listener.onStartHold()
                is Event2.UiOnHoldGiveUpEvent -> listener.onGaveUpRepetition()
                is Event2.UiSetRepetitionPercentage -> listener.onSetRepetitionPercentage(message.percentage)
                is Event2.UiSetPreRepetitionPercentage -> listener.onPreRepetitionPercentageChange(message.percentage)
                is Event2.UiSetTimeProgress -> listener.onSetTimeProgress(message.percentage, message.timeInSeconds)
                is Event2.UiSetHoldProgress -> listener.onSetHoldProgress(message.percentage, message.timeInSeconds)
                is Event2.UiOnPreRepetitionActionRequired -> listener.onPreRepetitionActionRequired(message.feedbackId)
                is Event2.UiOnRepetitionTipAvailable -> listener.onRepetitionTipAvailable(message.tipType, message.tipId)
                is Event2.UiOnRepetitionResultRequested -> listener.onRepetitionResultRequested(message.repetitionResult)
                is Event2.UiOnChangeSideDirection -> listener.onChangeSideDirection(message.bodySide, message.direction)
                is Event2.UiAddVisualCue ->
                    listener.onAddVisualCue(message.visualCueParameters, message.constraintMessage, message.resuming)
                is Event2.UiOnAutoPauseStateChanged -> listener.onAutoPauseStateChanged(message.state)
                else -> Unit
            }
        }
}
