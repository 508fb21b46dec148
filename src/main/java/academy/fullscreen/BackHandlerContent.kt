/*
 * Composable that hands `enabled` and a callback to `showTutorialOverlay`; the callback calls
 * `onBack` when one is given.
 */
package academy.fullscreen

import androidx.compose.runtime.Composable
import app.academy.tutorial.showTutorialOverlay

@Composable
fun BackHandlerContent(onBack: Function0<Unit>?, enabled: Boolean) {
  showTutorialOverlay(enabled) {
    onBack?.invoke()
  }
}
