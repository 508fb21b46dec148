/*
 * Process-wide singleton that tracks exercise time and the feedback message lists of the running
 * exercise. updateElapsed is fed timestamps and adds the gaps to totalDuration only while state is
 * RUNNING, so paused time is not counted. newFeedbackMessage stamps each new event with the latest
 * timestamp and accumulated duration. reset restores the time sentinels and clears the lists and
 * rules. It leaves exerciseDurationMs, isEnabled, isBacktracking and the callback as they were.
 */
package app.feedback3

import exercise.feedback.FeedbackRuleInfo
import quatetix.FeedbackMessage
import quatetix.FeedbackMessageEvent
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState

public object ExerciseClock {

    var isBacktracking: Boolean = false
    /**
     * Long.MIN_VALUE marks that no timestamp has been seen yet; updateElapsed replaces it on its
     * first call.
     */
    var totalDuration: Long = Long.MIN_VALUE
    var lastTimestamp: Long = Long.MIN_VALUE
    private var firstTimestamp = Long.MAX_VALUE
    val pendingMessages = ArrayList<FeedbackMessageEvent>()
    val historyMessages = ArrayList<FeedbackMessageEvent>()
    var state: ExerciseState = ExerciseState.NONE
    /**
     * Must be assigned before newFeedbackMessage is called, or that call throws.
     */
    lateinit var getContentFromMessageIdCallback: (String) -> String

    /** The feedback rules of the running exercise, with the message each one plays. */
    val feedbackRules = ArrayList<FeedbackRuleInfo>()

    /** The planned length of the running exercise. */
    var exerciseDurationMs: Long = 0L

    /** Audio durations are known for the English texts only; else they are estimated. */
    var isEnabled: Boolean = false

    /**
     * Before any updateElapsed call, both timestamps in the event are still Long.MIN_VALUE.
     */
    fun newFeedbackMessage(message: FeedbackMessage, isFromPrescription: Boolean = false): FeedbackMessageEvent {
        return FeedbackMessageEvent(
            feedbackMessage = message,
            eventTimestampMs = lastTimestamp,
            inExerciseTimestampMs = totalDuration,
            getContentFromMessageId = getContentFromMessageIdCallback,
            feedbackProvidedToMember = isFromPrescription,
            useAudioDuration = isEnabled,
        )
    }

    fun reset() {
        totalDuration = Long.MIN_VALUE
        lastTimestamp = Long.MIN_VALUE
        firstTimestamp = Long.MAX_VALUE
        pendingMessages.clear()
        historyMessages.clear()
        feedbackRules.clear()
        state = ExerciseState.NONE
    }

    fun updateElapsed(newTimestamp: Long) {
        // Seeding lastTimestamp on the first call makes that call's elapsed 0. For example, while
        // RUNNING, calls with 1000 then 1500 leave totalDuration at 0 and then 500.
        if (lastTimestamp == Long.MIN_VALUE) {
            lastTimestamp = newTimestamp
        }
        if (totalDuration == Long.MIN_VALUE) {
            totalDuration = 0L
        }

        val elapsed = newTimestamp - lastTimestamp

        if (state == ExerciseState.RUNNING) {
            totalDuration += elapsed
        }

        lastTimestamp = newTimestamp
    }
}
