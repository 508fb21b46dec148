// Stand-in for the Sendbird Chat SDK (not served): the base of every chat message, read from the
// JSON the chat server sends for it.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.user.User

abstract class BaseMessage internal constructor(internal val json: JsonObject) {
    /** The server's id of the message; 0 while it is being sent. */
    val messageId: Long get() = json.get("msg_id")?.asLong ?: 0L

    open val message: String get() = json.get("message")?.asString ?: ""

    val channelUrl: String get() = json.get("channel_url")?.asString ?: ""

    /** When the server took the message (epoch millis). */
    val createdAt: Long get() = json.get("created_at")?.asLong ?: 0L

    val customType: String get() = json.get("custom_type")?.asString ?: ""

    val data: String get() = json.get("data")?.asString ?: ""

    /** Who wrote the message; null for a message of the application. */
    val sender: User? get() = json.get("user")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
        User(it.get("user_id").asString, it.get("nickname")?.asString ?: "")
    }

    /** The id the sender gave the message while sending it. */
    val requestId: String get() = json.get("req_id")?.asString ?: ""

    /** The message's meta arrays, in the order the server keeps them. */
    val allMetaArrays: List<MessageMetaArray>
        get() = json.get("sorted_metaarray")?.takeIf { it.isJsonArray }?.asJsonArray?.map { entry ->
            val meta = entry.asJsonObject
            MessageMetaArray(meta.get("key").asString, meta.getAsJsonArray("value")?.map { it.asString } ?: emptyList())
        } ?: emptyList()

    /** A short text of the message for log lines. */
    fun summarizedToString(): String = "${javaClass.simpleName}(messageId=$messageId)"
}
