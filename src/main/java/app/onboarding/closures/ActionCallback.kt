package app.onboarding.closures

import app.player4.VideoPlayerState

/**
 * kind selects the argument type: 0 expects a VideoPlayerState, and any other value expects a
 * Boolean.
 */
class ActionCallback(
    private val kind: Int,
    private val callback: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The player state argument is not used; only the callback runs.
            0 -> {
                // This cast fails on null or a wrong type, so the callback never runs then.
                p1 as VideoPlayerState
                callback()
            }
            // The boolean argument is not used; only the callback runs.
            else -> {
                p1 as Boolean
                callback()
            }
        }
    }
}
