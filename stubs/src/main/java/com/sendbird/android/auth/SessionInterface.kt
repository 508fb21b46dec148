// Stand-in for the Sendbird Chat SDK (not served): what the connection state manager reads of the current session.
package com.sendbird.android.auth

import com.sendbird.android.auth.network.session.SessionRefreshResult
import java.util.concurrent.Future

internal interface SessionInterface {
    val sessionKey: String?
    val hasSessionKey: Boolean get() = !sessionKey.isNullOrEmpty()
    fun refreshSession(errorCode: Int): Future<SessionRefreshResult>?
}
