/*
 * Flags for a reconnect: whether to skip backoff, and whether to fire the reconnect event, which
 * defaults to true.
 */
package com.sendbird.android.auth.network.connection.state.data

internal data class ReconnectBypass(
    val bypassBackoff: Boolean,
    val shouldCallReconnectEvent: Boolean = true
)
