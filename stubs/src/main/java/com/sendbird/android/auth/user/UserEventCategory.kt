// Stand-in for the Sendbird Chat SDK (not served): the kinds of user events the socket sends.
package com.sendbird.android.auth.user

internal enum class UserEventCategory(val value: Int) {
    NONE(0),
    UNBLOCK(20000),
    BLOCK(20001),
    FRIEND_DISCOVERED(20900);

    companion object {
        fun from(value: Int): UserEventCategory = values().firstOrNull { it.value == value } ?: NONE
    }
}
