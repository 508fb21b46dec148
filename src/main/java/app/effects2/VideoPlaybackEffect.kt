package app.effects2

import app.player4.VideoPlayerState

class VideoPlaybackEffect(
    private val playing: Boolean,
    private val videoState: VideoPlayerState
) : suspend (rL.D_2) -> Unit {
    override suspend fun invoke(scope: rL.D_2) {
        // Toggles playback: when not playing it starts, when playing it pauses.
        if (!playing){
            videoState.play()
        } else if (playing){
            videoState.pause()
        }
    }
}
