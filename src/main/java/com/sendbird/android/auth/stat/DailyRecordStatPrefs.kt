/*
 * Keeps one JSON-encoded DailyRecordStat per key in a private SharedPreferences file, next to a
 * last-sent timestamp and an app-id entry that are never treated as stats. upsert creates or
 * merges records. getDailyRecordStats and the upload-candidate methods read them back, and the
 * candidate methods skip keys that contain today's yyyyMMdd string. remove(...) does not delete a
 * key; it overwrites the value with a discard marker, so later upserts for that key are ignored
 * until clearAll or clearDisallowedStats drops the entry. The writing methods are synchronized on
 * the instance and the reading methods are not.
 */
package com.sendbird.android.auth.stat

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.resetIfAppIdChanged
import com.sendbird.android.auth.internal.utils.toDateString
import com.sendbird.android.auth.log.Logger

internal class DailyRecordStatPrefs(context: Context, appId: String) {
    /**
     * Declared lazy, but the init block reads it at once, so the file is opened during
     * construction.
     */
    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    init {
        preferences.resetIfAppIdChanged(appId)
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    @SuppressLint("CommitPrefEdits")
    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Removes a key unless its value is a String that converts to a DailyRecordStat of an
        // allowed type; because of the != true test, non-strings and values that fail to convert
        // are removed too.
        preferences.all
            .filterKeys { isDailyStatKey(it) }
            .filter { (_, value) ->
                (value as? String)?.toDailyRecordStat()?.let { it.type in allowedStatTypes } != true
            }
            .let { target ->
                preferences.edit().apply {
                    target.forEach { (key, _) -> remove(key) }
                }
            }
            .apply()
    }

    /**
     * Each value is read again by key through getString, and keys whose value does not convert are
     * skipped by mapNotNull.
     */
    fun getDailyRecordStats(): List<DailyRecordStat> =
        preferences.all
            .filterKeys { isDailyStatKey(it) }
            .mapNotNull { (key, _) -> preferences.getString(key, null)?.toDailyRecordStat() }

    internal fun getLastSentAt(): Long =
        preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0L)

    /**
     * Return the count of the Stats should be uploadable today, not including today's Stats
     */
    fun getUploadCandidateStatCount(): Int =
        preferences.all
            .filterKeys { isDailyStatKey(it) }
            .count { (key, value) ->
                val today = deviceTimestamp.toDateString(DATE_FORMAT_YYYYMMDD)
                // Today's date is formatted again for every entry; an entry counts only if it is
                // not the discard marker and its key does not contain that date string, and if
                // formatting gives null, the count is 0.
                value != PREF_VALUE_DISCARDED && today != null && !key.contains(today)
            }

    /**
     * Return the Stats to upload, not including today's Stats.
     */
    internal fun getUploadCandidateStats(): List<DailyRecordStat> =
        preferences.all
            .filterKeys { isDailyStatKey(it) }
            .filter { (key, _) ->
                val today = deviceTimestamp.toDateString(DATE_FORMAT_YYYYMMDD)
                // Unlike the count above, this filter does not test values against the discard
                // marker; such entries drop out only if they fail to convert in the next step.
                today != null && !key.contains(today)
            }
            .mapNotNull { (key, _) -> preferences.getString(key, null)?.toDailyRecordStat() }

    @Synchronized
    internal fun remove(stat: DailyRecordStat) {
        // Delegates to the list overload, so this single stat is also marked as discarded rather
        // than deleted.
        remove(listOf(stat))
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    internal fun remove(stats: List<BaseStat>) {
        // Only DailyRecordStat entries are used, and the set collapses duplicate keys; each key is
        // overwritten with the marker, which keeps upsert from reviving it.
        stats
            .filterIsInstance<DailyRecordStat>()
            .map { it.key }
            .toSet()
            .let { keysToRemove ->
                preferences.edit().apply {
                    keysToRemove.forEach { putString(it, PREF_VALUE_DISCARDED) }
                }
            }
            .apply()
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    internal fun updateLastSentAt(ts: Long = deviceTimestamp) {
        Logger.d("DailyStats updateLastSentAt()")

        // The timestamp only moves forward: with 500 stored, a call with 400 or 500 writes
        // nothing.
        if (getLastSentAt() >= ts) {
            return
        }

        preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, ts).apply()
    }

    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        val currentValue = preferences.getString(stat.key, null)

        // A discarded key stays discarded; new data for that day is dropped.
        if (currentValue == PREF_VALUE_DISCARDED) return
        // An existing record that converts is merged with the new stat through update, otherwise
        // the new stat is stored as is.
        val updatedStat = currentValue?.toDailyRecordStat()?.update(stat)
        preferences.edit().putString(stat.key, GsonHolder.gson.toJson(updatedStat ?: stat)).apply()
    }

    /**
     * Every key except these two counts as a stat, so nothing else may be written to this file.
     */
    private fun isDailyStatKey(key: String): Boolean =
        key != PREFERENCE_KEY_LAST_SENT_AT && key != PREFERENCE_KEY_APP_ID

    private companion object {
        const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.daily_record_stats_preference"
        const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
        const val PREFERENCE_KEY_APP_ID = "PREFERENCE_KEY_APP_ID"
        /**
         * Sentinel value written in place of the stat JSON when a stat is removed.
         */
        const val PREF_VALUE_DISCARDED = "deleted"
        const val DATE_FORMAT_YYYYMMDD = "yyyyMMdd"
    }
}
