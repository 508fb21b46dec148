/*
 * Turns movement events into audio requests sent through playCallback and stopCallback, with at
 * most one audio in flight, identified by an incrementing request ID. onMovementEvent routes each
 * event type to playOrQueue, playCueFor, handleStartMovement or resetFeedback, and skips most of
 * them while auto or external pause is set. playOrQueue either starts audio at once through onPlay
 * or parks the feedback ID in a FeedbackQueue. The host must report completion through
 * onAudioFinished with the ID it was given; that frees the slot and plays the next queued entry.
 * Progress callbacks and the start-cue paths share the volume value, which decides whether a start
 * cue is skipped.
 */
package com.talratix.dispatcher.fallbackaudiomanager

import com.talratix.audiomanager.AudioManager
import concurrency.ConcurrentQueue
import kotlinx.atomicfu.atomic
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.feedback.FeedbackQueue
import pt.pelranor.algorithmsvision.exercise.feedback.FeedbackType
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
import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent
import pt.pelranor.algorithmsvision.threading.KmpThread
import kotlin.time.TimeSource

/**
 * The Audio Manager is responsible for playing the audios according to the movement events it receives.
 * This component manages the audio feedback queue and handles interruptions between audio cues.
 */
class FallbackAudioManager() {
    /**
     * Request ID of the audio now handed to the host. Null means the slot is free, so playOrQueue
     * plays immediately instead of queueing.
     */
    private var currentAudioId: Int? = null
    /**
     * Set by the host. While true, every routed event is skipped, including TrackingPausedEvent,
     * so autoPaused keeps its value until this is cleared.
     */
    var externallyPaused = false
    private var autoPaused = false
    private var executionThread: KmpThread? = null
    private var executionType: ExecutionType = ExecutionType.FRAMING
    var playCallback: AudioManager.PlayCallback? = null
    var stopCallback: AudioManager.StopCallback? = null
    /**
     * Maps feedback IDs to audio IDs; a feedback ID with no entry is used as its own audio ID.
     */
    val audioIdMap = HashMap<String, String>()
    /**
     * Starts at 0 and hands out a new ID per play, so a completion for a stopped audio no longer
     * matches currentAudioId.
     */
    private val requestIdCounter = atomic(0)
    /**
     * Set true only by playCueFor; reset, resetFeedback and handleStartMovement set it back to
     * false.
     */
    private val playingState = atomic(false)
    /**
     * Last initial-position message started; cleared by handleStartMovement and reset.
     */
    private val initialPositionState = atomic<FeedbackMessage?>(null)
    private val currentMessage = atomic<FeedbackMessage?>(null)
    /**
     * Marks when the current audio last finished or was interrupted; reset clears it.
     */
    private val lastEventTime = atomic<TimeSource.Monotonic.ValueTimeMark?>(null)
    /**
     * -1 means no progress since the last start cue or reset. playStartCue sets 1, and the
     * progress callbacks store their values here.
     */
    private val volume = atomic(-1F)

    /**
     * Positive reinforcement gets 3, while the other listed types get Float.MAX_VALUE. How these
     * numbers order dequeueing is up to FeedbackQueue.
     */
    private var priorityMap: Map<FeedbackType, Float> = mapOf(
        FeedbackType.WRONG_MOVEMENT to Float.MAX_VALUE,
        FeedbackType.AUXILIARY_FEEDBACK to Float.MAX_VALUE,
        FeedbackType.START_CUE to Float.MAX_VALUE,
        FeedbackType.INITIAL_POSITION to Float.MAX_VALUE,
        FeedbackType.POSITIVE_REINFORCEMENT to 3F
    )

    private val feedbackQueue = FeedbackQueue(priorityMap)
    /**
     * Receives the messages built by playCueFor; reset empties it.
     */
    private val audioQueue = ConcurrentQueue<FeedbackMessage>(2)

    /**
     * Sets the ExecutionType and starts the execution thread if needed.
     *
     * @param executionType The ExecutionType.
     */
    fun setExecutionType(executionType: ExecutionType) {
        Logger.instance.debugLazy(TAG) { "Execution type set to $executionType." }
        this.executionType = executionType
        // executionType is stored even if a thread is already running. A new KmpThread is created
        // only when none exists or its job is no longer active, so repeated calls do not stack
        // threads.
        if (executionThread?.job?.isActive != true) {
            executionThread = KmpThread {
            }
            executionThread?.start()
        }
    }

    /**
     * Cleans up resources and stops processing.
     */
    fun release() {
        Logger.instance.debugLazy(TAG) { "Release manual execution." }
        // Exceptions from cancel or join are swallowed, so reset still runs afterwards.
        try {
            executionThread?.job?.cancel()
            executionThread?.join()
        } catch (e: Exception) {}

        reset()
    }

    /**
     * Starts playing the given feedback.
     *
     * @param feedback The ID of the feedback to play
     * @param priority The priority of the audio
     */
    private fun onPlay(feedback: String, priority: Int?) {
        val requestId = requestIdCounter.getAndIncrement()
        currentAudioId = requestId
        Logger.instance.debugLazy(TAG) { "PlayAudio fallback manager $requestId audio= $feedback" }

        // Framing audio started without a priority, such as an entry dequeued in onAudioFinished,
        // is also recorded as the initial-position message.
        if (
            FeedbackType.fromId(feedback) == FeedbackType.INITIAL_POSITION ||
            (executionType == ExecutionType.FRAMING && priority == null)
        ) {
            initialPositionState.value = FeedbackMessage(feedback, audioIdMap[feedback] ?: feedback)
        }
        // handleStartMovement, resetFeedback and the framing duplicate check all read this.
        currentMessage.value = FeedbackMessage(feedback, audioIdMap[feedback] ?: feedback)
        // The callback gets the feedback ID, not the mapped audio ID, plus the request ID the host
        // must echo back in onAudioFinished.
        playCallback?.invoke(feedback, priority, requestId)
    }

    /**
     * Callback triggered when an audio has finished playing.
     *
     * @param requestId The ID of the finished audio
     */
    fun onAudioFinished(requestId: Int?) {
        Logger.instance.debugLazy(TAG) { "onPlayAudioFinished - requestId= $requestId" }

        // Completions with any other request ID are ignored, so an audio stopped by an interrupt
        // cannot trigger a second dequeue.
        if (currentAudioId != null && currentAudioId == requestId!!) {
            lastEventTime.value = TimeSource.Monotonic.markNow()
            currentAudioId = null
            // Only one entry is played per completion. onPlay fills currentAudioId again, so later
            // entries wait for the next completion.
            feedbackQueue.dequeueHighestPriority()?.let { audio ->
                onPlay(audio, null)
            }
        }
    }

    /**
     * Plays or queues an audio message.
     *
     * @param feedbackId The ID of the audio to play
     * @param priority Optional priority level for the audio
     * @param interrupt Whether the audio currently playing is stopped first
     */
    private fun playOrQueue(feedbackId: String?, priority: Int?, interrupt: Boolean) {
        // A null feedbackId does nothing, which the restarting branch relies on when the
        // constraint ID is empty.
        feedbackId?.let { id ->
            val audio = id

            // An interrupt stops the current audio through stopCallback and frees the slot, so the
            // new feedback is played at once below.
            if (currentAudioId != null && interrupt) {
                stopCallback?.invoke(currentAudioId!!)

                currentAudioId = null
                lastEventTime.value = TimeSource.Monotonic.markNow()
            }

            if (currentAudioId != null) {
                Logger.instance.debugLazy(TAG) { "Enqueuing $audio." }
                // Only the ID is queued. The priority argument is dropped, and a later dequeue
                // plays the entry with null priority.
                feedbackQueue.enqueue(id)
            } else {
                onPlay(id, priority)
            }
        }
    }

    /**
     * Resets the current feedback state.
     */
    fun resetFeedback() {
        // Only an initial-position message is forgotten. Other current messages stay, so the
        // framing duplicate check still sees them.
        if (
            FeedbackType.fromId(currentMessage.value?.feedbackID) == FeedbackType.INITIAL_POSITION
        ) {
            currentMessage.value = null
        }

        // Queued feedback is dropped, but the audio now playing is neither stopped nor released
        // from currentAudioId.
        feedbackQueue.clear()

        playingState.value = false
    }

    /**
     * Checks if processing is paused.
     *
     * @return true if paused, false otherwise
     */
    private fun isPaused(): Boolean {
        return autoPaused || externallyPaused
    }


    private fun playCueFor(feedbackId: String) {
        val audioId = audioIdMap[feedbackId] ?: feedbackId
        val message = FeedbackMessage(
            feedbackID = feedbackId,
            audioID = audioId
        )
        Logger.instance.debugLazy(TAG) { "Queueing cue $feedbackId with audio $audioId." }
        // Any queued start cue is dropped before the cue is handed over.
        feedbackQueue.remove(feedbackType = FeedbackType.START_CUE)
        playingState.value = true
        // The cue goes to audioQueue rather than through playOrQueue, so it neither interrupts nor
        // waits on currentAudioId.
        audioQueue.enqueue(message)
    }


    private fun playStartCue() {
        Logger.instance.debugLazy(TAG) { "Queueing Start Cue" }
        // Moving volume away from -1 keeps the next handleStartMovement from skipping its start
        // cue.
        volume.value = 1F
        playOrQueue("start_cue", null, false)
    }


    private fun handleStartMovement() {
        Logger.instance.debugLazy(TAG) { "handleStartMovement" }
        // Starting a movement cancels pending initial-position guidance.
        feedbackQueue.remove(feedbackType = FeedbackType.INITIAL_POSITION)
        initialPositionState.value = null
        playingState.value = false

        // Skipped when the start cue was the last started message and volume is still -1, i.e. no
        // progress or playStartCue since the last start. This keeps repeated start events from
        // replaying the cue.
        if ("start_cue" == (currentMessage.value?.feedbackID) && volume.value == -1F) {
            return
        }
        playOrQueue("start_cue", null, false)

        // Back to -1, so the check above applies to the next start event.
        volume.value = -1F
    }

    /**
     * Resets the audio manager state.
     */
    fun reset() {
        // The slot is freed without calling stopCallback, so audio the host is already playing
        // keeps going.
        currentAudioId = null
        playingState.value = false
        initialPositionState.value = null
        currentMessage.value = null
        lastEventTime.value = null
        volume.value = -1F
        feedbackQueue.clear()
        audioQueue.clear()

        // externallyPaused is left as the host set it.
        autoPaused = false
    }

    /**
     * Handles movement events and routes them to appropriate handlers.
     *
     * @param event The movement event to process
     */
    fun onMovementEvent(event: MovementEvent) {
        when (event) {
            is RepositioningEvent -> {
                Logger.instance.debugLazy(TAG) { "Repositioning event." }

                if (!isPaused()) {
                    // The event's audioId is used as the feedback ID; playCueFor maps it through
                    // audioIdMap.
                    playCueFor(event.eventData.audioId)
                }
            }
            is IncorrectMovementEvent -> {
                Logger.instance.debugLazy(TAG) { "Incorrect movement event." }

                if (!isPaused()) {
                    val audioId = event.eventData.feedbackId
                    Logger.instance.debugLazy(TAG) { "IncorrectMovementEvent $audioId." }

                    // Queued feedback is dropped first; the new one then plays, or waits behind
                    // the current audio without interrupting it.
                    resetFeedback()
                    playOrQueue(audioId, null, false)
                }
            }
            is AuxiliaryFeedbackEvent -> {
                Logger.instance.debugLazy(TAG) { "Auxiliary feedback event." }

                if (!isPaused()) {
                    val data = event.eventData
                    // Numeric feedback type, passed on as the audio priority.
                    val type: Int = when (data.type) {
                        "corrective" -> 0
                        "guidance" -> 1
                        "positive" -> 2
                        "checking" -> 3
                        "restarting" -> 4
                        else -> 2
                    }
                    val id = data.constraintId

                    // Restarting feedback is handled before timing or execution type. An empty
                    // constraintId becomes null, so nothing plays.
                    if (type == 4) {
                        val restartingId: String? = if (id == "") null else id
                        Logger.instance.debugLazy(TAG) { "RestartingEvent $restartingId. " }
                        playOrQueue(restartingId, null, false)
                        return
                    }
                    // Between repetitions, feedback plays without priority and never interrupts,
                    // in either execution type.
                    if (data.timing == "between_repetitions") {
                        Logger.instance.debugLazy(TAG) { "AfterFirstRepetitionEvent $id." }
                        playOrQueue(id, null, false)
                        return
                    }

                    Logger.instance.debugLazy(TAG) { "MovementFeedbackEvent $id." }

                    // Outside framing, the numeric type is passed as the priority, but the current
                    // audio is not interrupted.
                    if (executionType != ExecutionType.FRAMING) {
                        playOrQueue(id, type, false)
                        return
                    }

                    // In framing, corrective feedback goes through playCueFor instead of the play
                    // slot.
                    if (type == 0) {
                        playCueFor(id)
                        return
                    }

                    // Other framing feedback interrupts the current audio unless its ID matches
                    // the last started message. currentMessage outlives playback, so a repeat is
                    // dropped even after the first one finished, until currentMessage is cleared.
                    if (id != currentMessage.value?.feedbackID) {
                        playOrQueue(id, type, true)
                        return
                    }

                    // else ignore the event.
                }
            }
            is HoldEvent -> {
                return
            }
            is HoldGiveUpEvent -> {
                return
            }
            is IncorrectDirectionEvent -> {
                Logger.instance.debugLazy(TAG) { "Incorrect direction event." }

                if (!isPaused()) {
                    // Fixed feedback IDs; they go through audioIdMap only in onPlay.
                    val audioId = "wrong_direction"
                    Logger.instance.debugLazy(TAG) { "IncorrectDirectionEvent $audioId." }
                    playOrQueue(audioId, null, false)
                }
            }
            is IncorrectLimbEvent -> {
                Logger.instance.debugLazy(TAG) { "Incorrect limb event." }

                if (!isPaused()) {
                    val audioId = "wrong_limb"
                    Logger.instance.debugLazy(TAG) { "IncorrectLimbEvent $audioId." }
                    playOrQueue(audioId, null, false)
                }
            }
            is HeartBeatEvent -> {
                return
            }
            is StartMovementEvent -> {
                Logger.instance.debugLazy(TAG) { "Start movement event." }
                if (!isPaused()) {
                    with(event.eventData) {
                        // At a step above 0 the start cue logic always runs. At step 0 it runs
                        // unless timing is between_repetitions.
                        if (step > 0) {
                            Logger.instance.debugLazy(TAG) { "After first movement event" }
                            handleStartMovement()
                        } else if (timing != "between_repetitions") {
                            handleStartMovement()
                        }
                    }
                }
            }
            is MidMovementEvent ->
                {
                    Logger.instance.debugLazy(TAG) { "Mid movement event." }

                    if (!isPaused()) {
                        // A later step asks for the start cue. At step 0, pending incorrect
                        // movements keep the queue intact; otherwise queued feedback is cleared.
                        if (event.eventData.step > 0) {
                            playStartCue()
                            return
                        } else if (event.eventData.incorrectMovement.isNotEmpty()) {
                            return
                        }
                        Logger.instance.debugLazy(TAG) { "Clearing feedback" }

                        resetFeedback()
                    }
                }
            is EndOfMovementEvent -> {
                Logger.instance.debugLazy(TAG) { "End of movement event." }

                if (!isPaused()) {
                    // Same as the mid-movement case, without the incorrect-movement check.
                    if (event.eventData.step > 0) {
                        playStartCue()
                        return
                    }

                    Logger.instance.debugLazy(TAG) { "Clearing feedback" }
                    resetFeedback()
                }
            }
            is EndOfIncorrectMovementEvent ->
                // Do Nothing.
                {}
            is TrackingPausedEvent -> {
                Logger.instance.debugLazy(TAG) { "Tracking paused event." }

                if (!externallyPaused) {
                    // Names are matched after uppercasing. Unknown names count as OFF, so only the
                    // five listed non-OFF states pause.
                    val paused = when(event.eventData.state.uppercase()) {
                        "OFF" -> AutoPauseProcessor.State.OFF
                        "NON_COMPLIANT_SKELETON_SIZE" -> AutoPauseProcessor.State.NON_COMPLIANT_SKELETON_SIZE
                        "FACING_AWAY_FROM_CAMERA" -> AutoPauseProcessor.State.FACING_AWAY_FROM_CAMERA
                        "OUT_OF_FRAME" -> AutoPauseProcessor.State.OUT_OF_FRAME
                        "INTERACTING" -> AutoPauseProcessor.State.INTERACTING
                        "MOVING" -> AutoPauseProcessor.State.MOVING
                        else -> AutoPauseProcessor.State.OFF
                    } != AutoPauseProcessor.State.OFF
                    // reset runs first because it clears autoPaused, which is set right after.
                    // This branch is skipped only while externally paused, so a later OFF state
                    // clears autoPaused.
                    if (paused) {
                        reset()
                    }
                    autoPaused = paused
                }
            }
        }
    }

    /**
     * A class representing a fallback audio message with feedback and audio identifiers.
     *
     * @property feedbackID The feedback identifier
     * @property audioID The audio identifier
     */
    class FeedbackMessage(
        val feedbackID: String,
        val audioID: String,
    ) {
        /**
         * Checks equality based on audio identifier.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedbackMessage) return false

            // feedbackID is ignored, so two feedback IDs mapped to the same audio compare equal;
            // hashCode matches this.
            return audioID == other.audioID
        }

        /**
         * Generates a hash code based on the audio identifier.
         */
        override fun hashCode(): Int {
            return audioID.hashCode()
        }
    }

    /**
     * Updates the volume progress.
     *
     * @param progress The new progress value
     */
    fun updateVolume(progress: Float, progressTime: Int) {
        // Progress is ignored while paused, so volume keeps its earlier value.
        if (isPaused()) {
            return
        }

        // Only a changed value is stored and logged; progressTime appears only in the log text.
        if (progress != volume.value) {
            Logger.instance.debugLazy(TAG) { "(Callback) progress= $progress time= $progressTime" }
            volume.value = progress
        }
    }

    /**
     * Updates the volume and clears the start cue upon progress updates.
     *
     * @param progress The current progress value
     */
    fun onProgress(progress: Float) {
        if (isPaused()) {
            return
        }

        if (progress != volume.value) {
            Logger.instance.debugLazy(TAG) { "(Callback) progress= $progress" }
            volume.value = progress

            // Only a changed value gets here. At 20 or above, any queued start cue is dropped,
            // e.g. 25 removes it while 15 leaves it queued.
            if (progress >= 20F) {
                feedbackQueue.remove(feedbackType = FeedbackType.START_CUE)
            }
        }
    }

    companion object {
        private const val TAG = "FallbackAudioManager"
    }

    /**
     * An enum representing different types of audio execution contexts.
     *
     */
    enum class ExecutionType {
        /**
         * Represents an exercise execution context.
         */
        EXERCISE,

        /**
         * Represents a framing context.
         */
        FRAMING,
    }

}
