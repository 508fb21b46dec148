/*
 * Clears keepScreenOn on the held view when the effect is disposed.
 */
package app.ui.components4

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnEffect(private val view: View) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = false
    }
}
