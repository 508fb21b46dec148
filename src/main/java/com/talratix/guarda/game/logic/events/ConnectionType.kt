/*
 * Kinds of connection event, each with a snake_case string value, separating initial connections
 * from reconnections and their masked or post-update variants.
 */
package com.talratix.guarda.game.logic.events

enum class ConnectionType(val value: String) {

    INITIAL_CONNECTION_MASKED("initial_connection_masked"),

    INITIAL_CONNECTION("initial_connection"),

    RECONNECTION("reconnection"),

    RECONNECTION_MASKED("reconnection_masked"),

    RECONNECTION_AFTER_UPDATE("reconnection_after_update"),
}
