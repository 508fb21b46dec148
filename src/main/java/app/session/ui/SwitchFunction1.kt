/*
 * Runs a captured callback for three argument kinds: kind 0 casts its argument to
 * VideoPlayerState, kind 1 to Float, and any other kind to DisposableEffectScope. The last branch
 * registers an OnStartObserver on the process-wide lifecycle and returns a PagerObserverHandle
 * that wraps that same observer.
 */
package app.session.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ProcessLifecycleOwner
import app.player4.VideoPlayerState
import app.ui.components4.OnStartObserver
import app.ui.components4.PagerObserverHandle

/** One-argument closures selected by [kind]. */
class SwitchFunction1(val kind: Int, val callback: () -> Unit) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                p1 as VideoPlayerState
                callback()
                Unit
            }
            1 -> (p1 as Float).let { callback() }
            else -> {
                p1 as DisposableEffectScope
                val observer = OnStartObserver(callback)
                // The observer goes on the application process lifecycle, not on a single screen's
                // lifecycle.
                ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
                PagerObserverHandle(observer)
            }
        }
    }
}
