/*
 * Describes the GET call that fetches change logs for the current user's feed channels, starting
 * either from an opaque token or from a timestamp. The query map is rebuilt on every read of
 * params, so it reflects the current params object at send time.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.FeedChannelChangeLogsParams

internal class MyFeedChannelChangeLogRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    private val changeLogsParams: FeedChannelChangeLogsParams,
    override val currentUserId: String?
) :
    GetRequest {
    override val url: String = ChatApi.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl().format(currentUserId?.urlEncodeUtf8())

    override val params: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            // Left carries a token, sent as token and skipped when null; Right carries a
            // timestamp, sent as change_ts, so Right(1234) becomes change_ts=1234.
            when (val value = tokenOrTimestamp) {
                is Either.Left -> putIfNonNull("token", value.value)
                is Either.Right -> put("change_ts", value.value.toString())
            }
            put("show_member", "true")
            put("show_read_receipt", "true")
            put("show_delivery_receipt", "true")
            put("show_empty", changeLogsParams.includeEmpty.toString())
            // Marks the query as feed-only, since the path it goes to is the group channel change
            // log path.
            put("is_feed_channel", "true")
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = hashMapOf()
}
