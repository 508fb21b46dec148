/*
 * Lists the states a wearable link can be in, including unpaired and error.
 */
package com.talratix.guarda.move.wearable

enum class ConnectionState {
    CONNECTED, DISCONNECTED, CONNECTING, NOT_PAIR, ERROR,
}
