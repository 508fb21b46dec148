/*
 * Enumerates the connected, data-check, disconnected, timed-out and idle states of a connection.
 */
package com.talratix.guarda.bluetooth.manager

enum class ConnectionChangeState {
  CONNECTED, CONNECTED_DATA_CHECKED, CONNECTED_CHECKING_DATA, DISCONNECTED, TIMED_OUT, TIMED_OUT_NO_DATA, IDLE
}
