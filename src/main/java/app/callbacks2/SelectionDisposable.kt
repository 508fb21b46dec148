package app.callbacks2

import androidx.compose.runtime.DisposableEffectResult


/**
 * Disposable effect result that calls `o()` on the held selection object when disposed.
 */
class SelectionDisposable(
    val selectionContainer: androidx.compose.foundation.text.selection.C0_2
) : DisposableEffectResult {
    /**
     * Calls o() on every dispose and keeps no state between calls.
     */
    override fun dispose() {
        selectionContainer.o()
    }
}
