// Stand-in for the Sendbird Chat SDK (not served): refreshes the session key in the background.
package com.sendbird.android.auth.network.session

import java.util.concurrent.Future

internal interface SessionRefresher {
    fun submitRefreshTask(code: Int, requestTs: Long): Future<SessionRefreshResult>?
    fun destroy(interruptRunning: Boolean)
}
