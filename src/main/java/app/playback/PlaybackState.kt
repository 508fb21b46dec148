/*
 * Holds playback timing state: runningFlow is the same MutableStateFlow as runningState, and the
 * elapsed and duration flows start at zero. The start, pause and paused fields are plain vars, not
 * flows.
 */
package app.playback

import kotlinx.coroutines.flow.MutableStateFlow

class PlaybackState {
    val runningState = MutableStateFlow(false)
    val runningFlow = this.runningState
    val elapsedFlow = MutableStateFlow(0L)
    val durationFlow = MutableStateFlow(0L)
    var startTime: Long = 0L
    var pauseTime: Long = 0L
    var isPaused: Boolean = false
}
