// Stand-in for the Sendbird Chat SDK (not served): the internal commands that start, finish or
// fail an authentication.
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.network.commands.InternalCommand

internal interface AuthenticationCommand : InternalCommand

/** An authentication has started for this user. */
internal interface AuthenticatingCommand : AuthenticationCommand {
    val userId: String
    val authToken: String?
}

/** An authentication has finished with this session key, for these services. */
internal interface AuthenticatedCommand : AuthenticationCommand {
    val sessionKey: String?
    val services: List<Service>
}
