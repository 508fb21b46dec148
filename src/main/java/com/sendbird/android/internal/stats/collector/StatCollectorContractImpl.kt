/*
 * Runs collection and sending for one stat kind on a single-thread scheduled executor, passing
 * appends and clears straight to the StatRepository. tryToSendStats asks the repository whether
 * sending is worth it and sets isFlushing so a second call cannot schedule another job. It then
 * schedules a job after a delay. The job filters the cache, takes batches, hands each to
 * onStatFlushed and reports the result through repository.onStatsSent and the callbacks. destroy
 * shuts the executor down, after which appendStats refuses every stat.
 */
package com.sendbird.android.internal.stats.collector

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatConfigType
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.CancelableScheduledExecutorService
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.isEnabled
import com.sendbird.android.internal.utils.scheduleIfEnabled
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * onStatFlushed performs the actual request for a batch; with repeat true, one job keeps sending
 * batches until the cache runs short or a request fails.
 */
internal open class StatCollectorContractImpl(
    private val statConfigType: StatConfigType,
    override val repository: StatRepository,
    private val onStatFlushed: (List<BaseStat>) -> Response<JsonObject>,
    private val repeat: Boolean = false
) : StatCollectorContract {
    /**
     * A single thread, so batches are sent one at a time; shutting it down also marks this
     * instance as destroyed.
     */
    private val dispatcher = CancelableScheduledExecutorService.newSingleThreadScheduledExecutor("sc-sw")
    /**
     * True from scheduling until the job's finally block, so overlapping tryToSendStats calls
     * return without scheduling.
     */
    private val isFlushing = AtomicBoolean(false)
    private var _onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null
    private var _onAfterStatFlushed: ((SendbirdException?) -> Unit)? = null

    override var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)?
        get() = _onBeforeStatsFlushed
        set(value) {
            _onBeforeStatsFlushed = value
        }

    override var onAfterStatFlushed: ((SendbirdException?) -> Unit)?
        get() = _onAfterStatFlushed
        set(value) {
            _onAfterStatFlushed = value
        }


    private val isDestroyed: Boolean get() = dispatcher.isEnabled().not()

    override fun appendStats(state: State, stat: BaseStat): Boolean {
        if (isDestroyed) return false
        return repository.saveStats(state, stat)
    }

    override fun clearAll() {
        repository.clearStats()
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        repository.clearDisallowedStats(allowedStatTypes)
    }

    /**
     * The executor is stopped before clearing, so no scheduled send can run against the emptied
     * repository.
     */
    override fun destroy() {
        Logger.dev("destroy($statConfigType)")
        dispatcher.shutdownNow()
        clearAll()
    }

    override fun onStatStatusChanged(state: State, statConfig: StatConfig) {
        Logger.dev(">> StatCollectorContractImpl::onStatStatusChanged($statConfigType) stats: $state")
        when (state) {
            State.DISABLED -> {
                // Stats are disabled.
                // Stop scheduled tasks.
                dispatcher.cancelAll(true)
                // A job cancelled before it starts never reaches its finally block, so the flag is
                // reset here or later sends would be blocked.
                isFlushing.set(false)
            }
            State.ENABLED -> {
                // NOOP
            }
            State.COLLECT_ONLY -> {
                // NOOP
            }
            State.PENDING -> {
                // NOOP
            }
        }
        repository.onStatStatusChanged(state, statConfig)
    }

    @Synchronized
    override fun tryToSendStats(
        statConfig: StatConfig,
        allowedStatTypes: Set<StatType>,
        fromAuth: Boolean,
        delayMs: Long?
    ) {
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType).")
        val sendable = repository.isSendable(statConfig, fromAuth)
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType), isFlushing: " + isFlushing.get() + ", isSendable: " + sendable)
        if (!sendable) return
        // Sendability is checked first so a refused call leaves the flag unset; getAndSet lets
        // only one caller through.
        if (isFlushing.getAndSet(true)) return

        // Add a random delay for even distribution.
        val randomDelayMs = delayMs
            ?: ((0L..statConfig.requestDelayRangeSec).random() * 1000)

        Logger.dev("sendStats() sendWorker: ${dispatcher.isEnabled()}, randomDelayMs: $randomDelayMs")
        dispatcher.scheduleIfEnabled(
            {
                try {
                    // Allowed types may have changed since the stats were appended, so the cache
                    // is filtered again before reading.
                    repository.clearDisallowedStats(allowedStatTypes)
                    val lowerThreshold = statConfig.lowerThreshold
                    while (true) {
                        // With maxStatCountPerRequest 100, 250 cached stats and repeat true,
                        // batches of 100, 100 and then 50 are sent, the last only if 50 is not
                        // below lowerThreshold.
                        val stats = repository.take(statConfig.maxStatCountPerRequest)
                        Logger.dev("sendStats($statConfigType) in worker. stats: ${stats.size}")
                        if (stats.isEmpty() || stats.size < lowerThreshold) {
                            Logger.dev("sendStats($statConfigType) in worker. no more sendable stats.")
                            return@scheduleIfEnabled
                        }
                        onBeforeStatsFlushed?.invoke(stats)
                        val response = onStatFlushed.invoke(stats)
                        val ok = response is Response.Success
                        // The repository removes the batch from the cache only when failure is
                        // null, so the next take reads the following stats.
                        repository.onStatsSent(stats, response.failure)
                        onAfterStatFlushed?.invoke(response.failure)

                        if (!ok || !repeat) return@scheduleIfEnabled
                    }
                } catch (e: Throwable) {
                    Logger.dev(e)
                } finally {
                    isFlushing.set(false)
                }
            },
            randomDelayMs,
            TimeUnit.MILLISECONDS
        )
    }
}
