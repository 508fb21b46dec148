/*
 * Holds one SharedPreferences handle for the local cache file, and loads it off the caller's
 * thread. init returns true at once and only queues the load, so getPreferences can still return
 * null right after init. init, getPreferences and the loader all lock this object, so pref is
 * never read while it is being assigned.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitOnce

internal object LocalCachePrefs : BasePrefs {

    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.local_cache_preference"

    // null until the asynchronous init has loaded the preferences
    @Synchronized
    override fun getPreferences(): SharedPreferences? = if (LocalCachePrefs::pref.isInitialized) pref else null

    private lateinit var pref: SharedPreferences

    @Synchronized
    override fun init(context: Context): Boolean {
        // Already loaded, so no second load is queued.
        if (LocalCachePrefs::pref.isInitialized) return true
        NamedExecutors.submitOnce("lcp_init") { initPreferences(context) }
        // Returns true even though the load may not have finished.
        return true
    }

    private fun initPreferences(context: Context) = synchronized(LocalCachePrefs) {
        val preference = context.applicationContext.getSharedPreferences(
            PREFERENCE_FILE_NAME,
            Context.MODE_PRIVATE
        )
        pref = preference
    }

    fun clearAllLocalCachePrefs() {
        // Read before clearAll so the changelog base timestamp survives the wipe; when it was
        // absent, nothing is written back.
        val baseTs = getLong("KEY_CHANGELOG_BASE_TS")
        clearAll()
        if (baseTs != null) putLong("KEY_CHANGELOG_BASE_TS", baseTs)
    }

    fun removeChannelSyncData() {
        // Drops sync tokens, completion markers and synced URL lists for all three orderings, and
        // leaves other cache keys in place.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }
}
