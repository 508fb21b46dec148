/*
 * Enumerates three connection states; their declaration order sets ordinals 0, 1 and 2.
 */
package com.talratix.computervisionlib.cloud.cloudmanager

enum class CloudConnectionState {
    WAITING_CONNECT,
    CONNECTED,
    DISCONNECTED
}
