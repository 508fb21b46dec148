/*
 * Ends a lifecycle subscription by removing the observer from the owner's lifecycle, then runs
 * onDispose if one was given.
 */
package app.ui.components4

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventHandler,
    private val onDispose: (() -> Unit)?
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        onDispose?.invoke()
    }
}
