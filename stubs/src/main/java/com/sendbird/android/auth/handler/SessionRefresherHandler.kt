// Stand-in for the Sendbird Chat SDK (not served): what the session refresher asks of its owner.
package com.sendbird.android.auth.handler

import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.network.session.SessionKeyInfo
import com.sendbird.android.auth.network.session.SessionRefreshResult

internal interface SessionRefresherHandler {
    val serviceList: List<Service>
    fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean
    fun fetchNewToken(sessionTokenRequester: AuthSessionTokenRequester)
    fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult)
}
