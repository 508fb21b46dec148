package app.playback

import app.util.constant.x0_2

class PlaybackState {
    val runningState = x0_2.a(false)
    /**
     * runningFlow refers to the same object as runningState, not a copy.
     */
    val runningFlow = this.runningState
    val elapsedFlow = x0_2.a(0L)
    val durationFlow = x0_2.a(0L)
    var startTime: Long = 0L
    var pauseTime: Long = 0L
    var isPaused: Boolean = false
}
