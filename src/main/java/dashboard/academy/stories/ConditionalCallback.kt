/*
 * Adapts a two-argument call to a one-argument callback. Mode 0 forwards the VideoPlayerState only
 * when the second argument equals 1; any other mode forwards the first argument.
 */
package dashboard.academy.stories

import app.player4.VideoPlayerState

class ConditionalCallback(
    val mode: Int,
    val callback: (Any?) -> Unit
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val videoPlayerState = first as VideoPlayerState
                val state = second as Int
                if (state == 1) {
                    callback(videoPlayerState)
                }
            }
            else -> {
                callback(first)
            }
        }
    }
}
