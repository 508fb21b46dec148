/*
 * Adapts a no-argument handler to a one-argument function that casts its argument by kind (0:
 * VideoPlayerState, else PlayableInstance) and then calls onClick; a mismatched argument throws
 * before onClick runs.
 */
package app.chat.ui

import app.rive.runtime.kotlin.core.PlayableInstance
import app.player4.VideoPlayerState

class ClickCallback(
    private val kind: Int,
    private val onClick: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                p1 as VideoPlayerState
                onClick()
            }
            else -> {
                p1 as PlayableInstance
                onClick()
            }
        }
    }

}
