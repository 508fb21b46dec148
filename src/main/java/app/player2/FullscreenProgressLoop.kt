/*
 * Loops while the scope is active. On each pass where isLoading is true, it copies the player's
 * position into progressState and sends the current URL, time and duration to onProgress. Each
 * pass ends with N_2.b(1L).
 */
package app.player2

import kotlinx.coroutines.CoroutineScope
import S0.s0_2
import app.player4.VideoPlayerState
import rL.E_2
import rL.N_2

internal suspend fun FullscreenProgressLoop(
    scope: CoroutineScope,
    playerState: VideoPlayerState,
    progressState: s0_2,
    onProgress: ((currentMediaUrl: String?, currentTime: Long, totalDuration: Long) -> Unit)?,
    mediaUrls: List<String?>?
) {
    // Polls the player position while the scope stays active
    while (E_2.d(scope)) {
        val player = playerState.player
        // Unlike the other progress loop, buffering is not checked here, so positions are pushed
        // during buffering too.
        if (playerState.isLoading.value) {
            val position = player.currentPosition
            progressState.w(position)

            onProgress?.let { callback ->
                val currentMediaUrl = mediaUrls?.get(player.S())
                // The reported time is read back from progressState, not taken from the raw
                // position.
                val currentTime = progressState.k()
                val totalDuration = player.duration
                callback(currentMediaUrl, currentTime, totalDuration)
            }
        }
        N_2.b(1L)
    }
}
