/*
 * Holds the app lifecycle SharedPreferences as a process-wide singleton, reusing BasePrefs for
 * typed reads and writes and copying a few keys from another store.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitOnce

internal object AppLifecyclePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        if (pref != null) return true

        // The preferences file is opened on a named background task, so init returns true before
        // pref is assigned. Until then getPreferences yields null, BasePrefs reads return null and
        // writes are dropped.
        NamedExecutors.submitOnce("alcp_init") {
            synchronized(this) {
                pref = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
            }
        }

        return true
    }

    @Synchronized
    override fun getPreferences(): SharedPreferences? = pref

    /**
     * Copies the app ID, the SQLCipher flag and the API host only when the source has them, so
     * missing keys leave this store untouched.
     */
    fun migrateFromLocalCachePrefs(localCachePrefs: BasePrefs) {
        localCachePrefs.getString("KEY_CURRENT_APPID")?.let { putString("KEY_CURRENT_APPID", it) }
        localCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")?.let { putBoolean("KEY_SQLCIPHER_ENABLED", it) }
        localCachePrefs.getString("KEY_CURRENT_API_HOST")?.let { putString("KEY_CURRENT_API_HOST", it) }
    }
}
