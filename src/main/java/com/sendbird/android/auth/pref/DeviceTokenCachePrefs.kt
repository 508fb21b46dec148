/*
 * Caches push device tokens per AuthPushTokenType in a dedicated SharedPreferences file, with one
 * string set per type keyed by the type's value, plus the time of the last deletion. The mutating
 * methods are synchronized on the instance so their read-modify-write steps don't interleave.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.auth.push.AuthPushTokenType

internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)
    }

    val deviceTokenCount: Int
        get() = AuthPushTokenType.values().sumOf { getDeviceTokens(it).size }

    var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0L)
        set(value) = preferences.edit().putLong("device_token_last_deleted_at", value).apply()

    fun getDeviceTokens(pushTokenType: AuthPushTokenType): Set<String> {
        // toSet copies the set that SharedPreferences returns, so callers never hold or change the
        // stored instance.
        return preferences.getStringSet(pushTokenType.value, LinkedHashSet())?.toSet().orEmpty()
    }

    @Synchronized
    fun appendDeviceTokens(pushTokenType: AuthPushTokenType, tokens: Collection<String>) {
        // Set union drops duplicates: stored {a, b} plus [b, c] writes {a, b, c}.
        val appended = getDeviceTokens(pushTokenType) + tokens
        preferences.edit().putStringSet(pushTokenType.value, appended).apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: AuthPushTokenType, tokens: Collection<String>) {
        val removed = getDeviceTokens(pushTokenType) - tokens.toSet()
        preferences.edit().putStringSet(pushTokenType.value, removed).apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        // Removes only the token-set keys, unlike clearAll, so device_token_last_deleted_at is
        // kept.
        preferences.edit().apply {
            AuthPushTokenType.values().forEach { remove(it.value) }
        }.apply()
    }
}
