/*
 * Lifecycle states of a socket connection; the error and disconnect states carry a message that
 * defaults to empty.
 */
package app.chat.socket

sealed class ConnectionState2 {
    object Open : ConnectionState2()
    object Connecting : ConnectionState2()
    object Connected : ConnectionState2()
    data class ConnectionError(val message: String = "") : ConnectionState2()
    data class Disconnected(val message: String = "") : ConnectionState2()
    data object Closed : ConnectionState2()
}
