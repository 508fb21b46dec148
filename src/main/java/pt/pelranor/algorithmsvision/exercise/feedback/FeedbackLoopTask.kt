/*
 * Paces queued feedback on the manager's thread, waking every 50 ms until that thread's job is
 * completed. Each tick keeps only the newest feedback taken from `pendingFeedbacks` and drops
 * everything while `cueActive` is false. It then emits or queues the held feedback once its delays
 * pass, through `emitFeedback` and `feedbackQueue`. It also re-emits the initial position feedback
 * when no feedback id is active. The loop reads state owned by the manager (`activeFeedbackIds`,
 * `initialPositionFeedback`, `currentFeedback`, `lastTimestamp`) and keeps only its own timers and
 * flags between ticks.
 */
package pt.pelranor.algorithmsvision.exercise.feedback

import kotlin.time.TimeSource
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.threading.KmpThread

/** Loop that paces queued feedback of an [ExerciseFeedbackManager] until its thread's job completes. */
class FeedbackLoopTask(
    private val feedbackManager: ExerciseFeedbackManager
) : () -> Unit {
    /**
     * Requires `feedbackManager.thread` to be set before the loop starts, or the `!!` at the top
     * of the loop throws.
     */
    override fun invoke() {
        Logger.instance.debugLazy("ExerciseFeedbackManager") { "feedback loop started" }
        // Marks when the newest feedback was polled; until the first poll it holds the loop's
        // start time.
        var initialPositionFeedbackTimestampNano = TimeSource.Monotonic.markNow()
        var currentFeedbackShownTime: TimeSource.Monotonic.ValueTimeMark? = null
        var currentFeedback: ExerciseFeedbackManager.FeedbackData? = null
        // Holds the previous tick's value of `hasActiveFeedbackId`, copied at the end of each
        // tick, so the ids clearing is seen as a true-to-false edge.
        var hadActiveFeedbackId = false
        var receivedNewFeedback = false
        while (true) {
            // A null job compares as not completed, so the loop only stops once a job exists and
            // has completed.
            if (feedbackManager.thread!!.job?.isCompleted == true) {
                Logger.instance.debugLazy("ExerciseFeedbackManager") { "interrupted" }
                break
            }
            // Drains the whole queue and keeps only the last item; polling A then B in one tick
            // holds B and restarts the 500 ms timer from now.
            while (feedbackManager.pendingFeedbacks.isNotEmpty()) {
                currentFeedback = feedbackManager.pendingFeedbacks.poll()
                initialPositionFeedbackTimestampNano = TimeSource.Monotonic.markNow()
                receivedNewFeedback = true
            }
            val active = feedbackManager.cueActive.value
            // While the cue is inactive, held feedback and flags are discarded, so nothing is
            // emitted from this tick's drained feedback.
            if (!active) {
                currentFeedbackShownTime = null
                currentFeedback = null
                receivedNewFeedback = false
                hadActiveFeedbackId = false
            }
            // True on the first active tick after the timer was cleared, which starts timing the
            // newly shown cue.
            val startingCurrentFeedback = active && currentFeedbackShownTime == null

            val hasActiveFeedbackId = feedbackManager.activeFeedbackIds.isNotEmpty()
            val cuedTransitionChangedToFalse = !hasActiveFeedbackId && hadActiveFeedbackId
            if (startingCurrentFeedback || cuedTransitionChangedToFalse) {
                // Restart the shown timer when a cue starts or the active feedback ids just cleared
                currentFeedbackShownTime = TimeSource.Monotonic.markNow()
            }
            // The shown timer is non-null here, because an inactive tick also clears
            // `currentFeedback`, and an active tick with a null timer sets it just above.
            if (currentFeedback != null && !hasActiveFeedbackId) {
                // Converts nanoseconds to whole milliseconds, so emission needs strictly more than
                // 1000 ms since the timer restart; for example, 1000.9 ms truncates to 1000 and
                // waits another tick.
                if (currentFeedbackShownTime!!.elapsedNow().inWholeNanoseconds / 1_000_000 > 1_000L) {
                    // The initial position feedback is never emitted from this path, but the held
                    // feedback is cleared either way.
                    if (currentFeedback != feedbackManager.initialPositionFeedback.value) {
                        Logger.instance.debugLazy("ExerciseFeedbackManager") { "Emit pending feedback" }
                        feedbackManager.emitFeedback(currentFeedback.feedbackID, null, bypassQueue = false)
                    }
                    currentFeedback = null
                }
            }
            // 500 ms after the last polled feedback, the held (initial-position) feedback is queued and the
            // held feedback is emitted unless it is already current.
            if (currentFeedback != null
                && initialPositionFeedbackTimestampNano.elapsedNow().inWholeNanoseconds / 1_000_000 >= 500L
            ) {
                feedbackManager.feedbackQueue.enqueue(currentFeedback.feedbackID)
                if (currentFeedback != feedbackManager.initialPositionFeedback.value && currentFeedback != feedbackManager.currentFeedback.value) {
                    feedbackManager.emitFeedback(currentFeedback.feedbackID, null, bypassQueue = false)
                }
                currentFeedback = null
            }
            val initialPositionFeedback = feedbackManager.initialPositionFeedback.value
            // `15_000 / 2` is 7500 ms since `lastTimestamp`; `receivedNewFeedback` is cleared only
            // on an inactive tick, so while these conditions hold, this check passes again on each
            // tick.
            if (receivedNewFeedback
                && initialPositionFeedback != null
                && !hasActiveFeedbackId
                && feedbackManager.lastTimestamp.value != null
                && feedbackManager.lastTimestamp.value!!.elapsedNow().inWholeNanoseconds / 1_000_000 >= 15_000 / 2
            ) {
                Logger.instance.debugLazy("ExerciseFeedbackManager") { "Re-emit initial position feedback" }
                feedbackManager.emitFeedback(
                    initialPositionFeedback.feedbackID,
                    null,
                    bypassQueue = false
                )
            }
            // Sleeps before saving the edge flag, so the next tick compares against this tick's id
            // state.
            KmpThread.sleep(50)
            hadActiveFeedbackId = hasActiveFeedbackId
        }
    }
}
