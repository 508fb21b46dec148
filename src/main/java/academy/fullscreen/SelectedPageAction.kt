/*
 * Action that calls `onPageSelected` with the page held in `selectedPage`, reading the state only
 * when invoked.
 */
package academy.fullscreen

import androidx.compose.runtime.MutableState
import app.player4.VideoPlayerState

class SelectedPageAction(
    val selectedPage: MutableState<VideoPlayerState?>,
    val onPageSelected: ((VideoPlayerState) -> Unit)
) : Function0<Unit> {
  override fun invoke() {
    val value = this.selectedPage.value
    // An empty selection does nothing.
    if (value != null) {
      onPageSelected.invoke(value)
    }
  }
}
