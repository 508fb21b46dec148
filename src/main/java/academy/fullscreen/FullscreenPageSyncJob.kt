/*
 * Moves the fullscreen list to a page and starts that page's player, unless that page is already
 * current.
 */
package academy.fullscreen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.player4.VideoPlayerState

/** Wires page-change logic for fullscreen. */
suspend fun FullscreenPageSyncJob(
    page: Int,
    playerState: LazyListState,
    onPageChanged: ((Boolean) -> Unit)?,
    players: Map<Int, VideoPlayerState>,
    currentPage: State<Int>
) {
  if (currentPage.value == page)
      return
  // Jumps without animation to the item's top. `onPageChanged(true)` and `play` run only after the
  // scroll finishes. A page missing from `players` is simply not played.
  playerState.scrollToItem(page, 0)
  onPageChanged?.invoke(true)
  players[page]?.play()
}
