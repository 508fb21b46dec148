/*
 * Lists the connection states a wearable link can report to callers.
 */
package com.talratix.guarda.wearable.common

enum class ConnectionState {
    CONNECTED, DISCONNECTED, CONNECTING, NOT_PAIR, ERROR
}
