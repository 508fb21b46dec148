package app.sessionsetup

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import quatetix.FeedbackMessageEvent
import app.feedback3.FeedbackContext
import app.illustration.Illustration
import app.illustration.IllustrationSource
import app.preview.ContentPreview
import app.sample.SamplePreview
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class MultiFunctionLambda(val kind: Int) : (Any?, Any?) -> Any? {

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 5 returns true when no provided message's audio still plays at the event time, or
        // when the event's priority value is at most the newest such message's.
        when (kind) { 3 -> return VisionRom.Unit.shoulderUpperLegAngle(p1 as VisionMotionPacket, p2 as BodySide); 5 -> return (p1 as FeedbackMessageEvent).let { p ->
        (p2 as FeedbackContext).let { ctx ->
            // Messages whose audio is still playing at the time of this event.
            val future = ctx.historyFeedbackMessages.mapNotNull { m ->
                val duration = m.audioDurationMs ?: return@mapNotNull null
                // Messages with no duration or not provided are dropped. Example: 2000 ms of audio
                // started at 1000 ms overlaps an event at 2500 ms (3000 > 2500), but not one at
                // 3000 ms.
                if (duration + m.inExerciseTimestampMs > p.inExerciseTimestampMs && m.feedbackProvided) m
                else null
            }
            // Only the latest-started overlapping message is compared; with none, the result is
            // true.
            val hasHigherPriority = future
                .maxByOrNull { it.inExerciseTimestampMs }
                ?.let { p.feedbackMessage.priority <= it.feedbackMessage.priority }
                ?: true
            hasHigherPriority
        }
    }; else -> return Unit }
    }

    /** Content of the composable variants. */
    @Composable
    fun Content() {
        // Kinds 1, 3 and 5 draw nothing here.
        when (kind) {
            0 -> PlacementIndicatorComponents.PlacementIndicatorPreview()
            1 -> Unit
            2 -> ContentPreview()
            3, 5 -> Unit
            4 -> Illustration(Modifier.fillMaxWidth().aspectRatio(0.83f), IllustrationSource.Asset.primary)
            else -> SamplePreview()
        }
    }
}
