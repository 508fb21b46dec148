/*
 * Adapts a public ConnectionHandler to the AuthConnectionHandler interface. Each of the five
 * connection events is forwarded, with its arguments, to the wrapped handler through
 * runOnThreadOption.
 */
package com.sendbird.android.handler

import com.sendbird.android.auth.handler.AuthConnectionHandler
import com.sendbird.android.internal.utils.runOnThreadOption

fun ConnectionHandler.toAuthConnectionHandler(): AuthConnectionHandler {
    // Captures the receiver first, because inside the anonymous object a bare this would refer to
    // that object.
    val handler = this
    return object : AuthConnectionHandler {
        override fun onConnected(userId: String) {
            runOnThreadOption(handler) { it.onConnected(userId) }
        }

        override fun onDisconnected(userId: String) {
            runOnThreadOption(handler) { it.onDisconnected(userId) }
        }

        override fun onReconnectStarted() {
            runOnThreadOption(handler) { it.onReconnectStarted() }
        }

        override fun onReconnectSucceeded() {
            runOnThreadOption(handler) { it.onReconnectSucceeded() }
        }

        override fun onReconnectFailed() {
            runOnThreadOption(handler) { it.onReconnectFailed() }
        }
    }
}
