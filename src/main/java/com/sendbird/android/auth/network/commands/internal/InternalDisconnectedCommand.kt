/*
 * Connection command for a disconnect. Its cause defaults to null when no error is given.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(
    val cause: SendbirdException? = null
): ConnectionCommand()
