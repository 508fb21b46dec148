/*
 * Chooses at most one feedback message from a set of candidates. Each candidate is checked against
 * the rules in order, stopping at the first rule that fails. Passing candidates are sorted by
 * ascending priority value, and the first is returned with eventTimestampMs set to 0. Every
 * candidate, chosen or not, is appended to the caller's history list as a side effect.
 */
package app.feedback3

import app.sessionsetup.isNotInterruptingHigherPriority
import app.session.event.ExerciseEvent
import quatetix.FeedbackMessage
import quatetix.FeedbackMessageEvent
import move.prescription.ui.shouldPlayFeedbackMessage

public object FeedbackSelector {

    // @return: feedback with relative timetsamp to exercise state
    // OR null if didn't meet requirements w/ exercise state of history messages
    fun pickFeedbackMessage(
        candidateFeedbackMessages: ArrayList<FeedbackMessageEvent>,
        currentExerciseEvent: ExerciseEvent,
        elapsedExerciseTime: Long,
        totalExerciseDuration: Long,
        historyFeedbackMessages: MutableList<FeedbackMessageEvent>,
    ): FeedbackMessageEvent? {

        val messagesThatFulfillRules = ArrayList<FeedbackMessageEvent>()

        for (feedbackMessageEvent in candidateFeedbackMessages) {
            var messageFullfillsRules = true
            for (rule in rules) {
                messageFullfillsRules = rule(
                    feedbackMessageEvent,
                    FeedbackContext(
                        elapsedExerciseTime = elapsedExerciseTime,
                        totalExerciseDuration = totalExerciseDuration,
                        historyFeedbackMessages = historyFeedbackMessages,
                        currentExerciseEvent = currentExerciseEvent
                    )
                )

                // The first failing rule ends the checks, so later rules are never run for that
                // message.
                if (!messageFullfillsRules) {
                    break
                }
            }

            if (messageFullfillsRules) {
                messagesThatFulfillRules.add(feedbackMessageEvent)
            }
        }

        // Sorting is ascending, so the lowest priority number wins. For example, if candidates
        // with priorities 3 and 1 both pass, the one with 1 is selected.
        val messagesThatFulfillRulesSorted = messagesThatFulfillRules
            .sortedWith(
                Comparator { message1: FeedbackMessageEvent, message2: FeedbackMessageEvent ->
                    message1.feedbackMessage.priority - message2.feedbackMessage.priority
                }
            )
            .toMutableList()

        // Failing candidates are added to history before the passing ones. The passing ones follow
        // in sorted order, so the selected message is the first of them.
        val messagesNotSelectedSorted =
            candidateFeedbackMessages.toList() - messagesThatFulfillRulesSorted
        historyFeedbackMessages.addAll(messagesNotSelectedSorted)

        // When nothing passes, null is returned, and the failing candidates are already in
        // history.
        val selectedMessage = messagesThatFulfillRulesSorted.firstOrNull() ?: return null

        historyFeedbackMessages.addAll(messagesThatFulfillRulesSorted)

        // Only the returned copy gets timestamp 0. The history entry keeps its original
        // eventTimestampMs.
        return selectedMessage.copy(eventTimestampMs = 0L)
    }

    private val rules: List<(FeedbackMessageEvent, FeedbackContext) -> Boolean> = listOf(
        shouldPlayFeedbackMessage,
        isNotInterruptingHigherPriority,
    )

    // A message must come at least 1 second of exercise time after the last rest message
    fun isTimeSpaced(
        message: FeedbackMessageEvent,
        historyMessages: List<FeedbackMessageEvent>,
    ): Boolean {

        // For example, with the last rest message at 5000 ms, a message at 5800 ms gives 800 and
        // fails, while 6000 ms passes. With no rest message in history, every message passes.
        val lastRestMessage =
            historyMessages.findLast { it.feedbackMessage is FeedbackMessage.RestMessage }

        if (lastRestMessage != null &&
            message.inExerciseTimestampMs - lastRestMessage.inExerciseTimestampMs < 1000
        ) {
            return false
        }
        return true
    }
}
