/*
 * Builds a GET request for member change logs of the current user's group channels, starting from
 * either a token or a timestamp. The init block fills mutableParams once with exactly one of token
 * or change_ts, and params returns a new read-only copy on each read.
 */
package com.sendbird.android.internal.network.commands.api.user

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetMemberChangeLogsRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    override val currentUserId: String?,
) : GetRequest {
    override val url: String = String.format(
        ChatApi.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS.publicUrl(),
        currentUserId?.urlEncodeUtf8()
    )

    override val isCurrentUserRequired: Boolean = true

    override val params: Map<String, String>
        get() = mutableParams.toMap()

    /**
     * Internal, so code in the same module can change entries after construction, and params picks
     * them up on the next read.
     */
    internal val mutableParams: MutableMap<String, String> = mutableMapOf()

    init {
        mutableParams.apply {
            // For example, Right(1700000000000) gives change_ts=1700000000000, and Left("abc")
            // gives token=abc.
            when (tokenOrTimestamp) {
                is Either.Left -> put("token", tokenOrTimestamp.value)
                is Either.Right -> put("change_ts", tokenOrTimestamp.value.toString())
            }
        }
    }
}
