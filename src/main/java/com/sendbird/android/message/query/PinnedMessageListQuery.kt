/*
 * Pages through a channel's pinned messages. Each next call sends one GetPinnedMessageListRequest
 * with the stored continuation token. It turns each returned message object into a PinnedMessage
 * and passes the list to the handler. The response updates token and hasNext, so calls must follow
 * one another. A call made while isLoading is set fails rather than queuing. isLoading is set
 * under the object's lock and cleared under the same lock once the response arrives.
 */
package com.sendbird.android.message.query

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams

public class PinnedMessageListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    public val channelUrl: String = params.channelUrl

    public val channelType: ChannelType = params.channelType
    /**
     * An empty token asks for the first page. After each response it holds the server's "next"
     * value.
     */
    private var token: String = ""

    public val limit: Int? = params.limit

    public val includePollDetails: Boolean? = params.includePollDetails

    private val payloadParams: MessagePayloadParams? = params.messagePayloadParams

    /**
     * Returns a copy of the [MessagePayloadParams] given in the query params.
     */
    public val messagePayloadParams: MessagePayloadParams?
        get() = payloadParams?.copy()

    /**
     * The getter is synchronized so a read sees the writes made under the lock in next and in the
     * response callback.
     */
    @get:Synchronized
    public var isLoading: Boolean = false
        private set

    public var hasNext: Boolean = true
        private set

    @Synchronized
    public fun next(handler: PinnedMessagesHandler?) {
        // A call made before the previous response arrives is rejected with code 800170 and is not
        // queued.
        if (isLoading) {
            handler.runOnThreadOption { it.onResult(null, SendbirdException("Query in progress.", 800170)) }
            return
        }

        // Once the last page has been read, further calls report an empty list without sending a
        // request.
        if (hasNext.not()) {
            handler.runOnThreadOption { it.onResult(emptyList(), null) }
            return
        }

        isLoading = true
        context.requestQueue.send(
            command = GetPinnedMessageListRequest(
                channelType = channelType,
                channelUrl = channelUrl,
                token = token,
                limit = limit,
                messagePayloadParams = messagePayloadParams,
                includePollDetails = includePollDetails,
            ),
            handler = { response: Response<JsonObject> ->
                when (response) {
                    is Response.Success<JsonObject> -> {
                        val json = response.value
                        // A missing or empty "next" marks the last page. hasNext is then set false
                        // and is never reset on this instance.
                        token = json.getStringOrDefault("next", "")
                        if (token.isEmpty()) {
                            hasNext = false
                        }

                        // An item without "message" gives the factory an empty object. Items for
                        // which createMessage returns null are dropped, so the list can be shorter
                        // than the server's page.
                        val pinnedMessages = json
                            .getAsJsonObjectList("pinned_messages", emptyList())
                            .mapNotNull { item ->
                                item.getJsonObjectOrDefault("message", JsonObject()).run {
                                    MessageFactory.createMessage(
                                        context = context,
                                        channelManager = channelManager,
                                        jsonObject = this,
                                        channelUrl = channelUrl,
                                        channelType = channelType
                                    )?.let(::PinnedMessage)
                                }
                            }

                        // The callback runs outside next's synchronized block, so the flag is
                        // cleared under the same lock. It is cleared before the handler runs, so
                        // the handler can call next again for the following page.
                        synchronized(this@PinnedMessageListQuery) { isLoading = false }
                        handler.runOnThreadOption { it.onResult(pinnedMessages, null) }
                    }
                    is Response.Failure -> {
                        // On failure the token and hasNext stay unchanged, so a later call retries
                        // the same page.
                        synchronized(this@PinnedMessageListQuery) { isLoading = false }
                        handler.runOnThreadOption { it.onResult(null, response.e) }
                    }
                }
            }
        )
    }
}
