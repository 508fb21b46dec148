// Stand-in for the Sendbird Chat SDK (not served): a text message a user sends to a channel.
package com.sendbird.android.message

import com.google.gson.JsonObject

class UserMessage internal constructor(json: JsonObject) : BaseMessage(json) {
    /** A message not yet sent: its text and the id its sending goes by. */
    internal constructor(channelUrl: String, message: String, requestId: String) : this(JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("message", message)
        addProperty("req_id", requestId)
    })
}
