/*
 * Describes the GET call that lists feed channels from the current user's group channels, one page
 * at a time using a token and a limit. The user id is URL-encoded into the path, and every query
 * flag except show_empty is fixed.
 */
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetFeedChannelListRequest(
    private val token: String,
    private val limit: Int,
    private val includeEmpty: Boolean,
    override val currentUserId: String?,
) : GetRequest {
    override val url: String = String.format(ChatApi.USERS_USERID_MYGROUPCHANNELS.publicUrl(), currentUserId?.urlEncodeUtf8())

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    /**
     * A new insertion-ordered map is built on each read. Read receipts, delivery receipts, members
     * and the feed-channel flag are always requested, and results are always ordered by latest
     * last message.
     */
    override val params: MutableMap<String, String> get() {
        val params = LinkedHashMap<String, String>()
        params["token"] = token
        params["limit"] = limit.toString()
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_member"] = "true"
        params["is_feed_channel"] = "true"
        params["show_empty"] = includeEmpty.toString()
        params["order"] = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.value
        return params
    }

    /**
     * This request has no list-valued parameters, so each read returns a new empty map.
     */
    override val paramsWithListValue: Map<String, Collection<String>> get() = LinkedHashMap()
}
