/*
 * Buffers DefaultStat entries in two in-memory lists mirrored to DefaultStatPrefs and decides when
 * a batch may be sent. While the state is PENDING, stats go to pendingDefaultStats. When the state
 * changes to ENABLED or COLLECT_ONLY, onStatStatusChanged replays them through saveStats into
 * cachedDefaultStats. initInBackground loads stored stats into the pending list, so they wait for
 * that change too. take reads from the head of the cache, and after a successful send onStatsSent
 * drops that many entries from the head and rewrites prefs with the rest.
 */
package com.sendbird.android.auth.stat.collector

import com.sendbird.android.auth.internal.utils.copyAndClear
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.DefaultStat
import com.sendbird.android.auth.stat.DefaultStatPrefs
import com.sendbird.android.auth.stat.StatCollectorManager.State
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException
import android.content.Context

internal class DefaultStatRepository(
    context: Context,
    appId: String,
) : StatRepository {

    /**
     * Built on first use, so prefs are only opened once a method needs them.
     */
    val defaultStatPrefs: DefaultStatPrefs by lazy {
        DefaultStatPrefs(context, appId)
    }

    // Default stats cached in memory and mirrored in prefs, waiting to be sent
    val cachedDefaultStats: MutableList<DefaultStat> = mutableListOf()

    // Default stats collected while the state is pending
    val pendingDefaultStats: MutableList<DefaultStat> = mutableListOf()

    override fun clearStats() {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.clear()
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.clear()
        }
        defaultStatPrefs.clearAll()
    }

    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        // The size is read without taking the cache lock, so it may lag a concurrent add.
        val count = cachedDefaultStats.size
        val lowerThreshold = statConfig.lowerThreshold
        Logger.dev("++ DefaultStatRepository appendStatAsJson. count: $count lowerThreshold=$lowerThreshold, fromAuth=$fromAuth")
        // Equal to the threshold is not enough; with lowerThreshold 10, a count of 10 returns
        // false and 11 goes on.
        if (count <= lowerThreshold) {
            return false
        }
        // Outside auth, only counts equal to minStatCount or divisible by 20 send; with
        // minStatCount 15, counts 15, 20 and 40 send but 16 does not, and a negative minStatCount
        // never sends.
        if (!fromAuth) {
            val minStatCount = statConfig.minStatCount
            return if (minStatCount >= 0) {
                // Enqueue stats in multiples of 20
                count == minStatCount || count % 20 == 0
            } else {
                false
            }
        }
        // On the auth path the count check is followed by a time check, with seconds turned into
        // milliseconds; for example, 60 s needs at least 60,000 ms since the last send.
        val lastSentAt = defaultStatPrefs.getLastSentAt()
        val interval = deviceTimestamp - lastSentAt
        val minInterval = statConfig.minIntervalSec * 1000
        Logger.dev("++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $interval, minInterval: $minInterval")
        return interval >= minInterval
    }

    override fun initInBackground() {
        val storedStats = defaultStatPrefs.getStats()
        // Stored stats join the pending list rather than the cache, so they become sendable only
        // after the next change to an enabled state.
        synchronized(pendingDefaultStats) { pendingDefaultStats.addAll(storedStats) }
    }

    override fun onStatStatusChanged(state: State, statConfig: StatConfig) {
        Logger.dev(">> DefaultStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            State.DISABLED -> {
                clearStats()
            }

            State.PENDING,
            -> {
                // do nothing
            }

            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                // Each pending stat is passed to saveStats with the new state, so it lands in
                // cachedDefaultStats in its original order.
                pendingDefaultStats.copyAndClear().forEach { stat ->
                    saveStats(state, stat)
                }
            }
        }
    }

    override fun take(count: Int): List<BaseStat> {
        synchronized(cachedDefaultStats) {
            return cachedDefaultStats.take(count)
        }
    }

    override fun saveStats(
        state: State,
        stat: BaseStat,
    ): Boolean {
        Logger.dev(">> DefaultStatRepository::saveStats(stat: $stat) state: $state")
        if (stat !is DefaultStat) {
            Logger.dev(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }
        when (state) {
            State.DISABLED -> return false

            State.PENDING -> {
                // The pending stat is persisted too, so initInBackground can restore it after a
                // restart.
                synchronized(pendingDefaultStats) { pendingDefaultStats.add(stat) }
                defaultStatPrefs.appendStat(stat)
            }

            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                // Appending to prefs inside the same lock keeps the order in prefs the same as the
                // order in the cache.
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats.add(stat)
                    defaultStatPrefs.appendStat(stat)
                }
            }
        }
        return true
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DefaultStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        if (e == null) {
            synchronized(cachedDefaultStats) {
                // discard the sent stats from the head of the cache
                val tail = try {
                    cachedDefaultStats.subList(stats.size, cachedDefaultStats.size).toList()
                } catch (e: Exception) {
                    emptyList()
                }
                // keep only the stats that were not sent
                cachedDefaultStats.apply {
                    clear()
                    addAll(tail)
                }
                Logger.dev("sent stats: ${stats.size}, remaining: ${tail.size}, cached stat count: ${cachedDefaultStats.size}")
                // Prefs are rewritten from the kept tail so they match the cache exactly.
                defaultStatPrefs.clearStats()
                defaultStatPrefs.setStats(tail)
            }
            // Updated only on success, which restarts the interval that isSendable checks on the
            // auth path.
            defaultStatPrefs.updateLastSentAt()
        }
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        // Filters both in-memory lists and the stored copy so that no disallowed type survives
        // anywhere.
        synchronized(cachedDefaultStats) { cachedDefaultStats.removeAll { it.type !in allowedStatTypes } }
        synchronized(pendingDefaultStats) { pendingDefaultStats.removeAll { it.type !in allowedStatTypes } }
        defaultStatPrefs.clearDisallowedStats(allowedStatTypes)
    }
}
