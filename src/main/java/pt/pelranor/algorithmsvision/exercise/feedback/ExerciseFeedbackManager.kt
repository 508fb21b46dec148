/*
 * Turns exercise state-machine callbacks into calls on an ExerciseFeedbackManagerInterface
 * listener, holding new feedback back while earlier feedback is still active. dispatchFeedback
 * gives each feedback a rising group id and records that id as active. While any id is active,
 * emitFeedback stores new feedback in a FeedbackQueue instead. releaseSlot retires ids, and once
 * none remain it dispatches the queued entry with the highest priority. Lifecycle callbacks reset
 * the shared state and toggle suspended, and while the manager is suspended or auto-paused most
 * other callbacks do nothing. startWorker runs a FeedbackLoopTask over this instance on a
 * KmpThread, and stop cancels it and resets.
 */
package pt.pelranor.algorithmsvision.exercise.feedback

import kotlinx.atomicfu.atomic
import locking.QueueLock
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListener
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.threading.KmpThread
import kotlin.concurrent.withLock
import kotlin.time.TimeSource

class ExerciseFeedbackManager(
    isFrame: Boolean,
    val listener: ExerciseFeedbackManagerInterface
) : StateMachineListener {

    companion object {
        /**
         * This is the counter's starting value, so the first group id handed out is 1. It is also
         * the slot reported to onFeedback for framing feedback dispatched without a slot.
         */
        const val UNSET_VALUE = 0
    }

    enum class ExecutionType { EXERCISE, FRAMING }

    class FeedbackData(
        val feedbackID: String,
        val audioID: String
    ) {
        /**
         * Equality and hashCode use only audioID, so two different feedback ids that share an
         * audio id compare as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != FeedbackData::class.java) return false

            return this.audioID == (other as FeedbackData).audioID
        }

        override fun hashCode(): Int {
            return audioID.hashCode()
        }
    }

    val executionType: ExecutionType =
        if (isFrame) ExecutionType.FRAMING else ExecutionType.EXERCISE

    /**
     * These two flags together make up isBlocked. Lifecycle callbacks still run while either flag
     * is set.
     */
    var suspended: Boolean = false
    var autoPaused: Boolean = false

    /**
     * Maps a feedback id to its audio id. An id with no entry is used as its own audio id.
     */
    val audioIds = HashMap<String, String>()

    /**
     * Holds the group ids of dispatched feedback that has not yet been released. While it holds
     * any, emitFeedback queues feedback instead of dispatching it, unless bypassQueue is set.
     */
    val activeFeedbackIds = QueueLock<Int>()
    val idCounter = atomic(UNSET_VALUE)

    val cueActive = atomic(false)
    val initialPositionFeedback = atomic<FeedbackData?>(null)
    val currentFeedback = atomic<FeedbackData?>(null)
    val lastTimestamp = atomic<TimeSource.Monotonic.ValueTimeMark?>(null)
    /**
     * The value -1 means no measurement. onScore and onProgress skip a value equal to the stored
     * one, and onFinished tests for -1.
     */
    val lastMeasuredValue = atomic(-1f)
    /**
     * The map values are lifetimes in seconds, not priorities. Every type listed except
     * POSITIVE_REINFORCEMENT has a Float.MAX_VALUE lifetime and so never expires. Positive
     * reinforcement is discarded once it has waited more than 3 seconds.
     */
    val feedbackQueue: FeedbackQueue = FeedbackQueue(
        mapOf(
            Pair(FeedbackType.WRONG_MOVEMENT, Float.MAX_VALUE),
            Pair(FeedbackType.AUXILIARY_FEEDBACK, Float.MAX_VALUE),
            Pair(FeedbackType.START_CUE, Float.MAX_VALUE),
            Pair(FeedbackType.INITIAL_POSITION, Float.MAX_VALUE),
            Pair(FeedbackType.POSITIVE_REINFORCEMENT, 3f)
        )
    )
    val pendingFeedbacks = QueueLock<FeedbackData>()

    var thread: KmpThread? = null

    /**
     * Clears the queues, the transient feedback state and autoPaused, but leaves suspended,
     * idCounter and audioIds as they are. Callers set suspended themselves after calling this.
     */
    fun reset() {
        activeFeedbackIds.clear()

        cueActive.value = false
        initialPositionFeedback.value = null
        currentFeedback.value = null
        lastTimestamp.value = null
        lastMeasuredValue.value = -1f

        feedbackQueue.clear()
        pendingFeedbacks.clear()

        autoPaused = false
    }

    fun startWorker() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Starting worker" }
        // A second call while the worker job is active keeps the running thread and starts no
        // other.
        if (thread?.job?.isActive == true) return

        thread = KmpThread(FeedbackLoopTask(this))
        thread?.start()
    }

    fun stop() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Stopping worker" }
        try {
            // Any exception from cancel or join is swallowed, so reset still runs afterwards.
            thread?.job?.cancel(null)
            thread?.join()
        } catch (se: Exception) {
            // Ignore
        }
        this.reset()
    }


    //-----------------------------------------------------------
    // STATE MACHINE LISTENER
    //-----------------------------------------------------------

    override fun onPartialAction(action: String?, detail: String?) = Unit

    override fun onRepetitionResult(result: RepetitionResult?) = Unit

    override fun onTipShown(groupId: Int, tipId: String) {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Feedback Show code: $tipId" }

        // In exercise mode every tip is emitted with its group as the slot. In framing mode, group
        // 0 is handled as a constraint change. Other groups bypass the queue, unless the tip is
        // already the current feedback, in which case it is not emitted again.
        if (executionType != ExecutionType.FRAMING) {
            emitFeedback(tipId, groupId)
        } else {
            if (groupId == 0) {
                onConstraintChanged(tipId)
            } else if (tipId != currentFeedback.value?.feedbackID) {
                emitFeedback(tipId, groupId, true)
            }
        }
    }

    override fun onScore(score: Float, groupId: Int) {
        // The skip is on exact equality only, so calling with 0.5 twice logs and stores just once.
        if (isBlocked || score == lastMeasuredValue.value) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Hold progress $score for constraint $groupId" }
        lastMeasuredValue.value = score
    }

    override fun onResumed() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Resumed state" }
        // Resuming discards anything queued before the pause and then unblocks the callbacks.
        reset()
        suspended = false
    }

    override fun onConstraintChanged(messageCode: String) {
        if (isBlocked) return
        val audioId = this.audioIds[messageCode] ?: messageCode

        val feedbackData = FeedbackData(messageCode, audioId)
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Prepare feedback of next movement -> $messageCode ($audioId)" }

        // Any queued start cue is dropped before the next movement's feedback is stored in
        // pendingFeedbacks, which this class only fills and clears.
        this.feedbackQueue.remove(FeedbackType.START_CUE)
        this.cueActive.value = true
        this.pendingFeedbacks.enqueue(feedbackData)
    }

    override fun onCorrectMovement() {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Correct movement" }
        // A correct movement takes exactly the same path as the end state.
        onFinished()
    }

    override fun onStarted() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Start state" }
        reset()
        // Unlike onResumed, this leaves the manager blocked until onResumed or onStartRunning
        // runs.
        suspended = true
    }

    override fun onProgress(progress: Float) {
        if (isBlocked || progress == lastMeasuredValue.value) return

        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Repetition progress $progress%" }
        lastMeasuredValue.value = progress

        // A queued start cue is dropped once progress reaches 20. For example, 19.5 keeps it and
        // 20 removes it.
        if (progress >= 20f) this.feedbackQueue.remove(FeedbackType.START_CUE)
    }

    override fun onInteractionTip(feedbackId: String) {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Play interaction tip $feedbackId" }
        emitFeedback(feedbackId)
    }

    override fun onPaused() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Paused state" }
        this.reset()
        this.suspended = true
    }

    override fun onAutoPauseStateChanged(state: AutoPauseProcessor.State) {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Auto pause state changed $state" }
        // Any state other than OFF counts as a pause and triggers a reset. A return to OFF only
        // clears autoPaused and restores nothing.
        val pause = state != AutoPauseProcessor.State.OFF

        if (pause) this.reset()
        this.autoPaused = pause
    }

    override fun onWarning(feedback: String?) {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Play warning $feedback" }
        emitFeedback(feedback)
    }

    override fun onStartRunning() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Start running" }
        this.reset()
        suspended = false
    }

    override fun onFeedbackShown() {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Cleared current feedback" }
        this.clearCurrentFeedback()
    }

    override fun onStopped() {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Stopped state" }
        // Goes through emitFeedback, so if a group is still active the cue is queued as
        // AUXILIARY_FEEDBACK rather than played at once.
        emitFeedback(FeedbackType.WRONG_LIMB_FEEDBACK_ID)
    }

    override fun onConstraintViolated(constraintId: String) {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Play constraint violated error $constraintId" }

        // The queue is emptied first, so the violation is the only queued candidate if it cannot
        // be dispatched immediately.
        this.clearCurrentFeedback()
        emitFeedback(constraintId)
    }

    override fun onFinished() {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "End state" }
        this.feedbackQueue.remove(FeedbackType.INITIAL_POSITION)
        this.initialPositionFeedback.value = null
        this.cueActive.value = false

        val currentType = currentFeedback.value?.feedbackID
        // The start cue is skipped only when it is already current and the measured value is -1.
        // For example, after onHoldStarted emits the cue and sets the value to 1, a following
        // onFinished emits the cue again and resets the value to -1.
        if (FeedbackType.START_CUE_FEEDBACK_ID != currentType || lastMeasuredValue.value != -1f) {
            this.emitFeedback(FeedbackType.START_CUE_FEEDBACK_ID)
            lastMeasuredValue.value = -1f
        }
    }

    override fun onRepetitionStarted() {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Wrong direction movement" }
        emitFeedback(FeedbackType.WRONG_DIRECTION_FEEDBACK_ID)
    }

    /**
     * When this is true, every callback that checks it returns before logging or changing any
     * state.
     */
    val isBlocked: Boolean get() = autoPaused || suspended

    //-----------------------------------------------------------

    fun emitFeedback(feedback: String?, slotId: Int? = null, bypassQueue: Boolean = false) {
        if (feedback == null) return

        // Only framing tips pass bypassQueue as true, and they dispatch even while other groups
        // are active.
        if (this.activeFeedbackIds.isNotEmpty() && !bypassQueue) {
            Logger.instance.debugLazy("ExerciseFeedbackManager") { "Feedback $feedback enqueued on FeedbackQueue" }
            this.feedbackQueue.enqueue(feedback)
        } else {
            dispatchFeedback(feedback, slotId)
        }
    }

    fun clearCurrentFeedback() {
        val currentType = currentFeedback.value?.feedbackID
        // Only current feedback of the initial-position type is forgotten, while the queue is
        // always emptied.
        if (FeedbackType.fromId(currentType) == FeedbackType.INITIAL_POSITION)
            this.currentFeedback.value = null

        this.feedbackQueue.clear()
        this.cueActive.value = false
    }

    override fun onHoldStarted() {
        if (isBlocked) return
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Hold started" }
        // Setting the value to 1 moves it off the -1 marker, so the next onFinished replays the
        // start cue.
        lastMeasuredValue.value = 1f
        emitFeedback(feedback = FeedbackType.START_CUE_FEEDBACK_ID)
    }

    fun dispatchFeedback(feedback: String, slotId: Int? = null) {
        // The counter only grows, and reset does not rewind it, so group ids stay increasing
        // across resets. releaseSlot relies on this ordering.
        val groupId = idCounter.incrementAndGet()
        this.activeFeedbackIds.enqueue(groupId)
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Play audio $feedback on group $groupId" }

        // Initial-position feedback, and framing feedback without a slot, are also recorded as
        // initialPositionFeedback. This field is cleared only by reset and onFinished.
        if (FeedbackType.fromId(feedback) == FeedbackType.INITIAL_POSITION ||
            (executionType == ExecutionType.FRAMING && slotId == null)
        ) {
            val audioId = audioIds[feedback] ?: feedback
            val feedbackData = FeedbackData(feedback, audioId)
            initialPositionFeedback.value = feedbackData
        }

        val audioId = audioIds[feedback] ?: feedback
        val feedbackData = FeedbackData(feedback, audioId)
        currentFeedback.value = feedbackData

        // The three system ids go to their dedicated listener methods and return, so onFeedback
        // never receives them.
        when (feedback) {
            FeedbackType.START_CUE_FEEDBACK_ID -> {
                listener.onStartCue(groupId)
                return
            }

            FeedbackType.WRONG_DIRECTION_FEEDBACK_ID -> {
                listener.onWrongDirection(groupId)
                return
            }

            FeedbackType.WRONG_LIMB_FEEDBACK_ID -> {
                listener.onWrongLimb(groupId)
                return
            }

            else -> Unit
        }

        if (executionType == ExecutionType.FRAMING && slotId == null) {
            listener.onFeedback(feedback, groupId, UNSET_VALUE)
            return
        }

        listener.onFeedback(feedback, groupId, slotId)
    }

    fun releaseSlot(slotId: Int?) {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Free slot -> $slotId" }

        // An id that is not active changes nothing, and that includes null.
        if (activeFeedbackIds.isNotEmpty() &&
            activeFeedbackIds.lock.withLock { activeFeedbackIds.items.contains(slotId) }
        ) {
            lastTimestamp.value = TimeSource.Monotonic.markNow()
            // The non-null assertion holds because contains has just matched an Int, which cannot
            // be null.
            val releasedId: Int = slotId!!
            // Removes every id up to and including the released one. For example, active ids 3, 4
            // and 5 with 4 released leave only 5.
            activeFeedbackIds.lock.withLock { activeFeedbackIds.items.removeAll { it <= releasedId } }

            if (!activeFeedbackIds.isNotEmpty()) {
                // Queued feedback is dispatched only once no group remains active, and it is
                // dispatched with no slot.
                feedbackQueue.dequeueHighestPriority()?.let { dispatchFeedback(it, null) }
            }
        }
    }
}
