/*
 * Turns movement-quantification callbacks into UI messages sent through a MessageDispatcher, and
 * writes each movement event as one JSON line to a file for the run. The file is opened in onStart
 * and closed in onPause, so the file logger's writer and file are shared state that is set only
 * between those two calls. Most callbacks forward their arguments one to one. onMovementEvent
 * first sends the raw event, then writes it to the file, then picks a more specific UI message
 * from the event's type and data. The feedbackEnabled flag changes only how auxiliary feedback
 * events are routed.
 */
package movement.event.forwarder

import app.choice.Event2.OnMovementQuantificationEvent
import app.choice.Event2.UiAddVisualCue
import app.choice.Event2.UiOnAutoPauseStateChanged
import app.choice.Event2.UiOnChangeDirectionFeedback
import app.choice.Event2.UiOnChangeLimbFeedback
import app.choice.Event2.UiOnChangeSideDirection
import app.choice.Event2.UiOnCorrectMovementDetected
import app.choice.Event2.UiOnHoldGiveUpEvent
import app.choice.Event2.UiOnHoldMovementEvent
import app.choice.Event2.UiOnInvalidRepetition
import app.choice.Event2.UiOnOutOfInitialPosition
import app.choice.Event2.UiOnPreRepetitionActionRequired
import app.choice.Event2.UiOnPreRepetitionMovementDetected
import app.choice.Event2.UiOnRepetitionInProgress
import app.choice.Event2.UiOnRepetitionResultRequested
import app.choice.Event2.UiOnRepetitionStarted
import app.choice.Event2.UiOnRepetitionTipAvailable
import app.choice.Event2.UiOnSessionFinished
import app.choice.Event2.UiOnSessionPaused
import app.choice.Event2.UiOnSessionResumed
import app.choice.Event2.UiOnSessionStarted
import app.choice.Event2.UiOnTrackingInProgress
import app.choice.Event2.UiOnTrackingMovementDetected
import app.choice.Event2.UiOnWrongMovement
import app.choice.Event2.UiSetHoldProgress
import app.choice.Event2.UiSetPreRepetitionPercentage
import app.choice.Event2.UiSetRepetitionPercentage
import app.choice.Event2.UiSetTimeProgress
import app.choice.Event2.UiStopVisualCue
import app.choice.Event2.UiUpdateVisualCue
import dispatcher.MessageDispatcher
import kotlinx.serialization.json.Json
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.machine.MovementQuantificationListener
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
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

private const val TAG = "UiController"

/**
 * Per-run file state lives in eventFileLogger, and dispatcher receives every UI message. When
 * feedbackEnabled is true, every auxiliary feedback event reaches the UI as a repetition tip.
 */
internal class MovementEventForwarder(
    private val dispatcher: MessageDispatcher,
    private val feedbackEnabled: Boolean
) : MovementQuantificationListener {

    private val format = Json { }

    /**
     * Used only for its Json format, to serialize each event in onMovementEvent.
     */
    private val eventWriter = MovementEventWriter()
    /**
     * Holds the writer and its file from onStart until onPause, which sets both back to null.
     */
    private val eventFileLogger = MovementEventFileLogger()

    override fun onFinish() {
        dispatcher.dispatch(UiOnSessionFinished())
    }

    override fun onFeedbackText(side: String, feedback: String) {
        dispatcher.dispatch(UiOnChangeSideDirection(side, feedback))
    }

    override fun onStart() {
        val logger = Logger.instance
        logger.infoLazy(TAG) { "Movement quantification started" }
        // Open a new events file for this run
        try {
            val directory = File("/sdcard/Android/data/pt.pelranor/files/events")
            // The result of mkdirs is not checked; if the directory still does not exist, the
            // FileOutputStream below throws and the catch handles it.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The millisecond timestamp gives each onStart its own file name, so a start after a
            // pause begins a new file instead of reopening the closed one. Append mode matters
            // only if that exact name already exists.
            val file = File(directory, "events_" + System.currentTimeMillis() + ".jsonl")
            eventFileLogger.file = file
            eventFileLogger.writer = BufferedWriter(
                OutputStreamWriter(FileOutputStream(file, true), StandardCharsets.UTF_8)
            )
            logger.infoLazy("MovementEventFileLogger") { "Writing movement events to ${eventFileLogger.file}" }
        } catch (throwable: Throwable) {
            // Open failures are only logged, so UiOnSessionStarted below is still dispatched
            // whether or not a file was opened.
            Logger.instance.assertLazy("MovementEventFileLogger") { "Could not open movement events file: $throwable" }
        }
        dispatcher.dispatch(UiOnSessionStarted())
    }

    /**
     * The pause message is sent before the file is closed. The finally block clears writer and
     * file even when close throws, so a closed writer is never left attached. onResume does not
     * reopen the file; only a later onStart does.
     */
    override fun onPause() {
        dispatcher.dispatch(UiOnSessionPaused())
        try {
            eventFileLogger.writer?.close()
            Logger.instance.infoLazy("MovementEventFileLogger") { "Movement events file closed" }
        } catch (throwable: Throwable) {
            Logger.instance.assertLazy("MovementEventFileLogger") { "Could not close movement events file: $throwable" }
        } finally {
            eventFileLogger.writer = null
            eventFileLogger.file = null
        }
    }

    override fun onResume() {
        dispatcher.dispatch(UiOnSessionResumed())
    }

    override fun onRepetitionResult(result: RepetitionResult) {
        dispatcher.dispatch(UiOnRepetitionResultRequested(result))
    }

    /**
     * Passes all three arguments unchanged in a UiStopVisualCue message, whatever the value of
     * active.
     */
    override fun onConstraintChanged(
        constraintMessage: String,
        type: VisualCueEstimatorTask.VisualCueTaskType,
        active: Boolean
    ) {
        dispatcher.dispatch(
            UiStopVisualCue(constraintMessage, type, active)
        )
    }

    override fun onVisualCue(parameters: VisualCueParameters?, taskType: String?) {
        // Each elvis return leaves the whole method, so nothing is dispatched when either
        // parameters or taskType is null.
        dispatcher.dispatch(UiUpdateVisualCue(parameters ?: return, taskType ?: return))
    }

    override fun onVisualCueChanged(parameters: VisualCueParameters?, constraintMessage: String, stopped: Boolean) {
        // A null parameters value drops the call; constraintMessage and stopped pass through as
        // given.
        dispatcher.dispatch(UiAddVisualCue(parameters ?: return, constraintMessage, stopped))
    }

    /**
     * Each numeric callback maps to one UI setter and passes its values unchanged: onScore sets
     * the repetition percentage, onRangeChanged the pre-repetition percentage, onAngle time
     * progress and onProgress hold progress.
     */
    override fun onScore(value: Float) {
        dispatcher.dispatch(UiSetRepetitionPercentage(value))
    }

    override fun onRangeChanged(value: Float) {
        dispatcher.dispatch(UiSetPreRepetitionPercentage(value))
    }

    override fun onAngle(value: Float, details: Int) {
        dispatcher.dispatch(UiSetTimeProgress(value, details))
    }

    override fun onProgress(value: Float, details: Int) {
        dispatcher.dispatch(UiSetHoldProgress(value, details))
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onMovementEvent(event: MovementEvent) {
        // Every event is dispatched unchanged before file logging and before the type-specific
        // message below, so receivers of OnMovementQuantificationEvent get it even if
        // serialization fails.
        dispatcher.dispatch(OnMovementQuantificationEvent(event))

        // Serialization and write errors are logged and swallowed so that the routing below still
        // runs.
        try {
            val eventString = eventWriter.format.encodeToString(MovementEvent.serializer(), event)
            eventFileLogger.writeEvent(eventString)
        } catch (throwable: Throwable) {
            Logger.instance.assertLazy(TAG) { "Could not write movement event: $throwable" }
        }
        // Branches are checked from top to bottom and the first matching type wins. An event that
        // matches no branch gets only the raw dispatch and the file line.
        when (event) {
            is RepositioningEvent -> {
                Logger.instance.infoLazy(TAG) { "Event Repositioning recebido: $event" }
                dispatcher.dispatch(
                    UiOnOutOfInitialPosition(event.eventData.constraintId)
                )
            }

            is IncorrectMovementEvent -> {
                Logger.instance.infoLazy(TAG) { "Event incorrect movement recebido: $event" }
                dispatcher.dispatch(
                    UiOnWrongMovement(event.eventData.constraintId)
                )
            }

            is AuxiliaryFeedbackEvent -> {
                Logger.instance.infoLazy(TAG) { "Event mid feedback recebido: $event" }

                val data = event.eventData

                // Tip type code handed to the UI
                val tipType = when (data.type) {
                    "guidance" -> 2
                    "corrective" -> 0
                    "checking" -> 3
                    "restarting" -> 4
                    else -> 1
                }

                val constraintId = data.constraintId

                // The first two cases are reachable only when feedback is disabled, and the
                // restarting test comes before the timing test. Example: type "restarting" with
                // feedbackEnabled true skips both cases and becomes a tip with code 4. Type
                // "guidance" with timing "between_repetitions" and feedback disabled yields
                // UiOnPreRepetitionActionRequired, and its code 2 is not sent.
                when {
                    tipType == 4 && !feedbackEnabled -> {
                        dispatcher.dispatch(UiOnInvalidRepetition(if (constraintId == "") null else constraintId))
                    }

                    data.timing == "between_repetitions" && !feedbackEnabled -> {
                        dispatcher.dispatch(UiOnPreRepetitionActionRequired(constraintId))
                    }

                    else -> {
                        dispatcher.dispatch(UiOnRepetitionTipAvailable(tipType, constraintId))
                    }
                }
            }

            is IncorrectDirectionEvent -> {
                Logger.instance.infoLazy(TAG) { "Event IncorrectDirectionEvent recebido: $event" }

                dispatcher.dispatch(UiOnChangeDirectionFeedback())
            }

            is IncorrectLimbEvent -> {
                Logger.instance.infoLazy(TAG) { "Event IncorrectLimbEvent recebido: $event" }

                dispatcher.dispatch(UiOnChangeLimbFeedback())
            }

            is HoldGiveUpEvent -> {
                Logger.instance.infoLazy(TAG) { "Event HoldGiveUpEvent recebido: $event" }

                dispatcher.dispatch(UiOnHoldGiveUpEvent())
            }

            is HoldEvent -> {
                Logger.instance.infoLazy(TAG) { "Event HoldEvent recebido: $event" }

                dispatcher.dispatch(UiOnHoldMovementEvent())
            }

            is StartMovementEvent -> {
                Logger.instance.infoLazy(TAG) { "Event StartMovementEvent recebido: $event" }

                val data = event.eventData

                // A step above zero wins over timing, so step 1 with timing "between_repetitions"
                // reports tracking movement. Timing is checked only when step is 0 or below.
                when {
                    data.step > 0 -> dispatcher.dispatch(UiOnTrackingMovementDetected())
                    data.timing == "between_repetitions" ->
                        dispatcher.dispatch(UiOnPreRepetitionMovementDetected())

                    else -> dispatcher.dispatch(UiOnRepetitionStarted())
                }
            }

            is MidMovementEvent -> {
                Logger.instance.infoLazy(TAG) { "Event MidMovementEvent recebido: $event" }

                val data = event.eventData

                // There is no else branch: with step 0 and a non-empty incorrectMovement, nothing
                // beyond the raw dispatch is sent for this event.
                when {
                    data.step > 0 -> dispatcher.dispatch(UiOnTrackingInProgress())
                    data.incorrectMovement.isEmpty() -> dispatcher.dispatch(UiOnRepetitionInProgress())
                }
            }

            is EndOfMovementEvent -> {
                Logger.instance.infoLazy(TAG) { "Event EndOfMovementEvent recebido: $event" }
                when {
                    // Sends the same in-progress messages as a mid-movement event but does not
                    // check incorrectMovement, so step 0 always yields UiOnRepetitionInProgress.
                    event.eventData.step > 0 -> dispatcher.dispatch(UiOnTrackingInProgress())
                    else -> dispatcher.dispatch(UiOnRepetitionInProgress())
                }
            }

            is TrackingPausedEvent -> {
                Logger.instance.infoLazy(TAG) { "Event TrackingPausedEvent recebido: $event" }
                // lowercase() makes the match case-insensitive, so "OUT_OF_FRAME" maps to
                // OUT_OF_FRAME. Any state not listed is treated the same as "off".
                val state = when (event.eventData.state.lowercase()) {
                    "moving" -> AutoPauseProcessor.State.MOVING
                    "off" -> AutoPauseProcessor.State.OFF
                    "out_of_frame" -> AutoPauseProcessor.State.OUT_OF_FRAME
                    "facing_away_from_camera" -> AutoPauseProcessor.State.FACING_AWAY_FROM_CAMERA
                    "non_compliant_skeleton_size" -> AutoPauseProcessor.State.NON_COMPLIANT_SKELETON_SIZE
                    "interacting" -> AutoPauseProcessor.State.INTERACTING
                    else -> AutoPauseProcessor.State.OFF
                }

                dispatcher.dispatch(UiOnAutoPauseStateChanged(state))
            }

            is HeartBeatEvent -> {
                // A heartbeat produces no UI message of its own beyond the raw dispatch and the
                // file line.
                Logger.instance.infoLazy(TAG) { "Event HeartBeatEvent recebido: $event" }
            }

            is EndOfIncorrectMovementEvent -> {
                Logger.instance.infoLazy(TAG) { "Event EndOfIncorrectMovementEvent recebido: $event" }
                dispatcher.dispatch(UiOnCorrectMovementDetected())
            }
        }
    }
}
