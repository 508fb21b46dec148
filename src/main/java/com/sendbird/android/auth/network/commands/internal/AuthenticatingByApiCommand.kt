/*
 * Command for an API authentication in progress. It carries the user ID and an auth token, which
 * may be null.
 */
package com.sendbird.android.auth.network.commands.internal

class AuthenticatingByApiCommand(
    override val userId: String,
    override val authToken: String?
): AuthenticatingCommand
