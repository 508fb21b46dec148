/*
 * Collects SDK stats, routes each appended stat to one of three collectors by its config type, and
 * uploads the batches those collectors flush. Commands received in onCommand drive a shared state:
 * authenticating sets PENDING, login info picks ENABLED, COLLECT_ONLY or DISABLED and sets the
 * allowed stat types, and logout sets DISABLED. A single-thread worker runs repository setup,
 * appends, allowed-type updates and state-change notices, so these tasks run in the order they
 * were queued. Collectors call back into onStatFlushed to upload, which counts failures in a row
 * and stops uploading after a 403200 rejection or too many failures.
 */
package com.sendbird.android.auth.stat

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.dummyFuture
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.api.stat.UploadNotificationStatsRequest
import com.sendbird.android.auth.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.auth.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.stat.collector.DailyStatRepository
import com.sendbird.android.auth.stat.collector.DefaultStatRepository
import com.sendbird.android.auth.stat.collector.NotificationStatRepository
import com.sendbird.android.auth.stat.collector.StatCollectorContract
import com.sendbird.android.auth.stat.collector.StatCollectorContractImpl
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * allowedStatTypes starts as every type listed in SDK_STATS_ATTRIBUTE_TABLE until
 * initializeCollectorState replaces it; sendStat performs the upload whenever flushInterceptor is
 * null.
 */
internal class StatCollectorManager(
    private val context: SendbirdAuthContext,
    val allowedStatTypes: MutableSet<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toMutableSet(),
    private val sendStat: (UploadStatsRequest) -> Response<JsonObject>
) : CommandListener {
    private val applicationContext get() = context.applicationContext

    /**
     * A single thread means queued tasks never overlap and run in submission order; destroy shuts
     * it down.
     */
    private val worker: ExecutorService = NamedExecutors.newSingleThreadExecutor("st-bw")

    /**
     * Created lazily, so prefs are first read when a batch is uploaded.
     */
    private val statPrefs: StatPrefs by lazy { StatPrefs(applicationContext) }

    /**
     * Counts failed uploads in a row; it is reset by a successful upload and by
     * initializeCollectorState.
     */
    var retryCount = AtomicInteger(0)

    // region manager-state
    var state: State = State.PENDING
        /**
         * The setter is synchronized on the same monitor as onStatFlushed and setConfiguration;
         * setting the current value again, such as PENDING twice, notifies no collector.
         */
        @Synchronized
        set(value) {
            val isChanged = field != value
            field = value
            if (isChanged) {
                notifyStateChanged(value)
            }
        }
    // endregion

    private val collectors: Map<StatConfigType, StatCollectorContract> = mapOf(
        StatConfigType.DAILY to StatCollectorContractImpl(
            statConfigType = StatConfigType.DAILY,
            repository = DailyStatRepository(applicationContext, context.appId),
            onStatFlushed = ::onStatFlushed,
            repeat = true
        ),
        StatConfigType.DEFAULT to StatCollectorContractImpl(
            statConfigType = StatConfigType.DEFAULT,
            repository = DefaultStatRepository(applicationContext, context.appId),
            onStatFlushed = ::onStatFlushed
        ),
        StatConfigType.NOTIFICATION to StatCollectorContractImpl(
            statConfigType = StatConfigType.NOTIFICATION,
            repository = NotificationStatRepository(applicationContext, context.appId),
            onStatFlushed = ::onStatFlushed
        )
    )

    /**
     * [StatConfig] for each [StatConfigType].
     */
    private val statConfigs = mapOf(
        StatConfigType.DEFAULT to StatConfig(
        ),
        StatConfigType.DAILY to StatConfig(
            _minIntervalSec = TimeUnit.DAYS.toSeconds(1)
        ),
        StatConfigType.NOTIFICATION to StatConfig(
        )
    )

    /**
     * Returns a new default StatConfig when the type has no entry in statConfigs.
     */
    private fun getStatConfigOrDefault(type: StatConfigType): StatConfig {
        return statConfigs[type] ?: StatConfig()
    }

    /**
     * Called with every stat given to append, on the caller's thread and before the local-cache
     * filter.
     */
    var onStatAppended: ((BaseStat) -> Unit)? = null

    /**
     * When set, its result replaces the sendStat call in onStatFlushed; it receives the raw stats
     * rather than the built request.
     */
    var flushInterceptor: ((List<BaseStat>) -> Response<JsonObject>)? = null

    /**
     * Queued on the worker so collectors see state changes in order with the appends queued around
     * them.
     */
    private fun notifyStateChanged(value: State) {
        worker.submitIfEnabled {
            collectors.forEach { (type, collector) ->
                collector.onStatStatusChanged(
                    state = value,
                    statConfig = getStatConfigOrDefault(type)
                )
            }
        }
    }

    /**
     * Queued at construction, so repository setup runs before any append task.
     */
    init {
        worker.submitIfEnabled {
            collectors.values.forEach { it.repository.initInBackground() }
        }
    }

    /**
     * Only ENABLED lets the collector be asked to send; allowedStatTypes is copied so a later
     * clear and addAll on the worker cannot change the set a pending send uses.
     */
    private fun sendStatsIfPossible(
        statConfig: StatConfig,
        statCollector: StatCollectorContract,
        fromAuth: Boolean = true,
        delayMs: Long? = null
    ) {
        Logger.d(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        if (state != State.ENABLED) {
            return
        }

        statCollector.tryToSendStats(
            statConfig = statConfig,
            allowedStatTypes = allowedStatTypes.toSet(),
            delayMs = delayMs,
            fromAuth = fromAuth
        )
    }

    /**
     * Fails with code 800220 while the state is not ENABLED, before any retry or upload logic
     * runs.
     */
    @Synchronized
    private fun onStatFlushed(stats: List<BaseStat>): Response<JsonObject> {
        Logger.d(">> onStatFlushed() stats: ${stats.size}, retryCount: ${retryCount}")
        if (state != State.ENABLED) {
            return Response.Failure(
                e = SendbirdException(
                    message = "The upload request failed due to the state is not enabled",
                    code = 800220
                )
            )
        }
        // The check is strictly greater, so with MAX_RETRY_COUNT 20 a count of 21 failures is
        // needed; the next flush then fails with 800270 and switches to COLLECT_ONLY without
        // uploading.
        if (retryCount.get() > MAX_RETRY_COUNT) {
            state = State.COLLECT_ONLY
            return Response.Failure(
                e = SendbirdException(
                    message = "The upload request failed due to the retry count being exceeded.",
                    code = 800270
                )
            )
        }
        // The first stat decides the request kind for the whole batch; an empty list throws
        // NoSuchElementException here.
        val type = stats.first().type.statConfigType
        val uploadRequest = if (type == StatConfigType.NOTIFICATION) {
            UploadNotificationStatsRequest(statPrefs.getDeviceId(), stats.map { it.toJson() })
        } else {
            UploadStatsRequest(statPrefs.getDeviceId(), stats.map { it.toJson() })
        }
        // The request is built even when the interceptor is used and the request is not sent.
        val response = flushInterceptor?.invoke(stats) ?: sendStat(uploadRequest)
        // Every failure adds one to the count, and code 403200 also stops uploads; any success
        // resets the count to 0.
        if (response is Response.Failure) {
            // stop uploading when the server rejects stats
            if (response.e.code == 403200) {
                state = State.COLLECT_ONLY
            }
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }
        return response
    }

    /**
     * Resolves to false at once for a local cache event stat when useLocalCache is off, for a type
     * not allowed or without a collector, or when submitIfEnabled returns null.
     */
    fun append(stat: BaseStat): Future<Boolean> {
        Logger.dev("append(stat: $stat) state: $state")
        onStatAppended?.invoke(stat)
        if (stat is LocalCacheEventStat && !context.useLocalCache) {
            Logger.dev("ignoring local cache event stat because useLocalCache is false.")
            return dummyFuture(false)
        }
        return worker.submitIfEnabled {
            Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
            if (!allowedStatTypes.contains(stat.type)) {
                return@submitIfEnabled false
            }
            val collector = collectors[stat.type.statConfigType] ?: return@submitIfEnabled false

            collector.appendStats(state, stat)
                .also {
                    Logger.dev("append to repo: ${collector.repository::class.java.simpleName}, appended: $it")
                    // A stat the collector accepted triggers a send attempt with no delay and
                    // fromAuth false.
                    if (it) {
                        sendStatsIfPossible(getStatConfigOrDefault(stat.type.statConfigType), collector, false, 0)
                    }
                }
        } ?: dummyFuture(false)
    }

    /**
     * Runs on the caller's thread, not on the worker.
     */
    fun clearAll() {
        collectors.values.forEach { it.clearAll() }
    }

    /**
     * shutdownNow drops tasks still queued before the collectors are destroyed.
     */
    fun destroy() {
        Logger.dev("destroy")
        worker.shutdownNow()
        collectors.values.forEach { it.destroy() }
    }

    fun getStatCollector(statConfigType: StatConfigType): StatCollectorContract? {
        return collectors[statConfigType]
    }

    fun getStatConfig(statConfigType: StatConfigType): StatConfig? {
        return statConfigs[statConfigType]
    }

    /**
     * Example: attributesInUse ["allow_sdk_noti_stats_log_publish"] with allowSdkStatsUpload false
     * gives COLLECT_ONLY and allowed types {NOTIFICATION_STATS}; a list with no key from the table
     * gives DISABLED whatever the upload flag is.
     */
    fun initializeCollectorState(loginInfo: LoginInfo) {
        loginInfo.appInfo.let { appInfo ->
            state = if (appInfo.attributesInUse.isSDKStatsAllowed()) {
                if (appInfo.allowSdkStatsUpload) {
                    State.ENABLED
                } else {
                    State.COLLECT_ONLY
                }
            } else {
                State.DISABLED
            }
            retryCount.set(0)

            // Replaced on the worker, so appends queued earlier still check the old set;
            // afterwards each collector drops stored stats whose type is no longer allowed.
            worker.submitIfEnabled {
                allowedStatTypes.clear()
                allowedStatTypes.addAll(
                    appInfo.attributesInUse.intersect(SDK_STATS_ATTRIBUTE_TABLE.keys)
                        .mapNotNull { SDK_STATS_ATTRIBUTE_TABLE[it] }.flatten()
                )

                collectors.values.forEach {
                    it.clearDisallowedStats(allowedStatTypes)
                }
            }

            // API configs are looked up by each type's value string; a type missing from loginInfo
            // keeps its current config.
            statConfigs.keys.forEach {
                val apiStatConfig: StatConfig? = loginInfo.statConfigs[it.value]
                if (apiStatConfig != null) {
                    statConfigs[it]?.mergeFromApi(apiStatConfig)
                }
            }
        }
    }

    fun onAuthenticated() {
        Logger.dev("onAuthenticated. state: $state")
        worker.submitIfEnabled {
            // State is checked again on the worker because it can change between queuing and
            // running.
            if (state != State.ENABLED) {
                return@submitIfEnabled
            }
            collectors.keys.forEach { type ->
                val statConfig = getStatConfigOrDefault(type)
                collectors[type]?.let {
                    sendStatsIfPossible(statConfig, it)
                }
            }
        }
    }

    override fun onCommand(command: Command) {
        when (command) {
            is AuthenticatingCommand -> {
                state = State.PENDING
            }
            is AuthenticatedCommand -> {
                // State and configs are set before onAuthenticated queues its send check; other
                // authenticated commands keep the current state.
                if (command is AuthenticatedByApiCommand) {
                    initializeCollectorState(command.loginInfo)
                }
                onAuthenticated()
            }
            is LogiEventCommand.Succeeded -> {
                initializeCollectorState(command.loginInfo)
            }
            is LogoutCommand -> {
                state = State.DISABLED
            }
        }
    }

    /**
     * Only ENABLED lets this class upload; the state is also passed to collectors on append and on
     * each change.
     */
    enum class State {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY
    }

    /**
     * Passing null for a callback clears it on the collector; the config is merged into the
     * existing entry, and a type without a collector or config leaves that part unchanged.
     */
    @Synchronized
    @VisibleForTesting
    fun setConfiguration(
        statConfigType: StatConfigType,
        statConfig: StatConfig,
        onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null,
        onAfterStatFlushed: ((SendbirdException?) -> Unit)? = null
    ) {
        collectors[statConfigType]?.let {
            it.onBeforeStatsFlushed = onBeforeStatsFlushed
            it.onAfterStatFlushed = onAfterStatFlushed
        }
        statConfigs[statConfigType]?.mergeForTest(statConfig)
    }
}
