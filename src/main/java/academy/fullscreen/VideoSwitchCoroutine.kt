/*
 * Switches playback to page `i`. It notifies `onPageChanged` first. Unless there is exactly one
 * video, it then plays the player keyed `i`, after choosing its subtitle track for the value of
 * `currentVideo`, and pauses all the others.
 */
package academy.fullscreen

import androidx.compose.runtime.MutableState
import app.player4.VideoPlayerState
import app.subtitles.SubtitleTrackSelector

suspend fun VideoSwitchCoroutine(
    i: Int,
    onPageChanged: ((Int) -> Unit)?,
    videos: List<String>,
    players: Map<Int, VideoPlayerState>,
    currentVideo: MutableState<String>
) {
  onPageChanged?.invoke(i)
  // With one video the players are left as they are. With no videos, the loop still runs. If `i`
  // has no player, every player is paused.
  if (videos.size == 1)
      return
  players.forEach { (index, player) ->
    if (index == i) {
      SubtitleTrackSelector.selectSubtitleTrack(player.player, currentVideo.value)
      player.play()
    } else {
      player.pause()
    }
  }
}
