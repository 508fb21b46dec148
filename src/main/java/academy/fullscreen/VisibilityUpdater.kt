/*
 * Callback that stores `isVisible` into `visible` and ignores its `Long` argument.
 */
package academy.fullscreen

import androidx.compose.runtime.MutableState

class VisibilityUpdater(val visible: MutableState<Boolean>) : Function2<Boolean, Long, Unit> {
  override fun invoke(isVisible: Boolean, ignored: Long) {
    visible.value = isVisible
  }
}
