/*
 * Delivers each command to every subscribed listener, with each listener on its own single-thread
 * executor, so one listener's events are handled in order while different listeners run in
 * parallel. subscribe creates a listener's executor, and unsubscribe and clear shut it down.
 * dispatch copies the map under the same lock before fanning out. With isBlocking, dispatch waits
 * on a latch that each listener counts down through its completion handler, up to the timeout.
 */
package com.sendbird.android.auth.eventdispatcher

import androidx.annotation.VisibleForTesting
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.executeIfEnabled
import com.sendbird.android.auth.internal.utils.isEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

internal class EventDispatcher {

    /**
     * Maps each listener to the executor that runs its handlers; the map object also serves as the
     * lock for compound changes.
     */
    private val eventListeners = ConcurrentHashMap<EventListener, ExecutorService>()

    fun clear() = synchronized(eventListeners) {
        eventListeners.values.forEach { it.shutdown() }
        eventListeners.clear()
    }

    fun dispatch(
        command: Command,
        isBlocking: Boolean = false,
        timeoutInMillis: Long = TimeUnit.SECONDS.toMillis(10)
    ): Boolean {
        // Iterates over a copy, so subscribing or unsubscribing during a dispatch does not change
        // which listeners receive this command.
        val listeners: MutableList<Map.Entry<EventListener, ExecutorService>> = synchronized(eventListeners) {
            eventListeners.toMap()
        }.entries.toMutableList()

        Logger.dev("dispatch(command: ${command.javaClass} listeners: ${listeners.joinToString { "${it.key}" }}")

        // A zero count makes await return true at once, so a non-blocking dispatch never waits;
        // for example, three listeners with isBlocking need three countdowns.
        val latch = CountDownLatch(if (isBlocking) listeners.size else 0)
        listeners.forEach { entry ->
            val service = entry.value
            // A listener whose executor cannot run still counts down, so a blocking dispatch is
            // not held until the timeout waiting for it.
            if (!service.isEnabled()) {
                latch.countDown()
                return@forEach
            }

            try {
                service.executeIfEnabled {
                    entry.key.onEvent(command) {
                        latch.countDown()
                    }
                }
            } catch (ignored: RejectedExecutionException) {
                latch.countDown()
            }
        }

        try {
            // Returns false if not every listener completed within the timeout, and also when the
            // wait is interrupted.
            return latch.await(timeoutInMillis, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Logger.dev(e)
        }
        return false
    }

    @VisibleForTesting
    internal val count: Int
        get() = eventListeners.size

    /**
     * Add an `eventHandler` to the set of observers
     *
     * @param eventListener EventHandler to add to the set of observers
     */
    fun subscribe(eventListener: EventListener) {
        // A repeat subscription keeps the existing executor instead of starting a second thread.
        if (eventListeners.containsKey(eventListener)) {
            return
        }

        synchronized(eventListeners) {
            eventListeners[eventListener] = NamedExecutors.newSingleThreadExecutor("el-$eventListener")
        }
    }

    /**
     * Remove an `eventHandler` from the set of observers
     *
     * @param eventListener EventHandler to remove from the set of observers
     */
    fun unsubscribe(eventListener: EventListener) {
        synchronized(eventListeners) {
            // Shutdown the single thread
            val service = eventListeners.remove(eventListener)
            if (service != null && !service.isShutdown) {
                service.shutdown()
            }
        }
    }
}
