/*
 * Runs an optional action from one of two callback shapes, chosen by kind: kind 0 expects a video
 * player state, any other kind a keyboard action scope.
 */
package app.chat.ui

import androidx.compose.foundation.text.KeyboardActionScope
import app.player4.VideoPlayerState

// kind selects which of the callbacks sharing this class runs.
internal class ClickListener(
    private val kind: Int,
    private val action: (() -> Unit)?,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as VideoPlayerState
                action!!.invoke()
            }

            else -> {
                value as KeyboardActionScope
                val r = action
                // A null action is skipped here, whereas kind 0 asserts non-null and throws.
                if (r != null) r()
            }
        }
    }
}
