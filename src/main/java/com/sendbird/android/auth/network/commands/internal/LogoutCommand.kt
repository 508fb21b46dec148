/*
 * Connection command for a logout, which records the LogoutReason.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.connection.LogoutReason

internal data class LogoutCommand(val reason: LogoutReason): ConnectionCommand()
