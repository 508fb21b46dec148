/*
 * Holds one page of settings read from a JSON object: config entries keyed by name, plus has_more,
 * next and ts. A missing flag, string or number falls back to false, an empty string or 0.
 */
package com.sendbird.android.internal.config

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.log.Logger

internal data class AppSettings(
    val configs: Map<String, JsonElement>,
    val hasMore: Boolean,
    val next: String,
    val ts: Long
) {
    constructor(jsonObject: JsonObject) : this(
        configs = parseConfigs(jsonObject),
        hasMore = jsonObject.getBooleanOrDefault("has_more", false),
        next = jsonObject.getStringOrDefault("next", ""),
        ts = jsonObject.getLongOrDefault("ts", 0L)
    )

    private companion object {
        fun parseConfigs(jsonObject: JsonObject): Map<String, JsonElement> {
            return try {
                // A missing or non-object configs field throws here, so the catch returns an empty
                // map instead of failing construction.
                jsonObject.getAsJsonObject("configs").entrySet().associate { (k, v) -> k to v }
            } catch (e: Exception) {
                Logger.d("Failed to parse configs", e)
                emptyMap()
            }
        }
    }
}
