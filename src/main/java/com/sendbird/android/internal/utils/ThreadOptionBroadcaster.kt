/*
 * Broadcasts to a snapshot of registered listeners. Each listener is either dispatched through
 * runOnThreadOption or called directly on the broadcasting thread, as set at construction.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.Broadcaster

internal class ThreadOptionBroadcaster<T>(
    private val runOnThreadOption: Boolean
) : Broadcaster<T>() {

    override fun broadcast(block: T.() -> Unit) {
        // Snapshot the listeners so callbacks run outside the lock.
        val holderList = synchronized(listeners) {
            listeners.values.toList()
        }
        holderList.forEach { holder ->
            if (runOnThreadOption) {
                runOnThreadOption(holder.listener) { block(it) }
            } else {
                block(holder.listener)
            }
        }
    }
}
