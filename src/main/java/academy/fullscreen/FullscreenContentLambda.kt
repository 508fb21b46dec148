/*
 * Builds the content of the fullscreen lazy list. When the list runs it, it adds one item per
 * entry in `items` and renders each one with `FullscreenPage`. Every captured callback and state
 * is passed through unchanged, along with the item's index as the page. `items` only sets the item
 * count and, through `ListGetterLambda`, each item's content type. `videoItems` is passed on
 * separately.
 */
package academy.fullscreen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.player4.VideoPlayerState
import app.ui.components4.ListGetterLambda
import kotlinx.coroutines.CoroutineScope
import n1.J_2

class FullscreenContentLambda(
    val items: List<*>,
    val scope: CoroutineScope,
    val onBack: (() -> Unit),
    val playerState: LazyListState,
    val onPageChanged: ((Int, Boolean) -> Unit),
    val controller: PlayerController,
    val players: Map<Int, VideoPlayerState>,
    val currentPage: Int,
    val visibleState: MutableState<Boolean>,
    val isFullscreen: Boolean,
    val focusRequester: MutableFloatState,
    val onVideoSelected: ((Any?) -> Unit),
    val showControls: Boolean,
    val isLoading: Boolean,
    val onFirstFrame: (() -> Unit),
    val onPlaybackEnd: (() -> Unit),
    val onSeek: ((Long, Long, Long) -> Unit),
    val videoItems: List<*>,
    val initialIndex: Int,
    val semantics: J_2,
    val onSelect: ((Int) -> Unit),
    val title: String,
    val isAccessible: Boolean,
    val onRetry: (() -> Unit)?
) : Function1<LazyListScope, Unit> {
  override fun invoke(listScope: LazyListScope) {
    val it = listScope
    // With a null key, each item is identified by its index.
    it.items(items.size, null, ListGetterLambda(items, 1)) { page ->
      FullscreenPage(scope, onBack, playerState, onPageChanged, controller, players, currentPage,
          visibleState, isFullscreen, focusRequester, onVideoSelected, showControls, isLoading,
          onFirstFrame, onPlaybackEnd, onSeek, videoItems, initialIndex, semantics, onSelect, title,
          isAccessible, onRetry, page)
    }
  }
}
