/*
 * Serves as a DisposableEffect body. It builds a LifecycleEventHandler from the six callbacks,
 * adds it to the owner's lifecycle and returns a disposable holding that same observer. Each
 * invocation creates a new observer, and its disposal removes exactly that one.
 */
package app.ui.components4

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val onCreate: () -> Unit,
    private val onStart: () -> Unit,
    private val onResume: () -> Unit,
    private val onPause: () -> Unit,
    private val onStop: () -> Unit,
    private val onDestroy: () -> Unit,
    private val onDispose: (() -> Unit)?
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer =
            LifecycleEventHandler(onCreate, onStart, onResume, onPause, onStop, onDestroy)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer, onDispose)
    }
}
