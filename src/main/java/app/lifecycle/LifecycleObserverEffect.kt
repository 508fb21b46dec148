/*
 * Body of a Compose disposable effect: it registers the observer on the lifecycle and returns a
 * handle whose disposal unregisters it, so the observer is attached only while the effect is
 * active.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer)
        return LifecycleObserverHandle(lifecycle, observer)
    }
}
