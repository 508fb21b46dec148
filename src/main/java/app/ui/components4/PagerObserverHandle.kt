/*
 * Removes the given observer from the process lifecycle when disposed, so the observer must have
 * been added there.
 */
package app.ui.components4

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.ProcessLifecycleOwner

class PagerObserverHandle(private val observer: OnStartObserver) : DisposableEffectResult {

    override fun dispose() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }
}
