/*
 * Adapter that ignores its `Long` argument and calls `onBack` when it is non-null.
 */
package academy.fullscreen

class FullscreenDismissCallback(val onBack: (() -> Unit)?) : Function1<Long, Unit> {
  override fun invoke(it: Long) {
    onBack?.invoke()
  }
}
