/*
 * Command that carries the SendbirdException raised when API authentication fails.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal class AuthApiFailedCommand(
    val cause: SendbirdException
): AuthenticationCommand
