/*
 * Page selector for a lazy list: each call launches a coroutine in `scope` and returns at once.
 */
package academy.fullscreen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageSelectionLauncher(
    val scope: CoroutineScope,
    val onPageSelected: (() -> Unit)?,
    val playerState: LazyListState,
    val onPageChanged: suspend (Int) -> Unit
) : Function1<Int, Unit> {
  override fun invoke(index: Int) {
    // Order matters here. `onPageSelected` runs first, then the list jumps to `index` with offset
    // 0, and only then is `onPageChanged` told, so it sees the list already at the target.
    scope.launch {
      onPageSelected?.invoke()
      playerState.scrollToItem(index, 0)
      onPageChanged(index)
    }
  }
}
