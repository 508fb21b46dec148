/*
 * Sends a poll VOTE over the websocket. Each instance gets a freshly generated request id and a
 * JSON body holding the poll, channel and chosen option ids.
 */
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.generateRequestId
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.channel.ChannelType

internal class VoteCommand(
    pollId: Long,
    votedPollOptionIds: List<Long>,
    channelType: ChannelType,
    channelUrl: String
) : SendSBCommand(
    commandType = CommandType.VOTE,
    requestId = generateRequestId()
) {
    /**
     * The body is built once at construction. Option ids keep their list order, duplicates
     * included, and an empty list sends an empty array.
     */
    override val body: JsonObject = JsonObject().apply {
        addProperty("poll_id", pollId)
        addProperty("channel_type", channelType.value)
        addProperty("channel_url", channelUrl)
        add("option_ids", JsonArray().apply { votedPollOptionIds.forEach { add(it) } })
    }
}
