// Stand-in for the Sendbird Chat SDK (not served): told of the current user's events.
package com.sendbird.android.auth.handler

import com.sendbird.android.auth.user.AuthUnreadMessageCount
import com.sendbird.android.auth.user.AuthUser

interface AuthUserEventHandler {
    fun onFriendsDiscovered(users: List<AuthUser>)
    fun onTotalUnreadMessageCountChanged(unreadMessageCount: AuthUnreadMessageCount)
    fun onTotalUnreadMessageCountChanged(totalCount: Int, totalCountByCustomType: Map<String, Int>)
}
