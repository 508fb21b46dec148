package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.r_2

class LifecycleObserverHandle(
    private val lifecycle: Lifecycle,
    private val observer: r_2,
) : DisposableEffectResult {
    /**
     * Detaches exactly the observer that LifecycleObserverEffect attached when the effect leaves.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
