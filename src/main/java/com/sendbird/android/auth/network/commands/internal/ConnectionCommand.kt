/*
 * Sealed root of the connection commands, so any `when` over its subclasses here can be
 * exhaustive.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.commands.InternalCommand

internal sealed class ConnectionCommand: InternalCommand
