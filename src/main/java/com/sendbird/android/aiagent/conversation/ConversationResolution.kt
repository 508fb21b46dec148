package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault

/**
 * Conversation resolution status.
 */
public data class ConversationResolution(
    /** Whether the conversation has been marked as resolved. */
    public val isResolved: Boolean,
    /** Entity that determined the resolution. */
    public val determinedBy: String,
) {

    /**
     * A missing "is_resolved" reads as false and a missing "determined_by" as an empty string, so
     * a partial object still builds.
     */
    internal constructor(obj: JsonObject) : this(
        isResolved = obj.getBooleanOrDefault("is_resolved", false),
        determinedBy = obj.getStringOrDefault("determined_by", ""),
    )

    internal fun toJson(): JsonObject = JsonObject().apply {
        // Both keys are always written, so the object constructor reads back the same values.
        addProperty("is_resolved", isResolved)
        addProperty("determined_by", determinedBy)
    }

}
