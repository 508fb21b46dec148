/*
 * Stores a per-install stat device id in a private SharedPreferences file. The file is opened
 * lazily on first access, so the Context is needed only then.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

internal class StatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /*
     * A UUID is generated on first use and kept in the preferences afterwards.
     */
    internal fun getDeviceId(): String {
        // Returns the stored id if one exists. Otherwise it returns a new random UUID, queuing the
        // write with apply() and not waiting for it to finish.
        return preferences.getString(PREFERENCE_KEY_STAT_DEVICE_ID, null) ?: run {
            UUID.randomUUID().toString().also {
                preferences.edit().putString(PREFERENCE_KEY_STAT_DEVICE_ID, it).apply()
            }
        }
    }

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.stats_info_preference"
        private const val PREFERENCE_KEY_STAT_DEVICE_ID = "PREFERENCE_KEY_STAT_DEVICE_ID"
    }
}
