/*
 * Nested scroll connection for the fullscreen list that leaves drags alone but shapes flings.
 * Before a fling it runs `onPageSelected` and consumes the vertical velocity beyond the viewport
 * height. After the fling it reports the value of `currentPage` to `onPageChanged`, then returns
 * the interface's default result.
 */
package academy.fullscreen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FullscreenNestedScrollConnection(
    val onPageSelected: (() -> Unit)?,
    val playerState: LazyListState,
    val onPageChanged: suspend (Int) -> Unit,
    val currentPage: State<Int>
) : NestedScrollConnection {
  /**
   * Consumes nothing, so pre-scroll drags pass through unchanged.
   */
  override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
    return Offset.Zero
  }

  /**
   * Also consumes nothing after the child has scrolled.
   */
  override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
    return Offset.Zero
  }

  override suspend fun onPreFling(available: Velocity): Velocity {
    onPageSelected?.invoke()
    // The distance is the viewport height (the low 32 bits of the packed viewport size).
    val distance = playerState.layoutInfo.viewportSize.height.toFloat()
    val flingY = available.y
    // The fling is pulled toward distance: with distance 64, 200 becomes 136 and -200 becomes
    // -136; anything in between gives 0.
    val delta: Float = when { flingY > distance -> {
        flingY - distance
      }
      flingY < -distance -> {
        flingY + distance
      }
      else -> 0f
    }
    // The returned velocity is what this parent consumes, and the child keeps the rest. With
    // distance 64 and a fling of 200, 136 is taken and 64 is left, which caps the child's fling at
    // the viewport height. Horizontal velocity is never consumed.
    return Velocity(0f, delta)
  }

  override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    // The page is read when `onPostFling` runs, after the child's fling.
    val currentPage = this.currentPage.value
    onPageChanged(currentPage)
    return super.onPostFling(consumed, available)
  }
}
