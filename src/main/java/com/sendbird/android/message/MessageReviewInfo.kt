/*
 * Holds a message's review state, read from a JSON object. toJson writes the same keys back out.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

class MessageReviewInfo(jsonObject: JsonObject) {
    /**
     * A missing status falls back to IN_REVIEW. So does an unrecognized one, because
     * MessageReviewStatus.from returns null for it.
     */
    val status: MessageReviewStatus =
        jsonObject.getStringOrNull("status")?.let { MessageReviewStatus.from(it) } ?: MessageReviewStatus.IN_REVIEW
    val originalMessageInfo: OriginalMessageInfo? =
        jsonObject.getJsonObjectOrNull("original_message_info")?.let { OriginalMessageInfo(it.asJsonObject) }

    /**
     * Status is always written. Original message info is written only when it is present.
     */
    internal fun toJson(): JsonObject = JsonObject().also {
        it.addIfNonNull("status", status.value)
        originalMessageInfo?.let { info -> it.addIfNonNull("original_message_info", info.toJson()) }
    }

    override fun toString(): String {
        return "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
    }
}
