/*
 * Keeps realtime stats in memory and in RealtimeStatPrefs, and decides when enough have gathered
 * to be sent. Stats saved while the state is PENDING go to pendingStats, and move into cachedStats
 * when the state becomes ENABLED or COLLECT_ONLY; DISABLED wipes both lists and storage. A
 * successful send drops the sent batch from the front of cachedStats, records it in sentStats so
 * it is never accepted again, and rewrites prefs with only the remainder.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.RealtimeStat
import com.sendbird.android.internal.stats.RealtimeStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.copyAndClear
import com.sendbird.android.internal.utils.deviceTimestamp

internal class RealtimeStatRepository(context: Context) : StatRepository {
    /**
     * Stats that can be sent, in the order they were added; take() reads from the front, and
     * onStatsSent assumes the sent batch is that front.
     */
    internal val cachedStats: MutableList<RealtimeStat> = mutableListOf()
    /**
     * Every successfully sent stat is kept here so saveStats rejects it if it comes back;
     * clearStats does not empty it, so it only grows for the life of this instance.
     */
    private val sentStats: MutableSet<BaseStat> = HashSet()
    /**
     * Lazy, so building the repository does not touch storage until a stat or setting is first
     * read or written.
     */
    internal val statsPrefs by lazy { RealtimeStatPrefs(context) }
    /**
     * Stats held while collection is PENDING, plus those restored from storage by
     * initInBackground.
     */
    internal val pendingStats: MutableList<RealtimeStat> = mutableListOf()

    /**
     * Restored stats wait in pendingStats until the next ENABLED or COLLECT_ONLY transition moves
     * them into the cache.
     */
    override fun initInBackground() {
        pendingStats.addAll(statsPrefs.getStats())
    }

    /**
     * With allowed {A}, a cache of [A, B, A] becomes [A, A]; an empty set removes every stat from
     * memory and storage.
     */
    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) {
            cachedStats.removeAll { it.type !in allowedStatTypes }
        }
        synchronized(pendingStats) {
            pendingStats.removeAll { it.type !in allowedStatTypes }
        }
        statsPrefs.clearDisallowedStats(allowedStatTypes)
    }

    /**
     * sentStats is left as it is, so stats already sent are still refused after a clear.
     */
    override fun clearStats() {
        synchronized(cachedStats) {
            cachedStats.clear()
        }
        synchronized(pendingStats) {
            pendingStats.clear()
        }
        statsPrefs.clearAll()
    }

    /**
     * Example with lowerThreshold 10, minStatCount 100 and minIntervalSec 60: 10 cached gives
     * false; 150 gives true; 50 gives true if the last send was 70 s ago, false if it was 30 s
     * ago, and false if no send was ever recorded.
     */
    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        val count = cachedStats.size
        val minStatCount = statConfig.minStatCount
        val lowerThreshold = statConfig.lowerThreshold
        Logger.dev("++ RealtimeStatCollector appendStatAsJson. count: $count, minStatCount: $minStatCount, lowerThreshold=$lowerThreshold")
        if (count <= lowerThreshold) {
            return false
        }
        val isEnoughStat = count >= minStatCount
        val last = statsPrefs.getLastSentAt()
        if (!isEnoughStat && last > 0) {
            val minIntervalMillis = statConfig.minIntervalSec * 1000
            val interval = deviceTimestamp - last
            Logger.dev("interval: $interval, minInterval: $minIntervalMillis")
            if (interval >= minIntervalMillis) {
                return true
            }
        }
        return isEnoughStat
    }

    /**
     * Pending stats are replayed through saveStats with the new state, so each one passes the same
     * duplicate checks before it enters the cache.
     */
    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> RealtimeStatCollector::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> clearStats()
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                pendingStats.copyAndClear().forEach {
                    saveStats(state, it)
                }
            }
            else -> {}
        }
    }

    /**
     * Only a successful send (null error) changes anything; after a failure the batch stays cached
     * and is retried by a later send.
     */
    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> RealtimeStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        if (e == null) {
            val remainingStats = synchronized(cachedStats) {
                // The sent stats are the first ones of the cache; keep the rest.
                val remainingStats = try {
                    // A cache of 5 with 3 sent keeps the 4th and 5th; if more were sent than are
                    // cached, subList throws and the cache ends up empty.
                    cachedStats.subList(stats.size, cachedStats.size).toList()
                } catch (e: Exception) {
                    emptyList()
                }
                cachedStats.clear()
                cachedStats.addAll(remainingStats)
                Logger.dev("sent stats: ${stats.size}, remaining: ${remainingStats.size}, cached stat count: ${cachedStats.size}")
                remainingStats
            }
            synchronized(sentStats) {
                sentStats.addAll(stats)
            }
            // The new last-sent time drives the interval check in isSendable, and storage keeps
            // only unsent stats so initInBackground cannot reload sent ones.
            statsPrefs.updateLastSentAt()
            statsPrefs.clearStats()
            statsPrefs.setStats(remainingStats)
        }
    }

    /**
     * Checks run in order: realtime type, already sent, already cached, then the state decides
     * where the stat goes.
     */
    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> RealtimeStatRepository::saveStats(stat: $stat) state: $state")
        if (stat !is RealtimeStat) {
            Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) invalid stat type")
            return false
        }
        synchronized(sentStats) {
            if (stat in sentStats) {
                Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) already sent")
                return false
            }
        }
        synchronized(cachedStats) {
            if (stat in cachedStats) {
                Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) already cached")
                return false
            }
        }
        when (state) {
            StatCollectorManager.State.DISABLED -> return false
            StatCollectorManager.State.PENDING -> {
                synchronized(pendingStats) {
                    pendingStats.add(stat)
                }
                statsPrefs.appendStat(stat)
            }
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(cachedStats) {
                    cachedStats.add(stat)
                }
                statsPrefs.appendStat(stat)
            }
            else -> {}
        }
        return true
    }

    /**
     * Returns a copy of at most count stats from the front without removing them; they leave the
     * cache only in onStatsSent.
     */
    override fun take(count: Int): List<BaseStat> = synchronized(cachedStats) {
        cachedStats.take(count)
    }
}
