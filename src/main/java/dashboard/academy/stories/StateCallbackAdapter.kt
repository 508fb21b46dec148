package dashboard.academy.stories

import androidx.compose.ui.text.TextLayoutResult
import app.player4.VideoPlayerState

class StateCallbackAdapter(
    val mode: Int,
    val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    /**
     * Mode 0 forwards the VideoPlayerState unchanged. Other modes forward the line count instead
     * of the layout result itself.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as VideoPlayerState
                callback(state)
            }
            else -> {
                val layoutResult = value as TextLayoutResult
                callback(layoutResult.lineCount)
            }
        }
    }
}
