/*
 * Connection command for a reconnect attempt, which carries the lazyCallNotAllowed flag.
 */
package com.sendbird.android.auth.network.commands.internal

internal data class ReconnectingCommand(val lazyCallNotAllowed: Boolean): ConnectionCommand()
