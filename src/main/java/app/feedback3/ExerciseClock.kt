package app.feedback3

import app.session3.StringProviderFunction
import quatetix.FeedbackMessage
import quatetix.FeedbackMessageEvent
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState

public object ExerciseClock {

    var isBacktracking: Boolean = false
    /**
     * Long.MIN_VALUE means no timestamp seen yet; messages created before the first update carry
     * it.
     */
    var totalDuration: Long = Long.MIN_VALUE
    var lastTimestamp: Long = Long.MIN_VALUE
    private var firstTimestamp = Long.MAX_VALUE
    val pendingMessages = ArrayList<FeedbackMessageEvent>()
    val historyMessages = ArrayList<FeedbackMessageEvent>()
    var state: ExerciseState = ExerciseState.NONE
    /**
     * Must be assigned before newFeedbackMessage runs, or the lateinit read throws.
     */
    lateinit var getContentFromMessageIdCallback: StringProviderFunction

    fun newFeedbackMessage(message: FeedbackMessage<*>, isFromPrescription: Boolean = false): FeedbackMessageEvent {
        return FeedbackMessageEvent(
            feedbackMessage = message,
            eventTimestampMs = lastTimestamp,
            inExerciseTimestampMs = totalDuration,
            listener = getContentFromMessageIdCallback,
            isFromPrescription = isFromPrescription,
            isFromRestCountdown = isBacktracking,
        )
    }

    fun reset() {
        totalDuration = Long.MIN_VALUE
        lastTimestamp = Long.MIN_VALUE
        firstTimestamp = Long.MAX_VALUE
        pendingMessages.clear()
        historyMessages.clear()
        state = ExerciseState.NONE
    }

    fun updateElapsed(newTimestamp: Long) {
        // The first sample only sets the baseline, so its elapsed time is zero.
        if (lastTimestamp == Long.MIN_VALUE) {
            lastTimestamp = newTimestamp
        }
        if (totalDuration == Long.MIN_VALUE) {
            totalDuration = 0L
        }

        val elapsed = newTimestamp - lastTimestamp

        // Paused gaps are skipped because the baseline still moves. Example: updates at 1000 and
        // 1600 while RUNNING add 600.
        if (state == ExerciseState.RUNNING) {
            totalDuration += elapsed
        }

        lastTimestamp = newTimestamp
    }
}
