package com.sendbird.android.handler

import com.sendbird.android.user.User

/**
 * Both callbacks have empty default bodies, so implementers override only the events they need.
 * The others do nothing.
 */
interface UserBlockedHandler {
    /**
     * This method is called when a user is blocked.
     *
     * @param blocker [User] The user object who has blocked another user.
     * @param blockedUser [User] The blocked user.
     */
    fun onUserBlocked(blocker: User, blockedUser: User) {}

    /**
     * This method is called when a user is unblocked.
     *
     * @param unblocker [User] The user object who has unblocked another user.
     * @param unblockedUser [User] The unblocked user.
     */
    fun onUserUnblocked(unblocker: User, unblockedUser: User) {}
}
