/*
 * Parses notification settings from a Gson JsonObject, using defaults for missing keys, and can
 * write them back to JSON. Building an instance with enabled set to true also records a flag in
 * LocalCachePrefs as a side effect.
 */
package com.sendbird.android

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toStringMap
import com.sendbird.android.auth.pref.LocalCachePrefs

internal class NotificationInfo(json: JsonObject) {
    /**
     * Missing keys give false, an empty map, null and 0 in turn, so an empty object yields a
     * disabled instance with no feed channels.
     */
    val isEnabled: Boolean = json.getBooleanOrDefault(KEY_ENABLED, false)
    val feedChannels: Map<String, String> = json.getJsonObjectOrDefault(KEY_FEED_CHANNELS, JsonObject()).toStringMap()
    val templateListToken: String? = json.getStringOrNull(KEY_TEMPLATE_LIST_TOKEN)
    val settingsUpdatedAt: Long = json.getLongOrDefault(KEY_SETTINGS_UPDATED_AT, 0L)

    init {
        // The flag is only ever set to true here; a disabled instance leaves any stored value
        // untouched.
        if (isEnabled) {
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }

    internal fun hasFeedChannels(): Boolean = feedChannels.isNotEmpty()

    /**
     * Uses the same keys the constructor reads; feed_channels and template_list_token go through
     * helpers that may skip them, so an empty map or a null token can leave those keys absent.
     */
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty(KEY_ENABLED, isEnabled)
            addIfNotEmpty(KEY_FEED_CHANNELS, feedChannels)
            addIfNonNull(KEY_TEMPLATE_LIST_TOKEN, templateListToken)
            addProperty(KEY_SETTINGS_UPDATED_AT, settingsUpdatedAt)
        }
    }

    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, feedChannels=$feedChannels, templateListToken=$templateListToken, " +
                "settingsUpdatedAt=$settingsUpdatedAt)"
    }


    companion object {
        private const val KEY_ENABLED = "enabled"
        private const val KEY_FEED_CHANNELS = "feed_channels"
        private const val KEY_TEMPLATE_LIST_TOKEN = "template_list_token"
        private const val KEY_SETTINGS_UPDATED_AT = "settings_updated_at"
    }
}
