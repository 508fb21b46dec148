/*
 * Enumerates three connection states: disconnected, connecting and connected.
 */
package com.talratix.sessionmanager.connection

internal enum class CloudConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
