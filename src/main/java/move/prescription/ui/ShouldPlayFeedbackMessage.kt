/*
 * Decides by message type whether a queued feedback message may play, using the history of
 * messages already delivered to the member. Informative and auxiliary messages wait on each other
 * and on spacing, and a mandatory one plays only once. Some types always play, while the system
 * Bluetooth, pause and resume messages never do.
 */
package move.prescription.ui

import app.feedback3.FeedbackContext
import app.feedback3.FeedbackSelector
import quatetix.FeedbackMessage
import quatetix.FeedbackMessageEvent

// Decides whether a queued feedback message may be played, given the messages played so far.
val shouldPlayFeedbackMessage: (FeedbackMessageEvent, FeedbackContext) -> Boolean =
    shouldPlay@{ feedbackMessageEvent, feedbackContext ->
        val historyFeedbackMessages = feedbackContext.historyFeedbackMessages
        when (feedbackMessageEvent.feedbackMessage) {
            is FeedbackMessage.InformativeMessage -> {
                // Only entries with feedbackProvidedToMember count as played; in each history
                // lookup here, the skipped ones are ignored.
                val lastNormal = historyFeedbackMessages.lastOrNull {
                    it.feedbackMessage is FeedbackMessage.InformativeMessage && it.feedbackProvidedToMember
                }
                if (lastNormal != null) {
                    // If both were played at the same timestamp the comparison is not greater, so
                    // the informative message is let through to the spacing check.
                    val lastAulos = historyFeedbackMessages.lastOrNull {
                        it.feedbackMessage is FeedbackMessage.AuxiliaryMessage && it.feedbackProvidedToMember
                    }
                    // A normal message is not repeated until an Aulos message has been played after it.
                    if (lastAulos == null || lastNormal.inExerciseTimestampMs > lastAulos.inExerciseTimestampMs) {
                        return@shouldPlay false
                    }
                }
                // A message that passes the alternation rule must still pass FeedbackSelector's
                // spacing check against the history.
                FeedbackSelector.isTimeSpaced(feedbackMessageEvent, historyFeedbackMessages)
            }

            is FeedbackMessage.AuxiliaryMessage -> {
                val lastAulos = historyFeedbackMessages.lastOrNull {
                    it.feedbackMessage is FeedbackMessage.AuxiliaryMessage && it.feedbackProvidedToMember
                }
                // With no auxiliary message played yet, or one whose audio length is unknown, only
                // the spacing check applies.
                if (lastAulos != null) {
                    val audioDurationMs = lastAulos.audioDurationMs
                    if (audioDurationMs != null) {
                        // Example: audio that started at 20000 ms and lasts 3000 ms ends at 23000,
                        // so an event at 27000 (4000 ms later) is refused, while one at 28000 goes
                        // on to the spacing check.
                        val finishedAt = lastAulos.inExerciseTimestampMs + audioDurationMs
                        // Keeps at least 5 seconds between the end of the last Aulos audio and the next one.
                        if (feedbackMessageEvent.inExerciseTimestampMs - finishedAt < 5000L) {
                            return@shouldPlay false
                        }
                    }
                }
                FeedbackSelector.isTimeSpaced(feedbackMessageEvent, historyFeedbackMessages)
            }

            // Played only if it has never been played before.
            is FeedbackMessage.MandatoryMessage -> historyFeedbackMessages.none {
                it.feedbackMessage is FeedbackMessage.MandatoryMessage && it.feedbackProvidedToMember
            }

            is FeedbackMessage.PositiveMessage,
            FeedbackMessage.GetStartedMessage,
            FeedbackMessage.EmptyMessage,
            FeedbackMessage.RestMessage,
            FeedbackMessage.BluetoothWeakConnectionMessage -> true

            FeedbackMessage.SystemBluetoothRecoveredConnectionMessage,
            FeedbackMessage.SystemBluetoothDisconnectedMessage,
            FeedbackMessage.SystemResumeMessage,
            FeedbackMessage.SystemPauseMessage -> false
        }
    }
