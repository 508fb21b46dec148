/*
 * Runs one of three bodies chosen by the constructor's variant, and each body casts its three
 * untyped arguments to the types it expects. Variant 0 refreshes the feedback updater of every
 * engine in the given set, and does nothing for a null set. Variant 1 emits the heart-rate graph
 * preview inside a column. Any other variant emits nothing inside a row. A wrong argument type
 * throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.exercise

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.heartrate.chart.HeartRateGraph
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.analysers.FeedbackEngine
class AnimationLambda(private val variant: Int): (Any?, Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        // variant selects the body to run
        when (variant) {
            0 -> {
                arg1 as Int
                val side = arg2 as BodySide
                @Suppress("UNCHECKED_CAST")
                val feedbackEngines = arg3 as Set<FeedbackEngine>?
                feedbackEngines?.forEach { engine: FeedbackEngine ->
                    engine.feedbackUpdater.refresh()
                }
            }
            1 -> {
                arg1 as ColumnScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // The body runs only when shouldExecute says so. For example, changed = 16 gives
                // (16 and 0x11) = 16, so false is passed as the changed flag and the composer
                // decides alone.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    HeartRateGraph.HeartRateGraphPreview(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                arg1 as RowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
