/*
 * Semantics block that applies the extension `i` from `L1` to whatever receiver it is given.
 */
package academy.fullscreen

import L1.i
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class FullscreenSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(it: SemanticsPropertyReceiver) {
    it.i()
  }
}
