package move.prescription.ui

import X1.f_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state2.p_2
import quatetix.FeedbackMessage
import quatetix.FeedbackMessageEvent
import app.ui.image.PlaceholderIcon
import loading.LoadingPlaceholders
import app.feedback3.FeedbackContext
import playback.FeedbackTiming
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import shimmer.ShimmerSurface

val romUnitMeasurement: (VisionMotionPacket, BodySide) -> Any? = { packet, side ->
    VisionRom.Unit.measure(packet, side)
}

/**
 * The first argument is ignored.
 */
val itemValueSelector: (p_2, f_2.b_2) -> Any? = { _, item ->
    item.a
}

val listPlaceholderShimmer: @Composable () -> Unit = {
    ShimmerSurface(content = LoadingPlaceholders.listPlaceholder)
}

/**
 * Height follows from width at 0.83, e.g. 300 wide gives about 361 tall.
 */
val imagePlaceholder: @Composable () -> Unit = {
    PlaceholderIcon(modifier = Modifier.fillMaxWidth().aspectRatio(0.83f))
}

// Decides whether a queued feedback message may be played, given the messages played so far.
val shouldPlayFeedbackMessage: (FeedbackMessageEvent, FeedbackContext) -> Boolean =
    shouldPlay@{ feedbackMessageEvent, feedbackContext ->
        val historyFeedbackMessages = feedbackContext.historyFeedbackMessages
        // This is an exhaustive when, so every new FeedbackMessage subtype must be given a branch
        // here before it compiles.
        when (feedbackMessageEvent.message) {
            is FeedbackMessage.NormalMessage -> {
                // Only played entries count, so queued messages that were skipped never block a
                // repeat.
                val lastNormal = historyFeedbackMessages.lastOrNull {
                    it.message is FeedbackMessage.NormalMessage && it.played
                }
                if (lastNormal != null) {
                    val lastAulos = historyFeedbackMessages.lastOrNull {
                        it.message is FeedbackMessage.AulosMessage && it.played
                    }
                    // A normal message is not repeated until an Aulos message has been played after it.
                    if (lastAulos == null || lastNormal.createdAt > lastAulos.createdAt) {
                        return@shouldPlay false
                    }
                }
                // Passing the Aulos rule is not enough; the general time spacing must also pass.
                FeedbackTiming.isTimeSpaced(feedbackMessageEvent, historyFeedbackMessages)
            }

            is FeedbackMessage.AulosMessage -> {
                val lastAulos = historyFeedbackMessages.lastOrNull {
                    it.message is FeedbackMessage.AulosMessage && it.played
                }
                if (lastAulos != null) {
                    val audioDurationMs = lastAulos.audioDurationMs
                    // Without a known duration the 5-second gap is not enforced, and only the
                    // general spacing applies.
                    if (audioDurationMs != null) {
                        // Example: an Aulos message at 10000 ms lasting 2000 ms finishes at 12000,
                        // so the next is allowed from 17000.
                        val finishedAt = lastAulos.inExerciseTimestampMs + audioDurationMs
                        // Keeps at least 5 seconds between the end of the last Aulos audio and the next one.
                        if (feedbackMessageEvent.inExerciseTimestampMs - finishedAt < 5000L) {
                            return@shouldPlay false
                        }
                    }
                }
                FeedbackTiming.isTimeSpaced(feedbackMessageEvent, historyFeedbackMessages)
            }

            // Played only if it has never been played before.
            is FeedbackMessage.OneTimeMessage -> historyFeedbackMessages.none {
                // Only a played one-time message blocks it; a queued but unplayed one does not.
                it.message == FeedbackMessage.OneTimeMessage && it.played
            }

            is FeedbackMessage.ExerciseMessage,
            FeedbackMessage.GetStartedMessage,
            FeedbackMessage.EmptyMessage,
            FeedbackMessage.RestMessage,
            is FeedbackMessage.TimedMessage -> true

            // System messages never pass this check.
            FeedbackMessage.SystemBluetoothRecoveredConnectionMessage,
            FeedbackMessage.SystemBluetoothDisconnectedMessage,
            FeedbackMessage.SystemResumeMessage,
            FeedbackMessage.SystemPauseMessage -> false
        }
    }
