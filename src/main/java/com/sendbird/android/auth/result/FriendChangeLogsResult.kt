/*
 * One page of friend changes: updated users, deleted ids, more flag, paging token.
 */
package com.sendbird.android.auth.result

import com.sendbird.android.auth.user.AuthUser

internal data class FriendChangeLogsResult(
    val updatedUsers: List<AuthUser>,
    val deletedUserIds: List<String>,
    val hasMore: Boolean,
    val token: String?
)
