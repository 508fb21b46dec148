/*
 * Tags a connection event with a string value and separates reconnections from first connections.
 */
package com.talratix.guarda.session.logging.sessiondata.events

enum class ConnectionType(val value: String) {
    INITIAL_CONNECTION_MASKED("initial_connection_masked"),
    INITIAL_CONNECTION("initial_connection"),
    RECONNECTION("reconnection"),
    RECONNECTION_MASKED("reconnection_masked"),
    RECONNECTION_AFTER_UPDATE("reconnection_after_update"),
    ;

    /**
     * True for all three reconnection kinds; both initial connection kinds, masked or not, give
     * false.
     */
    fun isReconnection(): Boolean =
        when (this) {
            RECONNECTION,
            RECONNECTION_MASKED,
            RECONNECTION_AFTER_UPDATE,
            -> true
            else -> false
        }
}
