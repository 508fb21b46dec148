/*
 * Drives the player from the UI state's startPlaying flag: toggle plays when the flag is true and
 * pauses when it is false.
 */
package app.video

import app.player4.VideoPlayerState

class StartPlayingToggle(
    private val uiState: MediaSessionUiState,
    private val playbackControls: VideoPlayerState
) {
    fun toggle() {
        if (uiState.startPlaying) {
            playbackControls.play()
        } else {
            playbackControls.pause()
        }
    }
}
