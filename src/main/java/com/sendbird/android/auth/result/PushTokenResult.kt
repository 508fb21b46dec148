/*
 * A page of push tokens of one type, with paging token.
 */
package com.sendbird.android.auth.result

import com.sendbird.android.auth.push.AuthPushTokenType

internal data class PushTokenResult(
    val pushTokens: List<String>,
    val type: AuthPushTokenType,
    val hasMore: Boolean,
    val token: String?
)
