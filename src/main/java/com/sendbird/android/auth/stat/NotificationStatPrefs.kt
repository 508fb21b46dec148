/*
 * Keeps pending realtime stats and the last send time in a private SharedPreferences file. Stats
 * are stored as a string set of Gson JSON, so each write replaces the whole set and identical
 * serializations collapse into one entry. Reads turn each string back into a stat through
 * toRealtimeStat. Mutators are synchronized on this instance so that read-modify-write sequences
 * do not interleave.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.resetIfAppIdChanged
import com.sendbird.android.auth.log.Logger

internal class NotificationStatPrefs(context: Context, appId: String) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Runs resetIfAppIdChanged with the given appId before any other read or write.
     */
    init {
        preferences.resetIfAppIdChanged(appId)
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit()
            .remove(KEY_STATS)
            .apply()
    }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit()
            .clear()
            .apply()
    }

    var stats: List<RealtimeStat>
        get() {
            val camelCaseStats = getStatsAsString()
            // Entries that toRealtimeStat maps to null are dropped.
            return camelCaseStats.mapNotNull { it.toRealtimeStat() }
        }
        @Synchronized
        internal set(stats) {
            val snakeCaseStats = stats.map { GsonHolder.gson.toJson(it) }
                .toSet()
            preferences.edit()
                .putStringSet(KEY_STATS, snakeCaseStats)
                .apply()
        }

    /**
     * Copies the stored set, because the set returned by SharedPreferences must not be modified.
     */
    private fun getStatsAsString(): Set<String> =
        preferences.getStringSet(KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    @Synchronized
    internal fun appendStat(stat: RealtimeStat) {
        Logger.d("appendStat(stat: $stat)")
        val stats = stats.toMutableList().apply { add(stat) }

        preferences.edit().putStringSet(
            KEY_STATS, stats.mapNotNull { GsonHolder.gson.toJson(it) }.toSet()
        ).apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        stats = stats.filter { allowedStatTypes.contains(it.type) }
    }

    internal fun getLastSentAt(): Long = preferences.getLong(KEY_LAST_SENT_AT, deviceTimestamp)

    @Synchronized
    internal fun updateLastSentAt(ts: Long = deviceTimestamp) {
        Logger.d("updateLastSentAt()")
        // Only moves the timestamp forward: with 1000 stored, ts 900 is ignored and ts 1200 is
        // written. The contains check is needed because getLastSentAt defaults to the current
        // time, which would otherwise block the first write.
        if (preferences.contains(KEY_LAST_SENT_AT) && getLastSentAt() >= ts) return
        preferences.edit()
            .putLong(KEY_LAST_SENT_AT, ts)
            .apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.realtime_stats_preference"
        private const val KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
