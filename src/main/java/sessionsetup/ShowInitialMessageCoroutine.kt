/*
 * Shows the first framing message of session setup, choosing its text keys from the view model's
 * body position and, for HAND, from the execution side. The message's OK action is bound to
 * finishFramingMessageView. The nested coroutine waits half a second, marks the view model paused,
 * starts auto-pause with the default configuration and then requests a pause.
 */
package sessionsetup

import com.talratix.sessionmanager.content.FramingContent
import kotlinx.coroutines.delay
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.Position

class ShowInitialMessageCoroutine(
    private val viewModel: SessionSetupViewModel,
) {
    fun invoke() {
        val position = viewModel.position
        val side = viewModel.executionSide

        // Every branch passes 1 first and only the key list differs. SITTING and LYING add a
        // second key after the one STANDING uses, and any unlisted position falls back to its own
        // single key.
        val contentHeader = when (position) {
            Position.STANDING ->
                FramingContent.FramingContentData(1, arrayOf("gen_860"))

            Position.UPRIGHT ->
                FramingContent.FramingContentData(1, arrayOf("gen_1053"))

            Position.HAND ->
                if (side == ExecutionSide.LEFT) {
                    FramingContent.FramingContentData(1, arrayOf("gen_1161"))
                }
                else {
                    FramingContent.FramingContentData(1, arrayOf("gen_1162"))
                }

            Position.SITTING ->
                FramingContent.FramingContentData(1, arrayOf("gen_860", "gen_1183"))

            Position.LYING ->
                FramingContent.FramingContentData(1, arrayOf("gen_860", "gen_862"))

            else ->
                FramingContent.FramingContentData(1, arrayOf("gen_785"))
        }
        viewModel.updateMessageView(
            messageViewData = contentHeader,
            okMessageViewActionCallback = viewModel::finishFramingMessageView
        )
    }

    class DelayedExerciseStartCoroutine(
        private val viewModel: SessionSetupViewModel,
    ) {
        suspend fun invoke() {
            // delay is cancellable, so cancelling during these 500 ms skips every pause step after
            // it.
            delay(500L)
            // The steps run in order: first the paused flag is set, then auto-pause starts, then
            // the pause request is made.
            viewModel.paused = true
            viewModel.exerciseManager.startAutoPause(
                autoPauseConfiguration = AutoPauseConfiguration.defaultConfiguration
            )
            viewModel.exerciseManager.onPauseRequested()
        }
    }
}
