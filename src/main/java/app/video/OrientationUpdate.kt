/*
 * Applies the UI state's requested orientation to the activity when there is one. It then passes
 * that orientation and the player's current video size to getScrollFlags and hands the result to
 * the orientation controller through e.
 */
package app.video

import androidx.compose.runtime.MutableIntState
import android.app.Activity
import app.player4.VideoPlayerState

class OrientationUpdate(
    private val activity: Activity?,
    private val uiState: MediaSessionUiState,
    private val orientationController: MutableIntState,
    private val playbackControls: VideoPlayerState
) {
    fun update() {
        val requested = uiState.requestedOrientation
        activity?.requestedOrientation = requested
        val videoSize = playbackControls.player.videoSize
        val finalOrientation = getScrollFlags(requested, videoSize)
        val value = orientationController
        value.e(finalOrientation)
    }
}
