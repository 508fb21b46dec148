package app.effects2

import kotlinx.coroutines.CoroutineScope
import app.player4.VideoPlayerState

class VideoPlaybackEffect(
    private val playing: Boolean,
    private val videoState: VideoPlayerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Syncs playback: when playing it starts, when not playing it pauses.
        if (playing){
            videoState.play()
        } else if (!playing){
            videoState.pause()
        }
    }
}
