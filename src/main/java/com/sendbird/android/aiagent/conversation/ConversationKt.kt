/*
 * Serializes a Conversation to a Gson JsonObject using the same keys ConversationImpl's JSON
 * constructor reads, so the output can be parsed back.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toJsonArray

internal fun Conversation.toJson() = JsonObject().apply {
    addProperty("id", id)
    addProperty("status", status.value)
    add("channel", channelInfo.toJson())
    // Optional fields go through helpers that may omit them; csat_reason uses a different helper
    // from the rest.
    addIfNonNull("csat", csat)
    addIfNotEmpty("csat_reason", csatReason)
    addIfNonNull("topics", topics?.toJsonArray())
    addIfNonNull("handoff", handoff?.toJson())
    addIfNonNull("csat_type", csatType)
    addIfNonNull("csat_expire_at", csatExpireAt)
    addIfNonNull("resolution", resolution?.toJson())
}
