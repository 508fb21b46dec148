/*
 * Forwards process lifecycle start and stop events to a set of Refreshable children. Only children
 * that are also DefaultLifecycleObserver receive them. refresh logs each child's class,
 * re-attaches this set to the process lifecycle, then refreshes every child.
 */
package app.lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.chipper2.EventLogger

class LifecycleObserverSet(val observers: Set<Refreshable>) : Refreshable, DefaultLifecycleObserver {

    override fun refresh() {
        observers.forEach { observer ->
            EventLogger.DEBUG_LOGGER.debug("Observer list: ${observer::class.simpleName}")
        }

        val processLifecycleOwner = ProcessLifecycleOwner.get()
        with(processLifecycleOwner) {
            // Removing before adding keeps a single registration when refresh runs more than once.
            // Re-adding to an already-started lifecycle replays onStart, so children register
            // right away.
            lifecycle.removeObserver(this@LifecycleObserverSet)
            lifecycle.addObserver(this@LifecycleObserverSet)
        }

        observers.forEach(Refreshable::refresh)
    }

    override fun onStart(owner: LifecycleOwner) = observers.forEach { observer ->
        if (observer is DefaultLifecycleObserver) observer.onStart(owner)
    }

    @Suppress("EmptyMethod")
    override fun onDestroy(owner: LifecycleOwner) {
        // No-op
    }

    @Suppress("EmptyMethod")
    override fun onPause(owner: LifecycleOwner) {
        // No-op
    }

    override fun onStop(owner: LifecycleOwner) = observers.forEach { observer ->
        if (observer is DefaultLifecycleObserver) observer.onStop(owner)
    }
}
