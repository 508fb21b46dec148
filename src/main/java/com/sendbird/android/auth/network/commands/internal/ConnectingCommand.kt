/*
 * Connection command for a connect attempt, with a user ID and an auth token that may be null.
 */
package com.sendbird.android.auth.network.commands.internal

internal data class ConnectingCommand(
    override val userId: String,
    override val authToken: String?
): ConnectionCommand(), AuthenticatingCommand
