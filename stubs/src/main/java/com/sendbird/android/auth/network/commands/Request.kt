// Stand-in for the Sendbird Chat SDK (not served): what every request to the server declares.
package com.sendbird.android.auth.network.commands

internal interface Request {
    /** Whether the server answers this request with an acknowledgement. */
    val isAckRequired: Boolean
        get() = false
}
