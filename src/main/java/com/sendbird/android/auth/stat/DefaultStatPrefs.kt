/*
 * Stores DefaultStat records as a set of JSON strings under one key in a private SharedPreferences
 * file, together with a stored count and a last-sent timestamp. appendStat, setStats and
 * clearStats write the set and the count in one edit. appendStat raises the stored count by one
 * instead of recounting the set. getStats converts the strings back and drops any that fail to
 * convert. The writing methods are synchronized; getStats, getStatCount and getLastSentAt are not.
 */
package com.sendbird.android.auth.stat

import android.annotation.SuppressLint
import android.content.Context
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.resetIfAppIdChanged
import com.sendbird.android.auth.log.Logger

internal class DefaultStatPrefs(context: Context, appId: String) {
    private val preferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
    }

    init {
        preferences.resetIfAppIdChanged(appId)
    }

    /**
     * The returned set is copied, because a set handed back by SharedPreferences must not be
     * modified.
     */
    private fun getStatsAsString(): Set<String> = preferences.getStringSet(
        PREFERENCE_KEY_STATS,
        mutableSetOf()
    )?.toMutableSet() ?: mutableSetOf()

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")
        // The stored form is a set, so order is not kept. If the new stat's JSON matches one
        // already stored, the two merge while the count still rises: 3 stored strings plus a
        // duplicate stay 3 strings with a count of 4.
        val newStats = listOf(stat) + getStats()
        val newCount = getStatCount() + 1
        preferences.edit().run {
            putStringSet(PREFERENCE_KEY_STATS, newStats.mapNotNull { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, newCount)
        }.apply()
    }

    @SuppressLint("CommitPrefEdits")
    @Synchronized
    fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit().clear().apply()
    }

    @SuppressLint("CommitPrefEdits")
    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Keeps only the allowed types and rewrites both the set and the count through setStats.
        getStats()
            .filter { it.type in allowedStatTypes }
            .let { setStats(it) }
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit().apply {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }.apply()
    }

    internal fun getLastSentAt(): Long =
        preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, deviceTimestamp)

    fun getStatCount(): Int =
        preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    fun getStats(): List<DefaultStat> =
        getStatsAsString().mapNotNull { it.toDefaultStat() }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    internal fun setStats(stats: List<DefaultStat>) {
        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            // The count is the list size, which can exceed the number of stored strings when two
            // stats serialize the same way.
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
        }.apply()
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    fun updateLastSentAt(ts: Long = deviceTimestamp) {
        Logger.d("updateLastSentAt()")

        // The timestamp only moves forward; a ts at or below the stored value leaves it unchanged.
        if (preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0L) >= ts) {
            return
        }

        preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, ts).apply()
    }

    private companion object {
        const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.default_stats_preference"
        const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
