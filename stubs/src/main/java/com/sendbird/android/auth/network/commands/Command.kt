// Stand-in for the Sendbird Chat SDK (not served): anything that is sent, received or dispatched
// as a command (socket commands and the SDK's internal state commands).
package com.sendbird.android.auth.network.commands

internal interface Command

/** A command the SDK makes for itself, never sent over the socket. */
internal interface InternalCommand : Command
