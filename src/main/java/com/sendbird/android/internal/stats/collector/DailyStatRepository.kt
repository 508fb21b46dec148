/*
 * Persists daily record stats in a preferences-backed store and decides when they may be uploaded.
 * No in-memory list is kept, so every read and write goes through the store. Stats are upserted
 * while collection is pending or active, and take serves upload candidates straight from the
 * store. A successful send stamps the send time and removes the sent stats, and switching
 * collection off clears the store.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DailyRecordStat
import com.sendbird.android.internal.stats.DailyRecordStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class DailyStatRepository(
    context: Context
) : StatRepository {
    /**
     * The store is built on first access rather than when the repository is constructed.
     */
    internal val dailyRecordStatPrefs: DailyRecordStatPrefs by lazy {
        DailyRecordStatPrefs(context)
    }

    /**
     * Nothing to load, since no in-memory copy exists.
     */
    override fun initInBackground() { }

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> DailyStatRepository::saveStats(stat: $stat) state: $state")
        // Any other stat type is rejected with false and nothing is stored.
        if (stat !is DailyRecordStat) {
            Logger.dev(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // PENDING and the active states both upsert, so daily stats are kept before collection is
        // enabled; only DISABLED refuses them.
        when (state) {
            StatCollectorManager.State.PENDING -> dailyRecordStatPrefs.upsert(stat)
            StatCollectorManager.State.ENABLED, StatCollectorManager.State.COLLECT_ONLY -> dailyRecordStatPrefs.upsert(stat)
            StatCollectorManager.State.DISABLED -> return false
        }

        return true
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        // On failure nothing is removed, so the same stats remain candidates for the next take.
        if (e == null) {
            dailyRecordStatPrefs.updateLastSentAt()
            dailyRecordStatPrefs.remove(stats)
        }
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> DailyStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> clearStats()
            else -> { }
        }
    }

    override fun take(count: Int): List<BaseStat> {
        return dailyRecordStatPrefs.uploadCandidateStats.take(count)
    }

    /**
     * fromAuth is not used here. Sending needs at least one candidate and minIntervalSec elapsed
     * since the last send; with the default 10800 s the limit is 10,800,000 ms, so two hours after
     * a send this returns false.
     */
    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        // seconds to milliseconds
        val minInterval = statConfig.minIntervalSec * 1000
        val count = dailyRecordStatPrefs.uploadCandidateStatCount
        Logger.dev("isSendable() count: $count")
        if (count <= 0) return false

        val lastSentAt = dailyRecordStatPrefs.lastSentAt
        val interval = getDeviceTimestamp() - lastSentAt
        Logger.dev("isSendable() interval: $interval, count: $count, minimum interval: $minInterval")
        return interval >= minInterval
    }

    override fun clearStats() {
        dailyRecordStatPrefs.clearAll()
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        dailyRecordStatPrefs.clearDisallowedStats(allowedStatTypes)
    }
}
