/*
 * Maps a conversation's handoff details to and from a JSON object. The secondary constructor reads
 * snake_case keys with fallbacks, and toJson writes the same keys back.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull

/**
 * Handoff details of the conversation.
 */
public data class Handoff(
    /** Handoff type. */
    public val type: String,
    /** Ticket identifier. */
    public val ticketId: String? = null,
    /** Handoff timestamp. */
    public val timestamp: Long = 0L,
) {

    /**
     * A missing type reads as an empty string and a missing timestamp as 0, so a partial payload
     * still builds an instance.
     */
    internal constructor(obj: JsonObject) : this(
        type = obj.getStringOrDefault("type", ""),
        ticketId = obj.getStringOrNull("ticket_id"),
        timestamp = obj.getLongOrDefault("timestamp", 0L),
    )

    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("type", type)
        addIfNonNull("ticket_id", ticketId)
        addProperty("timestamp", timestamp)
    }
}
