/*
 * Caches push device tokens per push token type in a private SharedPreferences file, using each
 * type's value as the key, and also stores a last-deletion timestamp. The preferences file opens
 * lazily on first use. Appending and removing read the current set through getDeviceTokens,
 * compute a union or difference, and write it back with apply, so the disk write is asynchronous.
 * These writers are synchronized so their read-modify-write steps do not interleave with each
 * other.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(context: Context) {

    private val preferencesDelegate = lazy {
        context.getSharedPreferences(DEVICE_TOKEN_CACHE_SHARED_PREFERENCE, Context.MODE_PRIVATE)
    }

    private val preferences: SharedPreferences by preferencesDelegate

    @Synchronized
    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        // Union with the stored set, so duplicates collapse: stored {a, b} plus [b, c] writes {a,
        // b, c}.
        preferences.edit()
            .putStringSet(pushTokenType.value, getDeviceTokens(pushTokenType) + tokens)
            .apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        preferences.edit()
            .putStringSet(pushTokenType.value, getDeviceTokens(pushTokenType) - tokens.toSet())
            .apply()
    }

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        // toSet copies the stored set into a separate snapshot, and a missing key yields an empty
        // set.
        return preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet()
            ?: emptySet()
    }

    internal val deviceTokenCount: Int
        get() = PushTokenType.values().sumBy { getDeviceTokens(it).size }

    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0L)
        set(value) {
            preferences.edit()
                .putLong("device_token_last_deleted_at", value)
                .apply()
        }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        preferences.edit().apply {
            // Removes only the token keys and keeps the last-deleted timestamp, while clearAll
            // below also wipes the timestamp.
            PushTokenType.values().forEach { remove(it.value) }
        }.apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    private companion object {
        private const val DEVICE_TOKEN_CACHE_SHARED_PREFERENCE =
            "com.sendbird.sdk.messaging.device_token_cache_preference"
    }
}
