/*
 * Bluetooth connection states, with separate timeout cases for no data.
 */
package com.talratix.guarda.bluetooth

enum class ConnectionChangeState {
    CONNECTED,
    CONNECTED_CHECKING_DATA,
    DISCONNECTED,
    TIMED_OUT,
    TIMED_OUT_NO_DATA,
    IDLE
}
