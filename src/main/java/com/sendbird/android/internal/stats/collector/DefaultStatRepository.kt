/*
 * Keeps default stats in two in-memory lists mirrored to a preferences-backed store. Stats saved
 * while collection is PENDING go to pendingDefaultStats, and in ENABLED or COLLECT_ONLY they go to
 * cachedDefaultStats, which alone feeds take and isSendable. A move to an active state re-saves
 * the pending stats into the cache. After a successful send, the sent prefix is dropped from the
 * cache and the store is rewritten with the remainder. saveStats, take, onStatsSent and the clear
 * methods lock the list they touch.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DefaultStat
import com.sendbird.android.internal.stats.DefaultStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.copyAndClear
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class DefaultStatRepository(
    context: Context
) : StatRepository {

    /**
     * Stats saved before collection is enabled; they are not offered for upload until
     * onStatStatusChanged moves them into the cache.
     */
    internal val pendingDefaultStats = mutableListOf<DefaultStat>()
    /**
     * Upload-eligible stats in save order; take reads from the front and onStatsSent drops the
     * same number from the front.
     */
    internal val cachedDefaultStats = mutableListOf<DefaultStat>()

    internal val defaultStatPrefs: DefaultStatPrefs by lazy {
        DefaultStatPrefs(context)
    }

    /**
     * Persisted stats, whether saved while pending or while active, are reloaded into the pending
     * list and wait for a move to ENABLED or COLLECT_ONLY.
     */
    override fun initInBackground() {
        val stats = defaultStatPrefs.getStats()
        pendingDefaultStats.addAll(stats)
    }

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> DefaultStatRepository::saveStats(stat: $stat) state: $state")
        if (stat !is DefaultStat) {
            Logger.dev(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // Both branches append to the store, so the store holds pending and cached stats together.
        when (state) {
            StatCollectorManager.State.PENDING -> {
                synchronized(pendingDefaultStats) {
                    pendingDefaultStats.add(stat)
                }
                defaultStatPrefs.appendStat(stat)
            }
            StatCollectorManager.State.ENABLED, StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats.add(stat)
                }
                defaultStatPrefs.appendStat(stat)
            }
            StatCollectorManager.State.DISABLED -> return false
        }

        return true
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DefaultStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        if (e == null) {
            // The sent list is taken to be the first stats.size entries, as take returns them; a
            // cache of 30 with 20 sent keeps the last 10. If more were sent than are cached,
            // subList throws and the cache is emptied.
            val remainingStats = synchronized(cachedDefaultStats) {
                val remaining = try {
                    cachedDefaultStats.subList(stats.size, cachedDefaultStats.size).toList()
                } catch (e: Exception) {
                    emptyList()
                }
                cachedDefaultStats.clear()
                cachedDefaultStats.addAll(remaining)
                Logger.dev("sent stats: ${stats.size}, remaining: ${remaining.size}, cached stat count: ${cachedDefaultStats.size}")
                remaining
            }

            // Stamp the send time, then replace the stored stats with exactly the cached
            // remainder.
            defaultStatPrefs.updateLastSentAt()
            defaultStatPrefs.clearStats()
            defaultStatPrefs.setStats(remainingStats)
        }
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> DefaultStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.ENABLED, StatCollectorManager.State.COLLECT_ONLY -> {
                // Each pending stat is re-saved under the new state, landing in the cache and
                // being appended to the store again.
                pendingDefaultStats.copyAndClear().forEach {
                    saveStats(state, it)
                }
            }
            StatCollectorManager.State.DISABLED -> clearStats()
            else -> { }
        }
    }

    override fun take(count: Int): List<BaseStat> {
        synchronized(cachedDefaultStats) {
            return cachedDefaultStats.take(count)
        }
    }

    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        val lowerThreshold = statConfig.lowerThreshold
        val statCount = cachedDefaultStats.size
        Logger.dev("++ DefaultStatRepository appendStatAsJson. count: $statCount lowerThreshold=$lowerThreshold, fromAuth=$fromAuth")
        // With the default lowerThreshold of 10, eleven cached stats is the least that can be
        // sent.
        if (statCount <= lowerThreshold) return false

        // Outside auth, a negative minStatCount blocks sending; with minStatCount 100, counts 40
        // and 100 pass but 55 does not.
        if (!fromAuth) {
            val minCount = statConfig.minStatCount
            if (minCount < 0) return false
            // unless the count equals the minimum, only every 20th stat makes a batch sendable
            if (statCount != minCount && statCount % 20 != 0) return false
        } else {
            // After auth, sending waits until minIntervalSec, converted to milliseconds, has
            // passed since the last successful send.
            val lastSentAt = defaultStatPrefs.lastSentAt
            val minInterval = statConfig.minIntervalSec * 1000
            val interval = getDeviceTimestamp() - lastSentAt
            Logger.dev("++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $interval, minInterval: $minInterval")
            if (interval < minInterval) return false
        }
        return true
    }

    override fun clearStats() {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.clear()
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.clear()
        }
        defaultStatPrefs.clearAll()
    }

    /**
     * Filters both lists and the store by type; an empty set removes every stat.
     */
    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.removeAll {
                it.type !in allowedStatTypes
            }
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.removeAll {
                it.type !in allowedStatTypes
            }
        }
        defaultStatPrefs.clearDisallowedStats(allowedStatTypes)
    }
}
