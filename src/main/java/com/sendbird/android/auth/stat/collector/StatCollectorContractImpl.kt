/*
 * Sends a repository's stats in batches on a single-thread scheduled dispatcher. tryToSendStats
 * checks isSendable and claims the isFlushing flag, then schedules one job after a delay. That job
 * takes up to maxStatCountPerRequest stats, passes them to onStatFlushed, and reports the outcome
 * to the repository and to the optional hooks. It loops for another batch only when repeat is set
 * and the send succeeded. Switching to DISABLED cancels scheduled work and releases the flag, and
 * destroy shuts the dispatcher down.
 */
package com.sendbird.android.auth.stat.collector

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.CancelableScheduledExecutorService
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.isEnabled
import com.sendbird.android.auth.internal.utils.scheduleIfEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatConfigType
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal open class StatCollectorContractImpl(private val statConfigType: StatConfigType, override val repository: StatRepository, private var onStatFlushed: (List<BaseStat>) -> Response<JsonObject>, private val repeat: Boolean = false) : StatCollectorContract {
    override var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null
    override var onAfterStatFlushed: ((SendbirdException?) -> Unit)? = null
    private val dispatcher = CancelableScheduledExecutorService.newSingleThreadScheduledExecutor("sc-sw")
    /**
     * Set when a job is scheduled and cleared in that job's finally block or on DISABLED; while it
     * is set, tryToSendStats schedules nothing.
     */
    private val isFlushing = AtomicBoolean(false)

    override fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        // After destroy the dispatcher is no longer enabled, so new stats are refused.
        if (isDestroyed()) return false
        return repository.saveStats(state, stat)
    }

    override fun clearAll() {
        repository.clearStats()
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        repository.clearDisallowedStats(allowedStatTypes)
    }

    override fun destroy() {
        Logger.dev("destroy($statConfigType)")
        dispatcher.shutdownNow()
        clearAll()
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> StatCollectorContractImpl::onStatStatusChanged($statConfigType) stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> {
                // A job cancelled before it starts never reaches its finally block, so the flag is
                // cleared here or no later send could be scheduled.
                dispatcher.cancelAll(true)
                isFlushing.set(false)
            }

            else -> Unit
        }
        repository.onStatStatusChanged(state, statConfig)
    }

    /**
     * Serializes the check and the scheduling across callers; getAndSet below still guards against
     * a job that is already scheduled or running.
     */
    @Synchronized
    override fun tryToSendStats(statConfig: StatConfig, allowedStatTypes: Set<StatType>, fromAuth: Boolean, delayMs: Long?) {
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType).")

        val isSendable = repository.isSendable(statConfig, fromAuth)
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType), isFlushing: ${isFlushing.get()}, isSendable: $isSendable")
        if (isSendable && !isFlushing.getAndSet(true)) {
            // An explicit delayMs wins. Otherwise the delay is a whole number of seconds: with
            // requestDelayRangeSec 3, it is 0, 1000, 2000 or 3000 ms.
            val randomDelayMs = delayMs ?: (0L..statConfig.requestDelayRangeSec).random() * 1000L
            Logger.dev("sendStats() sendWorker: ${dispatcher.isEnabled()}, randomDelayMs: $randomDelayMs")
            dispatcher.scheduleIfEnabled({
                try {
                    // Disallowed types are removed before the first take so they are never sent.
                    repository.clearDisallowedStats(allowedStatTypes)
                    val lowerThreshold = statConfig.lowerThreshold
                    while (true) {
                        val stats = repository.take(statConfig.maxStatCountPerRequest)
                        Logger.dev("sendStats($statConfigType) in worker. stats: ${stats.size}")
                        // A batch smaller than lowerThreshold is not sent. For example, with a
                        // threshold of 5 and 3 stats left, the loop ends and those stats stay
                        // cached.
                        if (stats.isEmpty() || stats.size < lowerThreshold) break

                        onBeforeStatsFlushed?.invoke(stats)

                        // NOTE: response must not be null
                        val response = onStatFlushed(stats)
                        val success = response is Response.Success
                        repository.onStatsSent(stats, response.failure)

                        onAfterStatFlushed?.invoke(response.failure)
                        // A failed send leaves its stats in the repository and stops the loop.
                        // Without repeat, each scheduled job sends at most one batch.
                        if (!success || !repeat) break
                    }
                    Logger.dev("sendStats($statConfigType) in worker. no more sendable stats.")
                } catch (e: Throwable) {
                    Logger.dev(e)
                } finally {
                    isFlushing.set(false)
                }
            }, randomDelayMs, TimeUnit.MILLISECONDS)
        }
    }

    private fun isDestroyed() = !dispatcher.isEnabled()
}
