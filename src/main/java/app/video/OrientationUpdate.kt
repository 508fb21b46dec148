package app.video

import S0.r0_2
import android.app.Activity
import app.player4.VideoPlayerState

class OrientationUpdate(
    private val activity: Activity?,
    private val uiState: MediaSessionUiState,
    private val orientationController: r0_2,
    private val playbackControls: VideoPlayerState
) {
    fun update() {
        val requested = uiState.requestedOrientation
        // Skipped when no activity is attached, but orientationController is still updated below.
        activity?.requestedOrientation = requested
        val videoSize = playbackControls.player.videoSize
        // Combines the requested orientation with the player's current video size.
        val finalOrientation = getScrollFlags(requested, videoSize)
        val value = orientationController
        value.e(finalOrientation)
    }
}
