/*
 * Collects realtime stats in memory and mirrors them into a per-app prefs store so they survive a
 * restart. While the manager is PENDING, new stats wait in pendingStats. A switch to ENABLED or
 * COLLECT_ONLY replays them into cachedStats, which is the list the sender reads. isSendable
 * decides from the cache size and the time since the last send. take hands out the head of the
 * cache, and onStatsSent drops that head after a successful send. Stats that were sent
 * successfully are remembered in sentStats so they are never stored again.
 */
package com.sendbird.android.auth.stat.collector

import android.content.Context
import com.sendbird.android.auth.internal.utils.copyAndClear
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.NotificationStatPrefs
import com.sendbird.android.auth.stat.RealtimeStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

/**
 * Only RealtimeStat instances are accepted; saveStats returns false for any other BaseStat
 * subtype.
 */
internal class NotificationStatRepository(context: Context, appId: String): StatRepository {
    /**
     * Holds every stat passed to a successful onStatsSent, and saveStats rejects any stat equal to
     * one of them. Nothing in this class removes entries, not even clearStats.
     */
    private val sentStats = hashSetOf<BaseStat>()

    // to provide online stats and can be consumed.
    val cachedStats = mutableListOf<RealtimeStat>()

    // to cache stats which determining stat should be saved or discarded.
    val pendingStats = mutableListOf<RealtimeStat>()

    // persist pending stats for leaving stat
    val statsPrefs by lazy { NotificationStatPrefs(context, appId) }

    /**
     * Persisted stats are reloaded as pending rather than cached, so they wait for the next
     * ENABLED or COLLECT_ONLY change to move into the cache. This call also creates the lazy prefs
     * on first use.
     */
    override fun initInBackground() {
        pendingStats += statsPrefs.stats
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> NotificationStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> clearStats()
            StatCollectorManager.State.ENABLED, StatCollectorManager.State.COLLECT_ONLY -> {
                // Each stat returned by copyAndClear is replayed through saveStats with the new
                // state, so it lands in cachedStats unless it was already sent or cached.
                pendingStats.copyAndClear().forEach { saveStats(state, it) }
            }

            else -> Unit
        }
    }

    /**
     * Returns false for a non-realtime stat, for a stat already sent or already cached, or in
     * DISABLED. Pending stats are not checked for duplicates. The sent check, the cached check and
     * the add each take their lock separately, so they are not one atomic step.
     */
    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> NotificationStatRepository::saveStats(stat: $stat) state: $state")
        if (stat !is RealtimeStat) {
            Logger.dev(">> NotificationStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }
        synchronized(sentStats) {
            if (sentStats.contains(stat)) {
                Logger.dev(">> NotificationStatRepository::appendStats(stat: $stat) already sent")
                return false
            }
        }
        synchronized(cachedStats) {
            if (cachedStats.contains(stat)) {
                Logger.dev(">> NotificationStatRepository::appendStats(stat: $stat) already cached")
                return false
            }
        }
        // PENDING and ENABLED or COLLECT_ONLY write to different lists, but both also persist the
        // stat. Any other state stores nothing, yet still returns true.
        when (state) {
            StatCollectorManager.State.PENDING -> {
                synchronized(pendingStats) { pendingStats.add(stat) }
                statsPrefs.appendStat(stat)
            }

            StatCollectorManager.State.ENABLED, StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(cachedStats) { cachedStats.add(stat) }
                statsPrefs.appendStat(stat)
            }

            StatCollectorManager.State.DISABLED -> return false

            else -> Unit
        }
        return true
    }

    /**
     * fromAuth is not used here. Example: with lowerThreshold 0, minStatCount 10 and 5 cached
     * stats, the count alone is not enough. If the last send was 61000 ms ago and minIntervalSec
     * is 60, the threshold is 60000, so the result is true. If lastSentAt is 0, only the count
     * decides.
     */
    override fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        val count = cachedStats.size
        val minStatCount = statConfig.minStatCount
        val lowerThreshold = statConfig.lowerThreshold
        Logger.dev("++ NotificationStatRepository appendStatAsJson. count: $count, minStatCount: $minStatCount, lowerThreshold=$lowerThreshold")
        // NOTE: returns false when the number of stats is not greater than the lower threshold
        if (count <= lowerThreshold) return false
        var isSendable = count >= minStatCount
        // NOTE: also sendable when the time since the last send reaches the min interval
        val lastSentAt = statsPrefs.getLastSentAt()
        if (!isSendable && lastSentAt > 0L) {
            // NOTE: calculate the interval in milliseconds and compare with the min interval
            val threshold = statConfig.minIntervalSec * 1000
            val interval = deviceTimestamp - lastSentAt
            Logger.dev("interval: $interval, minInterval: $threshold")
            // NOTE: returns true if the interval is greater than equal to the derived interval
            if (interval >= threshold) isSendable = true
        }
        return isSendable
    }

    /**
     * Returns a new list of up to count stats from the front of the cache without removing them;
     * removal happens in onStatsSent.
     */
    override fun take(count: Int): List<BaseStat> {
        synchronized(cachedStats) {
            return cachedStats.take(count)
        }
    }

    /**
     * Assumes the sent stats are the first stats.size entries of the cache, as take returns them.
     * Example: with 12 cached stats and 5 sent, slice(5..<12) keeps 7. If more stats were reported
     * than are cached, slice throws and the cache is emptied.
     */
    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> NotificationStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        // NOTE: No need to remove stats if there is an error
        if (e != null) return
        val sliced = synchronized(cachedStats) {
            val sliced = try {
                cachedStats.slice(stats.size..<cachedStats.size)
            } catch (e: Exception) {
                emptyList()
            }
            cachedStats.apply {
                clear()
                addAll(sliced)
            }
            Logger.dev("sent stats: ${stats.size}, remaining: ${sliced.size}, cached stat count: ${cachedStats.size}")
            sliced
        }
        synchronized(sentStats) { sentStats += stats }
        statsPrefs.updateLastSentAt()
        // The prefs are rewritten to hold exactly the stats still left in the cache.
        statsPrefs.clearStats()
        statsPrefs.stats = sliced
    }

    /**
     * sentStats is left intact, so stats sent before a clear are still rejected afterwards.
     */
    override fun clearStats() {
        synchronized(cachedStats) { cachedStats.clear() }
        synchronized(pendingStats) { pendingStats.clear() }
        statsPrefs.clearAll()
    }

    /**
     * Drops stats whose type is not allowed from both in-memory lists and from the prefs.
     */
    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) { cachedStats.removeAll { it.type !in allowedStatTypes } }
        synchronized(pendingStats) { pendingStats.removeAll { it.type !in allowedStatTypes } }
        statsPrefs.clearDisallowedStats(allowedStatTypes)
    }
}
