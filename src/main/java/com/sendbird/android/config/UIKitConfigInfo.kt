package com.sendbird.android.config

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrDefault

/**
 * Stores the information about UIKitConfiguration such as timestamp when UIKitConfiguration was last synced.
 */
class UIKitConfigInfo(json: JsonObject?) {
    /**
     * A null object gives 0. Otherwise, if last_updated_at is missing, the value falls back to 0.
     */
    val lastUpdatedAt: Long = if (json != null) json.getLongOrDefault("last_updated_at", 0L) else 0L

    /**
     * Writes the same key the constructor reads, so this output can be passed back in.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("last_updated_at", lastUpdatedAt)
    }
}
