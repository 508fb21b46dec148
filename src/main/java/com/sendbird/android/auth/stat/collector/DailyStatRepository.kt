/*
 * Keeps daily record stats in a lazily created DailyRecordStatPrefs store and decides when they
 * may be uploaded. saveStats upserts each accepted stat in any state but DISABLED, and take reads
 * the first upload candidates from the store. isSendable allows a send only when candidates exist
 * and minIntervalSec has passed since the last successful send. onStatsSent then records the send
 * time and removes the sent stats, and switching to DISABLED wipes the store.
 */
package com.sendbird.android.auth.stat.collector

import android.content.Context
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.DailyRecordStat
import com.sendbird.android.auth.stat.DailyRecordStatPrefs
import com.sendbird.android.auth.stat.StatCollectorManager.State
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

internal class DailyStatRepository(
    context: Context,
    appId: String,
) : StatRepository {

    /**
     * Built on first use, so the Context-backed prefs are only opened once a method needs them.
     */
    val dailyRecordStatPrefs: DailyRecordStatPrefs by lazy { DailyRecordStatPrefs(context, appId) }

    override fun clearStats() {
        dailyRecordStatPrefs.clearAll()
    }

    override fun take(count: Int): List<BaseStat> {
        return dailyRecordStatPrefs.getUploadCandidateStats().take(count)
    }

    override fun saveStats(
        state: State,
        stat: BaseStat,
    ): Boolean {
        Logger.dev(">> DailyStatRepository::saveStats(stat: $stat) state: $state")
        // Only DailyRecordStat is accepted; returning false tells the caller that nothing was
        // stored.
        if (stat !is DailyRecordStat) {
            Logger.dev(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }
        when (state) {
            State.DISABLED -> return false

            // PENDING stores the stat the same way as the enabled states, so unlike the default
            // repository nothing is held back in memory here.
            State.PENDING -> {
                dailyRecordStatPrefs.upsert(stat)
            }

            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                dailyRecordStatPrefs.upsert(stat)
            }
        }
        return true
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        // On failure the stats stay in the store and the last-sent time is unchanged, so they are
        // offered again at the next send check.
        if (e == null) {
            dailyRecordStatPrefs.updateLastSentAt()
            dailyRecordStatPrefs.remove(stats)
        }
    }

    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        // Seconds become milliseconds to match deviceTimestamp; for example, minIntervalSec 3600
        // gives 3,600,000 ms.
        val minInterval = statConfig.minIntervalSec * 1000
        val count = dailyRecordStatPrefs.getUploadCandidateStatCount()
        Logger.dev("isSendable() count: $count")
        if (count <= 0) {
            return false
        }
        // For example, last sent at 1,000,000 and now at 4,700,000 gives 3,700,000, which passes a
        // 3,600,000 ms minimum; fromAuth plays no part in this check.
        val interval = deviceTimestamp - dailyRecordStatPrefs.getLastSentAt()
        Logger.dev("isSendable() interval: $interval, count: $count, minimum interval: $minInterval")
        return interval >= minInterval
    }

    override fun initInBackground() {
        // do nothing
    }

    override fun onStatStatusChanged(state: State, statConfig: StatConfig) {
        Logger.dev(">> DailyStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            // Only DISABLED touches the store; the other states leave stored daily stats as they
            // are.
            State.DISABLED -> {
                clearStats()
            }

            State.PENDING,
            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                // do nothing
            }
        }
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        dailyRecordStatPrefs.clearDisallowedStats(allowedStatTypes)
    }
}
