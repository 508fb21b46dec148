/*
 * Keeps per-activity registrations of executor and callback, and forwards first-listener and
 * last-listener events to an optional sidecar. loadConfig either starts tracking a new activity or
 * replays the value already cached for it, while reloadConfig drops registrations by callback.
 * Both methods hold one lock that is shared by every instance.
 */
package app.windowlayout

import android.app.Activity
import android.content.Context
import androidx.window.layout.adapter.sidecar.SidecarCompat
import app.config.ConfigResult
import app.config.loader.ConfigLoader
import app.util2.Callback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutTracker(sidecar: SidecarCompat?) : ConfigLoader {
    /**
     * Stored as ActivityListener, so the tracker reaches the sidecar only through the two listener
     * callbacks.
     */
    val sidecar: ActivityListener? = sidecar
    val listeners: CopyOnWriteArrayList<ListenerRegistration> = CopyOnWriteArrayList()

    init {
        if (sidecar != null) {
            sidecar.e(SidecarListener())
        }
    }

    override fun loadConfig(context: Context, executor: Executor, callback: Callback<ConfigResult>) {
        // A non-Activity context gets an empty result at once and is never registered.
        val activity = context as? Activity ?: return callback.accept(ConfigResult(emptyList()))
        lock.lock()
        try {
            val sc = sidecar ?: return callback.accept(ConfigResult(emptyList()))
            // Checked before the add; otherwise the new registration would count itself.
            val hasListener = listeners.any { it.activity == activity }
            val registration = ListenerRegistration(activity, executor, callback)
            listeners.add(registration)
            if (hasListener) {
                // The activity is already tracked: hand the new listener the last known value.
                listeners.firstOrNull { it.activity == activity }?.lastInfo
                    ?.let { cached ->
                        registration.lastInfo = cached
                        // Delivery runs on the new registration's own executor.
                        registration.executor.execute(RegistrationUpdateRunnable(0, registration, cached))
                    }
            } else {
                sc.onFirstListenerAdded(activity)
            }
        } finally {
            lock.unlock()
        }
    }

    override fun reloadConfig(callback: Callback<ConfigResult>) {
        lock.withLock {
            val sc = sidecar ?: return
            // Matches by identity, so an equal but distinct callback stays registered.
            val toRemove = listeners.filter { it.consumer === callback }
            listeners.removeAll(toRemove)
            for (r in toRemove) {
                val a = r.activity
                if (listeners.any { it.activity == a }) continue
                sc.onLastListenerRemoved(a)
            }
        }
    }

    class ListenerRegistration(
        val activity: Activity,
        val executor: Executor,
        val consumer: Callback<ConfigResult>
    ) {
        var lastInfo: ConfigResult? = null
    }

    inner class SidecarListener

    companion object {
        @Volatile
        var instance: WindowLayoutTracker? = null
        val lock = ReentrantLock()
    }
}
