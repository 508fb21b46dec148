/*
 * Holds the creation time and ID of an original message, read from "ts" and "id". Each defaults to
 * 0 when absent, and toJson writes the same keys back.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrDefault

public class OriginalMessageInfo(
    jsonObject: JsonObject
) {
    public val createdAt: Long = jsonObject.getLongOrDefault("ts", 0)
    public val messageId: Long = jsonObject.getLongOrDefault("id", 0)

    internal fun toJson(): JsonObject = JsonObject().also {
        it.addProperty("ts", createdAt)
        it.addProperty("id", messageId)
    }

    override fun toString(): String {
        return "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"
    }
}
