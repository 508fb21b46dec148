/*
 * Routes SDK statistics into three collectors (daily, default, realtime), keyed by StatConfigType,
 * and decides whether they may upload through a State driven by authentication events. onEvent
 * handles these events: authenticating resets the state to PENDING, login results derive a new
 * state from the app attributes and merge server stat configs, authentication triggers a send on
 * each collector, and logout disables uploads. append hands each stat to a single-thread worker,
 * which filters it against allowedStatTypes, stores it in its collector and tries an immediate
 * send. Collectors call back into onStatFlushed to upload, and that method counts consecutive
 * failures in retryCount.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.AppInfo
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.stats.collector.DailyStatRepository
import com.sendbird.android.internal.stats.collector.DefaultStatRepository
import com.sendbird.android.internal.stats.collector.RealtimeStatRepository
import com.sendbird.android.internal.stats.collector.StatCollectorContract
import com.sendbird.android.internal.stats.collector.StatCollectorContractImpl
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.internal.utils.TaskQueue
import com.sendbird.android.internal.utils.isSDKStatsAllowed
import com.sendbird.android.internal.utils.submitIfEnabled
import com.google.gson.JsonObject
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * allowedStatTypes starts as every stat type listed in SDK_STATS_ATTRIBUTE_TABLE and is narrowed
 * in place after login by updateAllowedStatTypes, which is why it must be a mutable set.
 */
internal class StatCollectorManager(
    context: Context,
    internal val allowedStatTypes: MutableSet<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toMutableSet(),
) : EventListener {
    enum class State {
        /**
         *  The initial state of the StatCollectorManager.
         *
         *  This state is also set again when the SDK starts authenticating.
         */
        PENDING,

        /**
         *  Stats are uploaded.
         *
         *  Set after authentication when SDK stats are allowed and `allowSdkStatsUpload` is true.
         */
        ENABLED,

        /**
         *  No stats are uploaded.
         *
         *  Set when SDK stats are not allowed by the app attributes in use, and on logout.
         */
        DISABLED,

        /**
         *  In this state, the StatCollectorManager will stop uploading – and only collect stats.
         *
         *  Set when `allowSdkStatsUpload` is false, when the upload is forbidden by the server,
         *  or when the retry count has been exceeded.
         */
        COLLECT_ONLY
    }

    /**
     * One worker thread runs repository init, appends, allowed-type updates and state-change
     * notifications, so these run in the order they were submitted.
     */
    private val worker = NamedExecutors.newSingleThreadExecutor("st-bw")

    /**
     * Writes go through setState or the direct assignment inside it; onStatFlushed holds the same
     * lock when it reads and changes the state.
     */
    private var state = State.PENDING
    /**
     * When set, this replaces the network upload in onStatFlushed, and its result is treated like
     * a server response.
     */
    private var flushInterceptor: ((List<BaseStat>) -> Response<JsonObject>)? = null

    /**
     * Every collector receives onStatFlushed as its upload callback; only the DAILY collector is
     * built with collectOnly = true.
     */
    private val collectors = mapOf(
        StatConfigType.DAILY to StatCollectorContractImpl(StatConfigType.DAILY, DailyStatRepository(context), collectOnly = true, onStatFlushed = ::onStatFlushed),
        StatConfigType.DEFAULT to StatCollectorContractImpl(StatConfigType.DEFAULT, DefaultStatRepository(context), onStatFlushed = ::onStatFlushed),
        StatConfigType.REALTIME to StatCollectorContractImpl(StatConfigType.REALTIME, RealtimeStatRepository(context), onStatFlushed = ::onStatFlushed)
    )

    /**
     * DAILY keeps stats for at most one day (86400 seconds); DEFAULT and REALTIME use the
     * StatConfig defaults until the server or setConfiguration merges values in.
     */
    private val statConfigs = mapOf(
        StatConfigType.DEFAULT to StatConfig(),
        StatConfigType.DAILY to StatConfig(maxStorageTimeInSeconds = TimeUnit.DAYS.toSeconds(1)),
        StatConfigType.REALTIME to StatConfig()
    )

    /**
     * Prefs are only built when an upload first needs the deviceId.
     */
    private val statPrefs by lazy { StatPrefs(context) }

    /**
     * Counts consecutive failed uploads; it is reset on a successful upload and on every
     * initializeCollectorState call.
     */
    private var retryCount = AtomicInteger(0)

    init {
        // Repositories are initialised on the worker, not on the thread that constructs the
        // manager.
        worker.submitIfEnabled { initRepositoriesInBackground() }
    }

    private fun initRepositoriesInBackground() {
        collectors.values.forEach { it.repository.initInBackground() }
    }

    private fun getStatConfigOrDefault(statConfigType: StatConfigType): StatConfig {
        return statConfigs[statConfigType] ?: StatConfig()
    }

    /**
     * This method shares the instance lock with setState and setConfiguration, and it holds that
     * lock while it waits on the network result via get().
     */
    @Synchronized
    private fun onStatFlushed(stats: List<BaseStat>): Response<JsonObject> {
        Logger.d(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")
        if (state != State.ENABLED) {
            return Response.Failure(
                SendbirdException(
                    "The upload request failed due to the state is not enabled",
                    800220
                )
            )
        }

        // The check runs before sending, so the count at the failure point decides. At 20 the
        // upload is still sent; if it fails, the count becomes 21, and the next flush switches to
        // COLLECT_ONLY and returns 800270 without sending.
        if (retryCount.get() > 20) {
            setState(State.COLLECT_ONLY)
            return Response.Failure(
                SendbirdException(
                    "The upload request failed due to the retry count being exceeded.",
                    800270
                )
            )
        }

        val uploadStatsCommand = UploadStatsRequest(
            deviceId = statPrefs.deviceId,
            stats = stats.map { it.toJson() }
        )

        // The interceptor takes precedence; otherwise the request goes through the shared request
        // queue, and this call blocks until the response arrives.
        val response = flushInterceptor?.invoke(stats) ?: SendbirdChat.sendbirdChatMain.requestQueue.send(uploadStatsCommand).get()
        if (response is Response.Failure) {
            // Uploads are forbidden by the server
            if (response.e.code == 403200) {
                // A 403200 failure also moves to COLLECT_ONLY, but it is still counted and
                // returned as a failure.
                setState(State.COLLECT_ONLY)
            }
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }

        return response
    }

    /**
     * fromAuth defaults to true, which the call from onAuthenticated relies on; append passes
     * false with no delay.
     */
    private fun sendStatsIfPossible(statConfig: StatConfig, statCollector: StatCollectorContract, fromAuth: Boolean = true, delayMs: Long? = null) {
        Logger.d(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        if (state != State.ENABLED) {
            return
        }

        // The allowed types are passed as a list copy made at the time of the call.
        statCollector.tryToSendStats(statConfig, allowedStatTypes.toList(), fromAuth, delayMs)
    }

    /**
     * The future yields true only when the stat's type is allowed, a collector exists for its
     * config type and the collector accepted the stat. The current state is passed on, so the
     * collector can apply its own rules for PENDING or COLLECT_ONLY.
     */
    internal fun append(stat: BaseStat): Future<Boolean> {
        Logger.dev("append(stat: $stat) state: $state")
        val future = worker.submitIfEnabled {
            Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
            if (allowedStatTypes.contains(stat.type)) {
                val statCollector = collectors[stat.type.statConfigType]
                if (statCollector != null) {
                    val appended = statCollector.appendStats(state, stat)
                    Logger.dev("append to repo: ${statCollector.repository::class.java.simpleName}, appended: $appended")
                    if (appended) {
                        sendStatsIfPossible(
                            statConfig = getStatConfigOrDefault(stat.type.statConfigType),
                            statCollector = statCollector,
                            fromAuth = false,
                            delayMs = 0L
                        )
                    }
                    return@submitIfEnabled appended
                }
            }

            return@submitIfEnabled false
        }

        // If the worker did not take the task, a future that already holds false is returned.
        return future ?: TaskQueue.dummyFuture(false)
    }

    internal fun clearAll() {
        collectors.values.forEach { it.clearAll() }
    }

    internal fun destroy() {
        Logger.dev("destroy")
        // shutdownNow drops queued tasks before the collectors are destroyed.
        worker.shutdownNow()
        collectors.values.forEach { it.destroy() }
    }

    internal fun getStatCollector(statConfigType: StatConfigType): StatCollectorContract? = collectors[statConfigType]
    internal fun getFlushInterceptor() = flushInterceptor
    internal fun getRetryCount() = retryCount
    internal fun getState() = state
    internal fun getStatConfig(statConfigType: StatConfigType): StatConfig? = statConfigs[statConfigType]

    @Synchronized
    internal fun setState(newState: State) {
        // Collectors are notified only on a real change, so setting the same state again sends no
        // notification.
        val updated = state != newState

        state = newState

        if (updated) {
            notifyStateChanged(newState)
        }
    }

    /**
     * Example: when the attributes in use don't allow SDK stats, the state is DISABLED even if
     * allowSdkStatsUpload is true. When stats are allowed, that flag selects ENABLED or
     * COLLECT_ONLY.
     */
    internal fun initializeCollectorState(loginInfo: LoginInfo) {
        val appInfo = loginInfo.appInfo

        val newState = when {
            !appInfo.attributesInUse.isSDKStatsAllowed() -> State.DISABLED
            appInfo.allowSdkStatsUpload -> State.ENABLED
            else -> State.COLLECT_ONLY
        }

        setState(newState)
        retryCount.set(0)

        // Because this update is queued on the worker, appends queued earlier are still checked
        // against the old allowed set.
        worker.submitIfEnabled {
            updateAllowedStatTypes(appInfo)
        }

        // Only the three existing config types are merged in place; entries in loginInfo under
        // other keys are ignored.
        statConfigs.keys.forEach { statConfigType ->
            val newStatConfig = loginInfo.statConfigs[statConfigType.value]
            if (newStatConfig != null) {
                statConfigs[statConfigType]?.mergeFromApi(newStatConfig)
            }
        }
    }

    /**
     * Only attributes that are keys of SDK_STATS_ATTRIBUTE_TABLE count, and the lists of stat
     * types they map to are flattened into one set. If none match, the set stays empty and append
     * then rejects every stat.
     */
    private fun updateAllowedStatTypes(appInfo: AppInfo) {
        allowedStatTypes.clear()
        allowedStatTypes.addAll(
            appInfo.attributesInUse.intersect(SDK_STATS_ATTRIBUTE_TABLE.keys).mapNotNull {
                SDK_STATS_ATTRIBUTE_TABLE[it]
            }.flatten()
        )

        // Stats already stored under types that are no longer allowed are removed.
        collectors.entries.forEach { (_, contract) ->
            contract.clearDisallowedStats(allowedStatTypes)
        }
    }

    private fun notifyStateChanged(newState: State) {
        // Notifications are queued on the worker, so collectors see state changes in order with
        // earlier appends.
        worker.submitIfEnabled {
            collectors.entries.forEach { (statConfigType, statCollector) ->
                statCollector.onStatStatusChanged(newState, getStatConfigOrDefault(statConfigType))
            }
        }
    }

    internal fun onAuthenticated() {
        Logger.dev("onAuthenticated. state: $state")
        worker.submitIfEnabled {
            // The state is checked when the task runs, so a change made after the call but before
            // execution still counts.
            if (state != State.ENABLED) return@submitIfEnabled

            collectors.keys.forEach { statConfigType ->
                val statConfig = getStatConfigOrDefault(statConfigType)
                collectors[statConfigType]?.run {
                    sendStatsIfPossible(statConfig, this)
                }
            }
        }
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        when (command) {
            is AuthenticatingCommand -> {
                setState(State.PENDING)
            }
            is AuthenticatedCommand -> {
                // Only API authentication carries loginInfo here. The allowed-type update queued
                // by initializeCollectorState runs on the worker before the send queued by
                // onAuthenticated.
                if (command is AuthenticatedByApiCommand) {
                    initializeCollectorState(command.loginInfo)
                }
                onAuthenticated()
            }
            is LogiEventCommand.Succeeded -> {
                initializeCollectorState(command.loginInfo)
            }
            is LogoutCommand -> {
                setState(State.DISABLED)
            }
            else -> {}
        }

        // The handler is called for every command, including ones that are ignored.
        completionHandler()
    }


    /**
     * Installs before and after flush hooks on the collector (null clears them) and merges the
     * given config through mergeForTest.
     */
    @Synchronized
    internal fun setConfiguration(
        statConfigType: StatConfigType,
        statConfig: StatConfig,
        onBeforeStatsFlushed: ((stats: List<BaseStat>) -> Unit)? = null,
        onAfterStatFlushed: ((e: SendbirdException) -> Unit)? = null
    ) {
        collectors[statConfigType]?.also {
            it.onBeforeStatsFlushed = onBeforeStatsFlushed
            it.onAfterStatFlushed = onAfterStatFlushed
        }
        statConfigs[statConfigType]?.mergeForTest(statConfig)
    }

    internal fun setFlushInterceptor(flushInterceptor: ((List<BaseStat>) -> Response<JsonObject>)?) {
        this.flushInterceptor = flushInterceptor
    }

    /**
     * This replaces the counter object itself; onStatFlushed uses whichever instance is current at
     * the time of the call.
     */
    internal fun setRetryCount(retryCount: AtomicInteger) {
        this.retryCount = retryCount
    }
}
