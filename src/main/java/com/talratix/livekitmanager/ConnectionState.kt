/*
 * Three constants for a connection's state, including waiting to connect.
 */
package com.talratix.livekitmanager

enum class ConnectionState {
    DISCONNECTED,
    CONNECTED,
    WAITING_CONNECT,
}
