package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import android.util.Log
import com.sendbird.android.SortOrder
import com.sendbird.android.auth.eventdispatcher.EventDispatcher
import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.stat.LocalCacheEvent
import com.sendbird.android.auth.stat.LocalCacheEventMeasuredOn
import com.sendbird.android.auth.stat.LocalCacheEventStat
import com.sendbird.android.auth.stat.LocalCacheStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.constant.InternalCollectionLifecycle
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.GetMessagesResult
import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.RepositoryMessageLoadResult
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.api.message.GetMessagesSource
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.channelDeletedErrorCodes
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * Get latest ts, assuming the list is sorted by ts.
 */
internal val Collection<BaseMessage>.latestTsIfSorted: Long
    get() {
        Logger.dev("getLatestTs(). size: $size")
        // An empty collection yields 0 here and Long.MAX_VALUE in oldestTsIfSorted, so the range
        // tsRangeIfSorted builds from an empty collection contains no value.
        if (isEmpty()) return 0
        val firstMessage = first()
        val lastMessage = last()
        Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // Taking the larger end works for either sort direction: [100, 200, 300] and [300, 200,
        // 100] both give 300. Only the two ends are read, which is why the collection must already
        // be sorted.
        return maxOf(firstMessage.createdAt, lastMessage.createdAt)
    }

/**
 * Get oldest ts, assuming the list is sorted by ts.
 */
internal val Collection<BaseMessage>.oldestTsIfSorted: Long
    get() {
        Logger.dev("getOldestTs(). size: $size")
        if (isEmpty()) return Long.MAX_VALUE
        val firstMessage = first()
        val lastMessage = last()
        Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // Mirror of latestTsIfSorted: the smaller end, so [100, 200, 300] and [300, 200, 100] both
        // give 100.
        return minOf(firstMessage.createdAt, lastMessage.createdAt)
    }

/**
 * Returns the range from the oldest to the latest timestamp of a collection of [BaseMessage] objects,
 * assuming the collection is already sorted by ts.
 *
 * @receiver The collection of [BaseMessage] objects from which to extract the oldest and latest timestamps.
 * @return A [LongRange] from the oldest to the latest timestamp of the collection.
 */
private fun Collection<BaseMessage>.tsRangeIfSorted() =
    LongRange(oldestTsIfSorted, latestTsIfSorted)

/**
 * Checks whether more messages should be filled based on the size of the [list], the [requestLimit],
 * and the provided [endTs].
 *
 * - If the length of the list is less than the requested limit ([requestLimit]), no more filling is needed,
 *   and the function returns `false`.
 * - If the [endTs] falls within the range of timestamps in the list, the function returns `false`.
 * - Otherwise, the function returns `true`, indicating more messages should be filled.
 *
 * @param list The list of messages from which the range is determined.
 * @param requestLimit The number of messages requested.
 * @param endTs The timestamp of the messages being queried.
 * @return `true` if more messages should be filled to include messages near the [endTs]; `false` otherwise.
 */
fun shouldFillMore(
    list: List<BaseMessage>,
    requestLimit: Int = 100,
    endTs: Long,
): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=${list.size}, requestLimit: $requestLimit, endTs=$endTs")
    if (list.size < requestLimit) return false // Reached the end
    // Example with requestLimit 100: a 40-message list already returned false above; a 100-message
    // list spanning 1000..5000 returns false for endTs 3000 and true for endTs 800.
    val tsRange = list.tsRangeIfSorted()
    if (endTs in tsRange) return false
    return true
}

/**
 * Handles errors that occur during the initialization of a [MessageCollectionInitHandler].
 *
 * This function is called when there is an error in the initialization process (e.g., when the collection is disposed or already initialized).
 * It creates an appropriate error response based on the type of [InitializeError] and sends it to both the cache and the API result
 * of the handler.
 *
 * @receiver The [MessageCollectionInitHandler] to receive the error response.
 * @param initializeError The error encountered during initialization.
 */
internal fun MessageCollectionInitHandler.onInitializeException(
    initializeError: InitializeError,
) {
    // Both error kinds are sent to the cache callback and the API callback alike, so a handler
    // waiting on either one learns of the failure; 800600 pairs with the same disposed message
    // thrown by initializeCache and loadMessagesFromApi.
    val message: String
    val code: Int
    when (initializeError) {
        InitializeError.COLLECTION_DISPOSED -> {
            message = "Collection has been disposed."
            code = 800600
        }
        InitializeError.INVALID_INITIALIZATION -> {
            message = "Collection is already initialized."
            code = 800100
        }
    }
    // Delivered through runOnThreadOption like every other handler callback here, the cache result
    // first and the API result second.
    runOnThreadOption(this) {
        this.onCacheResult(null, SendbirdException(message, code))
        this.onApiResult(null, SendbirdException(message, code))
    }
}

/**
 * Subclasses supply refreshChannelByApiBlocking for their channel type T. The constructor fixes
 * params, startingPoint and prefetchMessagesOnReconnect for the collection's lifetime; _channel
 * alone is replaced, by the API refreshes in checkCacheHit and refreshChannelBlocking.
 */
sealed class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    channelManager: ChannelManager,
    statCollectorManager: StatCollectorManager,
    private val messageManager: MessageManager,
    withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
    userId: String,
    internal var _channel: T,
    internal val params: MessageListParams,
    val startingPoint: Long,
    val prefetchMessagesOnReconnect: Boolean
) : BaseCollection(
    context = context,
    channelManager = channelManager,
    statCollectorManager = statCollectorManager,
    withEventDispatcher = withEventDispatcher,
    currentUserId = userId
) {
    /**
     * Receiver of every message and channel notification. cleanUp sets it to null, and
     * notifyCacheUpsertResults returns early while it is null.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null
    /**
     * Changelog token given to the repository through the TokenDataSource in requestChangeLogs;
     * replaced by each successful changelog result and set to null when the repository calls
     * invalidateToken.
     */
    internal var lastSyncedToken: String? = null
    /**
     * Set by initialize and read only to label local cache statistics, so stats appended before
     * initialize carry a null policy name.
     */
    @Volatile private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null
    /**
     * Holds at most one pending mute timer: createTimeoutScheduler stops the previous one first,
     * and the field is cleared when the timer fires or stopTimeoutScheduler runs.
     */
    internal var timeoutScheduler: TimeoutScheduler? = null
        private set
    /**
     * Random per instance, so statistics from two collections on the same channel can be told
     * apart.
     */
    private val collectionId = UUID.randomUUID().toString()
    private val className by lazy { this::class.java.simpleName }

    /**
     * Loads pages from the local cache and the API for this channel and params; it is given the
     * channel object held in _channel at construction.
     */
    internal val repository = MessageRepository(
        context = context,
        channel = _channel,
        params = params,
        channelManager = channelManager,
        messageManager = messageManager
    )
    /**
     * The window of succeeded messages, ordered descending when params.reverse is set and
     * ascending otherwise, matching comparator.
     */
    internal val cachedMessages = SortedMessageList(if (params.reverse) SortOrder.DESC else SortOrder.ASC)

    /**
     * Each worker is a single thread, so tasks on one worker run one at a time in submission
     * order: the init block's back sync runs before initializeLambda, and loads, removals and
     * changelog work never overlap initialization. The three gap workers run separately and may
     * touch cachedMessages and the synced timestamps at the same time as worker tasks.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val fillPreviousGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    /**
     * Starting at Long.MAX_VALUE puts the window at the newest message, so nothing newer can exist
     * and hasNext starts false; any other starting point starts true.
     */
    @Volatile
    private var _hasNext: Boolean = startingPoint != Long.MAX_VALUE
    /**
     * Lowered by loads and gap fills that find fewer older messages than requested, and set back
     * to true by initializeLambda.
     */
    @Volatile
    private var _hasPrevious = true

    /**
     * oldestSyncedTs and latestSyncedTs bound the span known to match the server. Both start at
     * startingPoint, a one-point span such as [5000, 5000]; startingPoint 0 leaves oldest at
     * Long.MAX_VALUE and startingPoint Long.MAX_VALUE leaves latest at 0, so either end starts
     * with an empty span.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint != 0L) startingPoint else Long.MAX_VALUE)
    }
    private val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint != Long.MAX_VALUE) startingPoint else 0L)
    }

    /**
     * Applies reaction and thread-info events in place to the cached copy of the target message
     * and, only when the apply call reports a change, sends that message through onMessagesUpdated
     * so it is checked against the window like any other update. Events are ignored unless the
     * collection is live and the event is for this channel.
     */
    internal val internalGroupChannelHandler: InternalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            if (!(isLive && isCurrentChannel(channel.url))) {
                return
            }
            cachedMessages.get(reactionEvent.messageId)
                ?.takeIf { message -> message.applyReactionEvent(reactionEvent) }
                ?.also { message ->
                    this@BaseMessageCollection.onMessagesUpdated(
                        collectionEventSource = CollectionEventSource.EVENT_REACTION_UPDATED,
                        channel = channel,
                        messages = listOf(message)
                    )
                }
        }

        override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
            if (!(isLive && isCurrentChannel(channel.url))) {
                return
            }
            cachedMessages.get(threadInfoUpdateEvent.targetMessageId)
                ?.takeIf { message -> message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent) }
                ?.also { message ->
                    this@BaseMessageCollection.onMessagesUpdated(
                        collectionEventSource = CollectionEventSource.EVENT_THREAD_INFO_UPDATED,
                        channel = channel,
                        messages = listOf(message)
                    )
                }
        }
    }

    /**
     * Runs on worker, so it finishes before initializeLambda, which is queued later on the same
     * thread. With local cache on, a back sync from startingPoint starts when the channel has no
     * message chunk or startingPoint lies after the chunk's newest timestamp, e.g. startingPoint
     * 9000 against chunk latestTs 7000.
     */
    init {
        internalCollectionLifecycle = InternalCollectionLifecycle.CREATED
        worker.submitIfEnabled {
            if (context.useLocalCache) {
                val messageLoadStartingPoint = startingPoint
                val messageChunk = channelFromCache<BaseChannel>()?.eitherGroupOrFeed { it.messageChunk }

                Logger.d("startingPoint: $messageLoadStartingPoint, messageChunk: $messageChunk")
                if (messageChunk == null || messageLoadStartingPoint > messageChunk.latestTs) {
                    runBackSync(
                        syncParams = MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, startingPoint)
                    )
                }
            }
            // Recorded whether or not local cache is on.
            channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
        }
    }

    /**
     * Orders by createdAt only, negated for params.reverse so it matches cachedMessages; equal
     * timestamps compare as 0, so sortedWith keeps their input order. Used for the pending and
     * failed lists, which come from the cache manager rather than cachedMessages.
     */
    val comparator: Comparator<BaseMessage> = Comparator { message1, message2 ->
        val result = message1.createdAt.compareTo(message2.createdAt)
        if (params.reverse) -result else result
    }

    /**
     * Reads false, with a warning, until the lifecycle's initializeCache() check passes; code
     * inside the collection reads _hasNext directly instead.
     */
    val hasNext: Boolean
        get() {
            if (!internalCollectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }

    val hasPrevious: Boolean
        get() {
            if (!internalCollectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    /**
     * Does nothing when local cache is off. Each stat carries the channel URL, startingPoint, the
     * cache size limit, the init policy name and collectionId.
     */
    private fun appendLocalCacheEventStat(
        measuredOn: LocalCacheEventMeasuredOn,
        event: LocalCacheEvent
    ) {
        val useCache = context.useLocalCache
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredOn, event: $event, useCache: $useCache).")
        if (!useCache) return

        val localCacheEventStat = LocalCacheEventStat(
            _channel.url,
            startingPoint,
            measuredOn,
            event,
            context.initParams.localCacheConfig.maxSize,
            messageCollectionInitPolicy?.name,
            true,
            collectionId
        )
        statCollectorManager.append(localCacheEventStat)
    }

    /**
     * Runs on worker. The parent is looked up in cachedMessages first and then, with local cache
     * on, in the stored messages; applyParentMessage is called only on a hit, but the pending
     * message is reported as added either way.
     */
    private fun applyParentMessageAndNotify(message: BaseMessage) {
        Logger.dev("messageId: ${message.messageId}, parentMessageId: ${message.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage = cachedMessages.get(message.parentMessageId)
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager.loadMessage(
                    message.channelUrl,
                    message.parentMessageId,
                    _channel.shouldSenderJoinUserTable
                )
                Logger.dev("parent from db: ${parentMessage?.message}")
            }

            if (parentMessage != null) {
                message.applyParentMessage(parentMessage)
            }
            runOnThreadOption {
                it.notifyMessagesAdded(
                    collectionEventSource = CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                    messages = listOf(message)
                )
            }
        }
    }

    /**
     * Decides what an incoming message does to the window. With an empty window the only outcomes
     * are ADD when params.belongsTo accepts it, or NONE, and shouldAddMessageToView is not
     * consulted. Otherwise, accepted and in view gives UPDATE if cached and ADD if not; rejected
     * or out of view gives DELETE if cached, for example an edit that no longer matches params,
     * and NONE if not.
     */
    private fun calculateUpdateAction(message: BaseMessage): UpdateAction {
        val messageBelongsToViewport = params.belongsTo(message)
        if (cachedMessages.isEmpty()) {
            return when (messageBelongsToViewport) {
                true -> UpdateAction.ADD
                false -> UpdateAction.NONE
            }
        }
        val contains = cachedMessages.contains(message)
        Logger.dev("++ contains = $contains, belongsTo = $messageBelongsToViewport")
        return when (messageBelongsToViewport && shouldAddMessageToView(message = message)) {
            true -> if (contains) UpdateAction.UPDATE else UpdateAction.ADD
            false -> if (contains) UpdateAction.DELETE else UpdateAction.NONE
        }
    }

    /**
     * Blocking lookup of this collection's channel through channelManager; a SendbirdException is
     * logged and becomes null, and callers skip their work on null.
     */
    private inline fun <reified C> channelFromCache(): C? =
        try {
            channelManager.getChannelBlocking(_channel.channelType, true, _channel.url, true) as C?
        } catch (e: SendbirdException) {
            Logger.dev("get channel failed: $e")
            null
        }

    /**
     * Decides at initialization whether cachedMessages, just loaded from the local cache, can
     * stand in for an API load. It misses with no chunk, when the chunk does not contain the
     * cached list, or when fewer than previousResultSize older messages are cached and the chunk's
     * backward sync is unfinished. If the newer side is short, the channel is refreshed from the
     * API and the result is a hit only if the chunk reaches the channel's last message.
     */
    private fun checkCacheHit(chunk: MessageChunk?, cacheList: List<BaseMessage>): CacheHitResult {
        Logger.d("chunk: $chunk, cacheList: [${cacheList.firstOrNull()?.createdAt}, ${cacheList.lastOrNull()?.createdAt}]")
        if (chunk == null) {
            return CacheHitResult.CacheMiss(channelRefreshed = false)
        }
        // check cache contiguity
        if (!chunk.contains(cacheList)) {
            return CacheHitResult.CacheMiss(channelRefreshed = false)
        }

        // Example: previousResultSize 20 with only 15 cached messages before startingPoint is a
        // miss unless chunk.prevSyncDone is already set.
        val prevCount = cachedMessages.getCountBefore(startingPoint, false)
        Logger.d("prevCount: $prevCount, prevSize: ${params.previousResultSize}")
        if (!chunk.prevSyncDone && prevCount < params.previousResultSize) {
            return CacheHitResult.CacheMiss(channelRefreshed = false)
        }

        // Example: nextResultSize 20 with 8 cached messages after startingPoint; whether the cache
        // can still be used then depends on the refreshed channel's last message.
        val nextCount = cachedMessages.getCountAfter(startingPoint, false)
        Logger.d("nextCount: $nextCount, nextSize: ${params.nextResultSize}")
        if (nextCount < params.nextResultSize) {
            return try {
                // Side effect: _channel is replaced here, and processChannelRefresh later reads
                // channelRefreshed so it reports this refresh instead of fetching again.
                _channel = refreshChannelByApiBlocking(showLatestMessage = true)

                // Chunk latestTs 7000 against a last message at 6500 is a hit, against 7200 a
                // miss. A channel without a last message counts as a hit, and a null from
                // eitherGroupOrFeed counts as false.
                val hasLatestMessage = _channel.eitherGroupOrFeed { groupChannel ->
                    val lastMessage = groupChannel.lastMessage
                    lastMessage == null || chunk.latestTs >= lastMessage.createdAt
                } ?: false
                Logger.d("hasLatestMessage: $hasLatestMessage, latest: ${_channel.eitherGroupOrFeed { it.lastMessage?.createdAt }}")
                when (hasLatestMessage) {
                    true -> CacheHitResult.CacheHit(channelRefreshed = true)
                    false -> CacheHitResult.CacheMiss(channelRefreshed = true)
                }
            } catch (e: SendbirdException) {
                Logger.dev(">> ${className}::refreshChannel(). e: ${e.code}")
                // The refresh error is kept on the miss so processChannelRefresh can report a
                // deleted channel.
                CacheHitResult.CacheMiss(channelRefreshed = true, channelException = e)
            }
        }

        return CacheHitResult.CacheHit(channelRefreshed = false)
    }

    /**
     * Only for a live collection. On worker it requests changelogs and then schedules the huge-gap
     * check, both skipped when channelFromCache returns null.
     */
    fun checkChanges() {
        if (!isLive) return
        worker.submitIfEnabled {
            channelFromCache<BaseChannel>()?.eitherGroupOrFeed {
                requestChangeLogs()
                internalCheckHugeGapAndFillGap()
            }
        }
    }

    /**
     * Two modes. Expecting MUTED: if the server still reports the user muted with time remaining,
     * a re-check as UNMUTED is scheduled for when that time ends. Expecting UNMUTED: unless the
     * server reports muted, the muted state is cleared on the channel held at call time, the
     * cached channel is stored, and EVENT_USER_UNMUTED is sent when the context is active. A
     * failed fetch leaves mutedResult null, which the UNMUTED branch treats as not muted.
     */
    private fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.d("checkMuted. expectedMutedState: $expectedMutedState")
        // Only group channels go on; other channel types return at once.
        val groupChannel = _channel as? GroupChannel ?: return
        worker.submitIfEnabled {
            val channel = channelFromCache<GroupChannel>() ?: return@submitIfEnabled
            val mutedResult = try {
                channel.getMyMutedInfoBlocking()
            } catch (e: SendbirdException) {
                Logger.dev(e)
                null
            }
            Logger.dev("mutedResult: $mutedResult, isActive: ${context.isActive}")

            if (expectedMutedState == MutedState.MUTED) {
                if (mutedResult?.isMuted == true && mutedResult.remainingDuration > 0) {
                    createTimeoutScheduler(mutedResult.remainingDuration) {
                        checkMutedInfo(MutedState.UNMUTED)
                    }
                }
            } else if (mutedResult?.isMuted != true) {
                context.currentUser?.let { currentUser ->
                    groupChannel.updateMutedState(currentUser, false)
                }
                channelManager.upsertChannel(channel)
                if (context.isActive) {
                    context.currentUser?.let { currentUser ->
                        notifyChannelUpdated(
                            CollectionEventSource.EVENT_USER_UNMUTED,
                            EventDetail.OnUserUnmuted(currentUser)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs after dispose on the separate executor created in cleanUp.
     */
    private fun cleanUpLambda(hasBeenInitialized: Boolean) {
        runPostDisposeJobs(hasBeenInitialized)
        channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
    }

    // Drops messages whose upsert turned a pending or failed message into a succeeded one.
    private fun excludeLocalUpdatedMessages(
        messages: List<BaseMessage>,
        upsertResults: List<MessageUpsertResult>
    ): MutableList<BaseMessage> {
        val filtered = messages.toMutableList()
        // Callers report these as EVENT_MESSAGE_SENT updates through filterMapToSentMessages,
        // which is why they are not also reported as added. remove takes out only the first equal
        // element, and a message not in the list is ignored.
        for ((_, message, type) in upsertResults) {
            if (type in listOf(
                    MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
                    MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                )
            ) {
                filtered.remove(message)
            }
        }
        return filtered
    }

    /**
     * Loads newer pages from oldestTs until shouldFillMore judges targetTs covered, or a single
     * page of nextResultSize when prefetchOnce. Each page moves baseTs to its newest timestamp,
     * raises latestSyncedTs, inserts into cachedMessages and reports added and sent-update
     * messages. A non-continuous source ends the loop before that page is applied, and any
     * exception ends it after logging.
     */
    private fun fillNextGapLambda(oldestTs: Long, prefetchOnce: Boolean, targetTs: Long) {
        try {
            var baseTs = oldestTs
            var shouldLoadMore: Boolean = false
            do {
                val messages = mutableListOf<BaseMessage>()
                val upsertResults = mutableListOf<MessageUpsertResult>()
                // Example: prefetchOnce with nextResultSize 30 requests 30 messages once;
                // otherwise pages of 100 repeat.
                val limit = if (prefetchOnce) params.nextResultSize else 100
                val loadResult = repository.loadNext(
                    baseTs = baseTs,
                    limit = limit,
                    currentHasNext = _hasNext,
                    source = GetMessagesSource.INTERNAL_FILL_GAP
                )
                val messagesResult = loadResult.messagesResult
                val source = loadResult.source
                Logger.d(">> $className::fillNextGap(). fillNextGap source: $source, continuous: ${source.isContinuous}, size: $messagesResult")
                if (!source.isContinuous) {
                    Logger.d(">> $className::fillNextGap() not continuous. stopping.")
                    break
                }
                // Only API loads count as a cache fetch in statistics.
                if (source == LoadSource.Api) {
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                }

                messages += messagesResult.messages
                upsertResults += loadResult.upsertResults
                // A server-provided hasNext wins. Otherwise hasNext can only drop here: with limit
                // 100 and a count of 60, it becomes false.
                if (messagesResult.hasNext != null) {
                    _hasNext = messagesResult.hasNext!!
                } else if (_hasNext) {
                    Logger.d("manual hasNext in fillNextGap")
                    _hasNext = params.countExceptSameTsMessages(messagesResult.messages, baseTs) >= limit
                }

                // messages holds only this page, so baseTs moves to this page's newest timestamp.
                baseTs = messages.getLatestTsIfSorted()
                latestSyncedTs.setIfBigger(baseTs)

                // A prefetch loads exactly one page; otherwise shouldFillMore on this page, given
                // the page size and targetTs, decides whether another round runs.
                shouldLoadMore = !prefetchOnce && messages.shouldFillMore(allowedGapSize = limit, targetTs = targetTs)
                Logger.d("fillNextGap. prefetchOnce: $prefetchOnce baseTs: $baseTs, targetTs: $targetTs, shouldLoadMore: $shouldLoadMore")
                val localAddedMessages = cachedMessages.insertAllIfNotExist(messages = messages)
                    .let { added -> excludeLocalUpdatedMessages(added, upsertResults) }
                if (localAddedMessages.isNotEmpty()) {
                    runOnThreadOption {
                        it.notifyMessagesAdded(
                            collectionEventSource = CollectionEventSource.MESSAGE_FILL,
                            messages = localAddedMessages
                        )
                    }
                }

                val localUpdatedMessages = upsertResults.filterMapToSentMessages()
                if (localUpdatedMessages.isNotEmpty()) {
                    runOnThreadOption {
                        it.notifyMessagesUpdated(
                            collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                            messages = localUpdatedMessages
                        )
                    }
                }
            } while (shouldLoadMore)
        } catch (e: Exception) {
            Logger.dev(e)
        }
    }

    /**
     * Reloads the window around baseTs from the API without the local cache; the gap check calls
     * it when the window is empty. Up to 3 attempts are made, but only failures before messages is
     * assigned lead to another attempt, since the loop repeats only while messages is still null.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.d("fillPreviousAndNextBlocking(). baseTs: $baseTs")
        var retryCount = 0
        var messages: List<BaseMessage>? = null
        do {
            try {
                val loadResult = repository.loadPreviousAndNextWithoutCache(
                    targetTs = baseTs,
                    currentHasNext = _hasNext,
                    source = GetMessagesSource.INTERNAL_FILL_GAP
                )
                val messagesResult = loadResult.messagesResult
                val upsertResults = loadResult.upsertResults
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)

                Logger.d("fillPreviousAndNextBlocking(). messages result: $messagesResult")

                messages = messagesResult.messages
                // An empty result means nothing exists on either side of baseTs.
                if (messages.isEmpty()) {
                    _hasPrevious = false
                    _hasNext = false
                } else {
                    val oldestMessageTs = messages.getOldestTsIfSorted()
                    val latestMessageTs = messages.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestMessageTs, latestTs: $latestMessageTs")

                    // The synced span only widens here: a smaller oldest, a bigger latest.
                    oldestSyncedTs.setIfSmaller(oldestMessageTs)
                    latestSyncedTs.setIfBigger(latestMessageTs)

                    val localAddedMessages = cachedMessages
                        .insertAllIfNotExist(messages = messages)
                        .let { added -> excludeLocalUpdatedMessages(added, upsertResults) }
                    // Example: previousResultSize 20 with 25 cached messages before baseTs gives
                    // hasPrevious true; 12 gives false.
                    val prevCount = cachedMessages.getCountBefore(baseTs, false)
                    _hasPrevious = prevCount >= params.previousResultSize

                    // With prefetching on, hasNext is left as it was; when it is already false,
                    // fillNextGap is queued from the latest cached message with Long.MAX_VALUE as
                    // its target.
                    if (prefetchMessagesOnReconnect) {
                        if (!_hasNext) {
                            cachedMessages.latestMessage?.let { latestMessage ->
                                fillNextGap(
                                    isPreFetch = true,
                                    oldestTs = latestMessage.createdAt,
                                    targetTs = Long.MAX_VALUE
                                )
                            }
                        }
                    } else {
                        // Without prefetching, hasNext follows the server's value when present;
                        // otherwise it can only drop, to false when fewer than nextResultSize
                        // cached messages follow baseTs.
                        if (messagesResult.hasNext != null) {
                            _hasNext = messagesResult.hasNext!!
                        } else if (_hasNext) {
                            Logger.d("manual hasNext")
                            val nextCount = cachedMessages.getCountAfter(baseTs, false)
                            _hasNext = nextCount >= params.nextResultSize
                        }
                    }

                    if (localAddedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            it.notifyMessagesAdded(
                                collectionEventSource = CollectionEventSource.MESSAGE_FILL,
                                messages = localAddedMessages
                            )
                        }
                    }

                    val localUpdatedMessages = upsertResults.filterMapToSentMessages()
                    if (localUpdatedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            it.notifyMessagesUpdated(
                                collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                                messages = localUpdatedMessages
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Logged and counted; see the loop condition below for when another attempt runs.
                Logger.dev(e)
                retryCount++
            }
            Logger.dev("++ results size=${messages?.size ?: -1}, retry count=$retryCount")
        } while (messages == null && retryCount < 3)
    }

    /**
     * Queues a backward fill on fillPreviousGapWorker: pages of 100 older than latestTs, which
     * both callers pass as the current oldestSyncedTs, until oldestTs is covered. Returns at once
     * when the worker is shut down or both timestamps are equal, since the span between them is
     * then empty.
     */
    private fun fillPreviousGap(oldestTs: Long, latestTs: Long) {
        Logger.d(">> $className::fillPreviousGap(). oldestTs=$oldestTs, latestTs=$latestTs")
        if (!fillPreviousGapWorker.isEnabled) return
        if (oldestTs == latestTs) {
            Logger.d(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
            return
        }
        fillPreviousGapWorker.submitIfEnabled {
            try {
                var baseTs = latestTs
                var shouldLoadMore: Boolean
                do {
                    val messages = mutableListOf<BaseMessage>()
                    val upsertResults = mutableListOf<MessageUpsertResult>()
                    val loadResult = repository.loadPrevious(
                        baseTs = baseTs,
                        limit = 100,
                        source = GetMessagesSource.INTERNAL_FILL_GAP
                    )
                    val messagesResult = loadResult.messagesResult
                    val source = loadResult.source
                    Logger.d(">> $className::fillPreviousGap(). fillPreviousGap source: $source, continuous: ${source.isContinuous}, size: $messagesResult")
                    if (!source.isContinuous) {
                        Logger.d(">> $className::fillPreviousGap() not continuous. stopping.")
                        break
                    }
                    if (source == LoadSource.Api) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                    }

                    messages += messagesResult.messages
                    upsertResults += loadResult.upsertResults

                    // hasPrevious can only drop here, on the last page: a full page of 100 keeps
                    // it true, while a final page of 40 sets it false.
                    shouldLoadMore = messages.shouldFillMore(allowedGapSize = 100, targetTs = oldestTs)
                    if (!shouldLoadMore && _hasPrevious) {
                        _hasPrevious = messages.size >= 100
                        Logger.d("hasPrevious: $_hasPrevious, prevSize: ${messages.size}, param size: ${params.previousResultSize}")
                    }

                    // An empty page leaves baseTs and oldestSyncedTs unchanged.
                    if (messages.isNotEmpty()) {
                        baseTs = messages.getOldestTsIfSorted()
                        oldestSyncedTs.setIfSmaller(baseTs)
                    }

                    val localAddedMessages = cachedMessages.insertAllIfNotExist(messages = messages)
                        .let { added -> excludeLocalUpdatedMessages(added, upsertResults) }
                    if (localAddedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            it.notifyMessagesAdded(
                                collectionEventSource = CollectionEventSource.MESSAGE_FILL,
                                messages = localAddedMessages
                            )
                        }
                    }

                    val localUpdatedMessages = upsertResults.filterMapToSentMessages()
                    if (localUpdatedMessages.isNotEmpty()) {
                        runOnThreadOption {
                            it.notifyMessagesUpdated(
                                collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                                messages = localUpdatedMessages
                            )
                        }
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Trims each message in place according to params.messagePayloadFilter before it reaches the
     * handler.
     */
    private fun filterMessagePayload(messages: List<BaseMessage>) {
        messages.forEach { message ->
            message.filterMessagePayload(payloadFilter = params.messagePayloadFilter)
        }
    }

    /**
     * The worker-side half of initialize, in this order: reset the paging flags and the window,
     * take the channel's chunk before the cache load, load the cached window and report it through
     * onCacheResult, judge it with checkCacheHit, load from the API on a miss and report through
     * onApiResult, then request changelogs and refresh the channel. Returns early with
     * INVALID_INITIALIZATION once the cache stage has already been passed.
     */
    private fun initializeLambda(
        userHandler: MessageCollectionInitHandler?,
        initPolicy: MessageCollectionInitPolicy
    ) {
        if (internalCollectionLifecycle.initializeCache()) {
            userHandler?.onInitializeException(InitializeError.INVALID_INITIALIZATION)
            return
        }
        // reset state
        _hasPrevious = true
        _hasNext = startingPoint != Long.MAX_VALUE
        cachedMessages.clear()
        var cacheHasNext: Boolean? = null

        val channel = channelFromCache<BaseChannel>()
        // Taken before initializeCache runs; checkCacheHit and processApiException both receive
        // this chunk.
        val beforeChunk = channel?.eitherGroupOrFeed { it.messageChunk }?.copy()
        val localCacheResult = initializeCache()

        if (localCacheResult is Either.Left) {
            val cacheResult = localCacheResult.value
            cachedMessages.addAll(cacheResult.messages)
            cacheHasNext = cacheResult.hasNext
            notifyDataSetChanged(forced = true)
            if (userHandler != null) {
                userHandler.runOnThreadOption { it.onCacheResult(cacheResult.messages, null) }
            }
        } else if (localCacheResult is Either.Right && userHandler != null) {
            userHandler.runOnThreadOption { it.onCacheResult(null, localCacheResult.value) }
        }

        // Judged against the cached window just loaded; on a short newer side this call replaces
        // _channel from the API.
        val cacheHitResult = checkCacheHit(beforeChunk, cachedMessages.copyToList())

        appendLocalCacheEventStat(
            measuredOn = LocalCacheEventMeasuredOn.INITIAL_LOAD,
            event = if (cacheHitResult is CacheHitResult.CacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
        )

        // On a hit the cached window is reused without calling the API.
        val initializeResult = initializeApi(initPolicy, beforeChunk, cacheHitResult, cacheHasNext)
        if (initializeResult is Either.Left) {
            notifyDataSetChanged()
            val loadResult = initializeResult.value
            userHandler.runOnThreadOption { it.onApiResult(loadResult.messages, null) }

            val localUpdatedMessages = loadResult.upsertToSentMessages
            if (localUpdatedMessages.isNotEmpty()) {
                notifyMessagesUpdated(
                    collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                    messages = localUpdatedMessages
                )
            }
        } else if (initializeResult is Either.Right && userHandler != null) {
            userHandler.runOnThreadOption { it.onApiResult(null, initializeResult.value) }
        }

        // Runs after either outcome, including an API failure.
        requestChangeLogs()
        processChannelRefresh(cacheHitResult = cacheHitResult)
    }

    /**
     * Also sets hasNext, hasPrevious and the synced span, through processInitializeResult on
     * success or processApiException on failure, then marks the lifecycle INITIALIZED whatever the
     * outcome. On a hit hasNext comes from the cache result, on an API load from the API result,
     * and a null value falls back to counting.
     */
    private fun initializeApi(
        initPolicy: MessageCollectionInitPolicy,
        chunk: MessageChunk?,
        cacheHitResult: CacheHitResult,
        cacheHasNext: Boolean?
    ): Either<LoadResult, SendbirdException> {
        Logger.d("initPolicy=$initPolicy, cacheHitResult=$cacheHitResult, cacheHasNext=$cacheHasNext")
        val result: Either<LoadResult, SendbirdException> = when (cacheHitResult) {
            is CacheHitResult.CacheHit -> {
                val loadResult = LoadResult(
                    messages = cachedMessages.copyToList(),
                    upsertToSentMessages = emptyList()
                )
                processInitializeResult(exactHasNext = cacheHasNext, loadResult = loadResult)
                Either.Left(loadResult)
            }

            is CacheHitResult.CacheMiss -> when (val apiResult = loadMessagesFromApi()) {
                is Either.Left -> {
                    val loadResult = processApiResult(initPolicy = initPolicy, repositoryMessagesResult = apiResult.value)
                    processInitializeResult(exactHasNext = apiResult.value.messagesResult.hasNext, loadResult = loadResult)
                    Either.Left(loadResult)
                }
                is Either.Right -> {
                    processApiException(chunk = chunk, e = apiResult.value)
                    Either.Right(apiResult.value)
                }
            }
        }
        internalCollectionLifecycle = InternalCollectionLifecycle.INITIALIZED
        return result
    }

    /**
     * Loads the window around startingPoint from the local cache, including messages at exactly
     * startingPoint. A disposed collection or any exception becomes Either.Right, and the finally
     * block moves the lifecycle to INITIALIZED_CACHE in every case.
     */
    private fun initializeCache(): Either<GetMessagesResult, SendbirdException> {
        return try {
            if (isDisposed) {
                throw SendbirdException("Collection has been disposed.", 800600)
            }
            repository.loadPreviousAndNextFromCache(baseTs = startingPoint, includeBaseTs = true)
                .let { Either.Left(it) }
        } catch (e: Exception) {
            Logger.w(e)
            Either.Right(SendbirdException(e))
        } finally {
            internalCollectionLifecycle = InternalCollectionLifecycle.INITIALIZED_CACHE
        }
    }

    /**
     * Reconciles the window with the server. Not live: nothing. Empty window: a full reload around
     * startingPoint. If the synced span already covers the cached window, only an optional
     * prefetch runs. Otherwise the repository checks both sides; a huge gap is only reported to
     * the handler, a small one is merged in and the remaining pages are queued on the gap workers.
     * If the check throws a SendbirdException, both sides are filled without it.
     */
    private fun internalCheckHugeGapAndFillGapLambda() {
        try {
            throwIfNotLive()
        } catch (_: SendbirdException) {
            return
        }
        if (cachedMessages.size() <= 0) {
            return fillPreviousAndNextBlocking(baseTs = startingPoint)
        }

        val syncedOldestTs = oldestSyncedTs.get()
        val syncedLatestTs = latestSyncedTs.get()
        val messageOldestTs = cachedMessages.oldestMessage!!.createdAt
        // With nothing newer to load, the newer side is open-ended, so its target is
        // Long.MAX_VALUE.
        val messageLatestTs: Long = when (_hasNext) {
            true -> cachedMessages.latestMessage!!.createdAt
            false -> Long.MAX_VALUE
        }

        // Example: cached 1000..5000, synced 900..6000 and hasNext true leave nothing to
        // reconcile, so at most a prefetch runs.
        if (_hasNext && syncedOldestTs <= messageOldestTs && syncedLatestTs >= messageLatestTs) {
            Logger.d("internalCheckHugeGapAndFillGap(). messages synced. prefetching")
            if (prefetchMessagesOnReconnect) {
                fillNextGap(
                    isPreFetch = true,
                    oldestTs = syncedLatestTs,
                    targetTs = messageLatestTs
                )
            }
            return
        }

        try {
            // This local params shadows the collection's params inside the try block. The two
            // counts are cached messages before syncedOldestTs and after syncedLatestTs.
            val params = GapCheckParams(
                _channel.url,
                _channel.channelType,
                messageOldestTs,
                syncedOldestTs,
                cachedMessages.getCountBefore(syncedOldestTs, true),
                syncedLatestTs,
                messageLatestTs,
                cachedMessages.getCountAfter(syncedLatestTs, true)
            )
            val (hugeGap, result) = repository.checkHugeGap(params = params)

            Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: $hugeGap, hasMore: [${result?.prevHasMore}, ${result?.nextHasMore}]")
            Logger.dev("size: [${result?.prevMessages?.size}, ${result?.nextMessages?.size}]")

            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)

            // A huge gap is handed to the handler and nothing from the check is merged.
            if (hugeGap) {
                runOnThreadOption { it.notifyHugeGapDetected() }
                return
            }
            if (result == null) return

            // The synced span widens by what the check returned before the messages are merged.
            if (result.prevMessages.isNotEmpty()) {
                val prevMessagesOldestTs = result.prevMessages.getOldestTsIfSorted()
                oldestSyncedTs.setIfSmaller(prevMessagesOldestTs)
            }
            if (result.nextMessages.isNotEmpty()) {
                val nextMessagesLatestTs = result.nextMessages.getLatestTsIfSorted()
                latestSyncedTs.setIfBigger(nextMessagesLatestTs)
            }

            // Newer and older messages are inserted together, and insertAllIfNotExist's return,
            // minus local sends, is what gets reported as added.
            val addedMessages = mutableListOf<BaseMessage>().apply {
                addAll(result.nextMessages)
                addAll(result.prevMessages)
            }
            if (addedMessages.isNotEmpty()) {
                val localAddedMessages = cachedMessages.insertAllIfNotExist(messages = addedMessages)
                    .let { added -> excludeLocalUpdatedMessages(added, result.upsertResults) }
                if (localAddedMessages.isNotEmpty()) {
                    runOnThreadOption {
                        it.notifyMessagesAdded(
                            collectionEventSource = CollectionEventSource.MESSAGE_FILL,
                            messages = localAddedMessages
                        )
                    }
                }

                val localUpdatedMessages = result.upsertResults.filterMapToSentMessages()
                if (localUpdatedMessages.isNotEmpty()) {
                    runOnThreadOption {
                        it.notifyMessagesUpdated(
                            collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                            messages = localUpdatedMessages
                        )
                    }
                }
            }

            // More newer pages remain, or prefetch is on: fill from the new latestSyncedTs toward
            // messageLatestTs. isPreFetch is set only when the server reported no more, which
            // limits the fill to one page while hasNext is true (see fillNextGap).
            if (result.nextHasMore || prefetchMessagesOnReconnect) {
                fillNextGap(
                    isPreFetch = !result.nextHasMore,
                    oldestTs = latestSyncedTs.get(),
                    targetTs = messageLatestTs
                )
            }

            // Older pages remain: fill from the new oldestSyncedTs back to the oldest cached
            // message.
            if (result.prevHasMore) {
                fillPreviousGap(oldestTs = messageOldestTs, latestTs = oldestSyncedTs.get())
            }
        } catch (e: SendbirdException) {
            // Fallback without the gap check: the newer side only with prefetch on, the older side
            // in any case.
            Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
            Logger.dev("Manually filling gap.")
            if (prefetchMessagesOnReconnect) {
                fillNextGap(
                    isPreFetch = true,
                    oldestTs = latestSyncedTs.get(),
                    targetTs = messageLatestTs
                )
            }
            fillPreviousGap(oldestTs = messageOldestTs, latestTs = oldestSyncedTs.get())
        }
    }

    /**
     * The four sources for this device's own pending, failed, canceled or resent messages; the
     * notify methods let these through before the collection is live, once initialization has
     * started.
     */
    private fun isLocalSource(source: CollectionEventSource): Boolean {
        return source in listOf(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            CollectionEventSource.LOCAL_MESSAGE_FAILED,
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
        )
    }

    /**
     * Loads the window around startingPoint from the API without the local cache; disposal or any
     * exception becomes Either.Right.
     */
    private fun loadMessagesFromApi(): Either<RepositoryMessageLoadResult, SendbirdException> {
        return try {
            if (isDisposed) {
                throw SendbirdException("Collection has been disposed.", 800600)
            }
            repository.loadPreviousAndNextWithoutCache(
                targetTs = startingPoint,
                currentHasNext = _hasNext,
                source = GetMessagesSource.EXTERNAL_COLLECTION
            ).let { Either.Left(it) }
        } catch (e: Exception) {
            Logger.w(e)
            Either.Right(SendbirdException(e))
        }
    }

    /**
     * Runs on worker. Results go into the two AtomicReferences and are delivered from finally, so
     * the handler hears back on every path, including the early return when there is nothing newer
     * and any exception.
     */
    private fun loadNextLambda(handler: BaseMessagesHandler?) {
        val exception = AtomicReference<SendbirdException>()
        val nextResult = AtomicReference<LoadResult>()
        try {
            throwIfNotLive()
            if (!hasNext) {
                nextResult.set(LoadResult())
                return
            }

            val latestMessage = cachedMessages.latestMessage
            // hasNoGap holds when the newest cached message lies within the synced span. With no
            // cached message Long.MIN_VALUE is compared, so it is true, and baseTs falls back to
            // latestSyncedTs.
            val hasNoGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= latestSyncedTs.get()
            val baseTs: Long = latestMessage?.createdAt ?: latestSyncedTs.get()

            Logger.d(">> $className::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $baseTs")
            val loadResult = repository.loadNext(
                baseTs = baseTs,
                currentHasNext = _hasNext,
                source = GetMessagesSource.EXTERNAL_COLLECTION
            )
            appendLocalCacheEventStat(
                measuredOn = LocalCacheEventMeasuredOn.LOAD_NEXT,
                event = if (loadResult.isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
            )
            // A miss that extended the stored chunk is counted a second time, as a cache fetch.
            if (!loadResult.isCacheHit && loadResult.isChunkExtended) {
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_NEXT, LocalCacheEvent.CACHE_FETCH)
            }

            val messagesResult = loadResult.messagesResult
            val upsertResults = loadResult.upsertResults
            val localAddedMessages = cachedMessages.insertAllIfNotExist(messages = messagesResult.messages)
                .let { added -> excludeLocalUpdatedMessages(added, upsertResults) }
            nextResult.set(
                LoadResult(
                    messages = localAddedMessages,
                    upsertToSentMessages = upsertResults.filterMapToSentMessages()
                )
            )
            val source = loadResult.source

            // Computed by params.countExceptSameTsMessages relative to baseTs and used only when
            // the result carries no hasNext.
            val messageCount = params.countExceptSameTsMessages(
                messages = messagesResult.messages,
                baseTs = baseTs
            )
            Logger.dev(">> $className::loadNext() result: $messagesResult. params size: ${params.nextResultSize}, count : $messageCount")
            val prevHasNext1 = _hasNext
            // Example: nextResultSize 20 with a null server hasNext and a count of 20 keeps
            // hasNext true; 19 sets it false.
            _hasNext = messagesResult.hasNext
                ?: run {
                    Logger.d("manual hasNext")
                    messageCount >= params.nextResultSize
                }
            Logger.d(">> $className::loadNext(). source: $source, messages: $messagesResult, messageCount: $messageCount, prevHasNext: $prevHasNext1, hasNext: $_hasNext")

            // When this load has just reached the end, the remaining newer messages stored in the
            // local cache are pulled into the window and appended to the result handed to the
            // handler.
            if (prevHasNext1 && !_hasNext) {
                val ts = cachedMessages.latestMessage?.createdAt
                ts?.let { loadNextFromCacheUntilEnd() }?.also { nextCached ->
                    if (nextCached.isNotEmpty()) {
                        nextResult.get().messages.addAll(nextCached)
                    }
                }
            }

            Logger.d("source=$source, hasNoGap=$hasNoGap")
            // latestSyncedTs only advances over a continuous load that started inside the synced
            // span; otherwise the span is left alone.
            if (source.isContinuous && hasNoGap) {
                cachedMessages.latestMessage?.let { latestSyncedTs.setIfBigger(it.createdAt) }
            }

            Logger.d("cached latest=${cachedMessages.latestMessage?.createdAt}, syncedLatest=${latestSyncedTs.get()}")
        } catch (e: Exception) {
            exception.set(SendbirdException(e))
        } finally {
            runOnThreadOption { it.deliverLoadResult(exception, nextResult, handler) }
        }
    }

    /**
     * Runs through runOnThreadOption. An error goes to the handler alone; otherwise the handler
     * gets the messages, null if no result was stored, and then sent-message updates go to the
     * collection handler.
     */
    private fun deliverLoadResult(
        exception: AtomicReference<SendbirdException>,
        result: AtomicReference<LoadResult>,
        handler: BaseMessagesHandler?
    ) {
        val error = exception.get()
        if (error != null) {
            handler?.onResult(null, error)
            return
        }
        val loadResult = result.get()
        handler?.onResult(loadResult?.messages, null)
        val sentMessages = loadResult?.upsertToSentMessages
        if (sentMessages != null && sentMessages.isNotEmpty()) {
            notifyMessagesUpdated(
                collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                messages = sentMessages
            )
        }
    }

    /**
     * Reads every stored message newer than the latest cached one, from 0 when the window is
     * empty, inserts them and returns what insertAllIfNotExist reports.
     */
    private fun loadNextFromCacheUntilEnd(): List<BaseMessage> {
        val baseTs = cachedMessages.latestMessage?.createdAt ?: 0
        val localCachedLoadResult = repository.loadNextFromCacheUntilEnd(baseTs = baseTs)
        val nextMessages = cachedMessages.insertAllIfNotExist(messages = localCachedLoadResult)
        Logger.d("-- list size = ${nextMessages.size}")
        return nextMessages
    }

    /**
     * Mirror of loadNextLambda for older messages, delivered through the same finally path.
     * hasPrevious changes only when the repository result carries a value.
     */
    private fun loadPreviousLambda(handler: BaseMessagesHandler?) {
        val exception = AtomicReference<SendbirdException>()
        val previousResult = AtomicReference<LoadResult>()
        try {
            throwIfNotLive()
            if (!hasPrevious) {
                previousResult.set(LoadResult())
                return
            }

            val oldestMessage = cachedMessages.oldestMessage
            // True when the oldest cached message lies within the synced span. With none cached
            // Long.MAX_VALUE is compared, so it is true, and baseTs falls back to oldestSyncedTs.
            val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestSyncedTs.get()
            val baseTs: Long = oldestMessage?.createdAt ?: oldestSyncedTs.get()

            Logger.d(">> $className::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $baseTs")
            val loadResult = repository.loadPrevious(
                baseTs = baseTs,
                source = GetMessagesSource.EXTERNAL_COLLECTION
            )
            val messagesResult = loadResult.messagesResult
            val source = loadResult.source
            val upsertResults = loadResult.upsertResults
            val messageCount = params.countExceptSameTsMessages(
                messages = messagesResult.messages,
                baseTs = baseTs
            )
            Logger.dev(">> $className::loadPrevious(). params size: ${params.previousResultSize}, count : $messageCount")
            loadResult.hasPrevious?.let { _hasPrevious = it }
            Logger.d(">> $className::loadPrevious(). source: $source, messages: ${messagesResult.messages.size}, messageCount: $messageCount, hasPrevious: $_hasPrevious")

            val localAddedMessages = cachedMessages.insertAllIfNotExist(messages = messagesResult.messages)
                .let { added -> excludeLocalUpdatedMessages(added, upsertResults) }
            previousResult.set(
                LoadResult(
                    messages = localAddedMessages,
                    upsertToSentMessages = upsertResults.filterMapToSentMessages()
                )
            )

            appendLocalCacheEventStat(
                measuredOn = LocalCacheEventMeasuredOn.LOAD_PREV,
                event = if (loadResult.isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
            )
            if (!loadResult.isCacheHit && loadResult.isChunkExtended) {
                appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_PREV, LocalCacheEvent.CACHE_FETCH)
            }

            Logger.d("source=$source, hasNoGap=$hasNoGap")
            // oldestSyncedTs only moves back over a continuous load that started inside the synced
            // span.
            if (source.isContinuous && hasNoGap) {
                cachedMessages.oldestMessage?.let { oldestSyncedTs.setIfSmaller(it.createdAt) }
            }
        } catch (e: Exception) {
            exception.set(SendbirdException(e))
        } finally {
            runOnThreadOption { it.deliverLoadResult(exception, previousResult, handler) }
        }
    }

    /**
     * Reports one upsert round. Nothing happens without a handler, and before the collection is
     * live only local sources pass, once initialization has started. Added, updated and deleted
     * lists are each sent with the data-set-changed step suppressed, then one data-set-changed
     * step follows if anything changed.
     */
    private fun notifyCacheUpsertResults(cacheApplyResults: MessageCacheUpsertResults) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")
        if (_baseChannelMessageCollectionHandler == null) return
        if (!isLive) {
            if (!internalCollectionLifecycle.initializeStarted()) return
            if (!isLocalSource(cacheApplyResults.collectionEventSource)) return
            Logger.dev("init started. local source: ${cacheApplyResults.collectionEventSource}")
        }

        Logger.dev(
            ">> $className::notifyCacheUpsertResults(). context: ${cacheApplyResults.collectionEventSource}" +
                ", added: ${cacheApplyResults.addedMessages.size}, updated: ${cacheApplyResults.updatedMessages.size}" +
                ", deleted: ${cacheApplyResults.deletedMessages}"
        )
        cacheApplyResults.addedMessages.takeIf { it.isNotEmpty() }?.also { addedMessages ->
            notifyMessagesAdded(
                collectionEventSource = cacheApplyResults.collectionEventSource,
                messages = addedMessages,
                notifyDataSetChanged = false
            )
        }
        cacheApplyResults.updatedMessages.takeIf { it.isNotEmpty() }?.also { updatedMessages ->
            notifyMessagesUpdated(
                collectionEventSource = cacheApplyResults.collectionEventSource,
                messages = updatedMessages,
                notifyDataSetChanged = false
            )
        }
        cacheApplyResults.deletedMessages.takeIf { it.isNotEmpty() }?.also { deletedMessages ->
            notifyMessagesDeleted(
                collectionEventSource = cacheApplyResults.collectionEventSource,
                messages = deletedMessages,
                notifyDataSetChanged = false
            )
        }
        if (cacheApplyResults.hasChanges()) {
            runOnThreadOption {
                it.notifyDataSetChangedExceptLocalSource(cacheApplyResults.collectionEventSource)
            }
        }
    }

    /**
     * Turns a channel refresh into handler events. A deletion error, or a group or feed channel
     * where the user's member state is NONE, is reported as deleted; otherwise it is reported as
     * updated, and a muted current user starts checkMutedInfo so the end of the mute is noticed.
     */
    private fun notifyChannelRefreshEvent(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channelDeletedError: SendbirdException?
    ) {
        if (channelDeletedError != null) {
            notifyChannelDeleted(
                collectionEventSource = collectionEventSource,
                eventDetail = eventDetail,
                channelUrl = _channel.url
            )
            return
        }

        _channel.eitherGroupOrFeed { groupChannel ->
            if (groupChannel.myMemberState == MemberState.NONE) {
                notifyChannelDeleted(
                    collectionEventSource = collectionEventSource,
                    eventDetail = eventDetail,
                    channelUrl = groupChannel.url
                )
                return@eitherGroupOrFeed
            }

            notifyChannelUpdated(collectionEventSource, eventDetail)
            if (groupChannel.myMutedState == MutedState.MUTED) {
                checkMutedInfo(MutedState.MUTED)
            }
        }
    }

    private fun notifyDataSetChanged() = notifyDataSetChanged(false)

    private fun notifyDataSetChanged(forced: Boolean) {}

    private fun notifyDataSetChangedExceptLocalSource(collectionEventSource: CollectionEventSource) {
        if (isLocalSource(collectionEventSource)) return
        notifyDataSetChanged()
    }

    private fun notifyHugeGapDetected() {
        if (!isLive) return
        _baseChannelMessageCollectionHandler.runOnThreadOption { it.onHugeGapDetected() }
    }

    /**
     * The common gate for added events: empty lists are dropped, and before the collection is live
     * only local sources pass, once initialization has started. Payloads are filtered in place,
     * the handler receives _channel as read at this moment, and callers that send one
     * data-set-changed step for a whole batch pass false.
     */
    private fun notifyMessagesAdded(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true
    ) {
        Logger.dev("source: $collectionEventSource, messages: $messages")
        if (messages.isEmpty()) return
        if (!isLive) {
            if (!internalCollectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        filterMessagePayload(messages = messages)

        _channel.also { channel ->
            _baseChannelMessageCollectionHandler.runOnThreadOption {
                it.notifyMessagesAdded(
                    channel = channel,
                    collectionEventSource = collectionEventSource,
                    messages = messages
                )
            }
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Same gate as notifyMessagesAdded, without payload filtering.
     */
    private fun notifyMessagesDeleted(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true
    ) {
        Logger.dev("source: $collectionEventSource, messages: $messages")
        if (messages.isEmpty()) return
        if (!isLive) {
            if (!internalCollectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        _channel.also { channel ->
            _baseChannelMessageCollectionHandler.runOnThreadOption {
                it.notifyMessagesDeleted(
                    channel = channel,
                    collectionEventSource = collectionEventSource,
                    messages = messages
                )
            }
        }
        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Sets the synced span after the API load failed, from what the cache gave. If the chunk
     * contains the cached window, the span becomes the window's range. Otherwise a start at the
     * newest end collapses it to the latest cached timestamp and a start at the oldest end to the
     * oldest one. Any other startingPoint, or an empty window, leaves it unchanged.
     */
    private fun processApiException(chunk: MessageChunk?, e: SendbirdException) {
        Logger.d("Failed from api: ${e.code}, empty: ${cachedMessages.isEmpty()}")
        if (!cachedMessages.isEmpty()) {
            val cachedMessagesList = cachedMessages.copyToList()
            when {
                chunk?.contains(cachedMessagesList) == true -> {
                    Logger.dev("expanding syncedTs")
                    updateSyncedTs()
                }
                startingPoint == Long.MAX_VALUE -> {
                    Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                    cachedMessages.latestMessage?.let { latestMessage ->
                        latestSyncedTs.set(latestMessage.createdAt)
                        oldestSyncedTs.set(latestMessage.createdAt)
                    }
                }
                startingPoint == 0L -> {
                    Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                    cachedMessages.oldestMessage?.let { oldestMessage ->
                        latestSyncedTs.set(oldestMessage.createdAt)
                        oldestSyncedTs.set(oldestMessage.createdAt)
                    }
                }
            }
        }
    }

    /**
     * CACHE_AND_REPLACE_BY_API discards the cache-loaded window first, so only API messages
     * remain; other policies merge into it. The result lists newly inserted messages without local
     * sends, and the local sends separately as updates.
     */
    private fun processApiResult(
        initPolicy: MessageCollectionInitPolicy,
        repositoryMessagesResult: RepositoryMessageLoadResult
    ): LoadResult {
        if (initPolicy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
            cachedMessages.clear()
        }

        val result = repositoryMessagesResult.messagesResult
        Logger.d("initialize::api result: ${result.messages}, policy: $initPolicy")

        val localAddedMessages = cachedMessages
            .insertAllIfNotExist(messages = result.messages)
            .let { added -> excludeLocalUpdatedMessages(added, repositoryMessagesResult.upsertResults) }
        return LoadResult(
            messages = localAddedMessages,
            upsertToSentMessages = repositoryMessagesResult.upsertResults.filterMapToSentMessages()
        )
    }

    /**
     * If checkCacheHit already refreshed the channel, its outcome is reused: success reports a
     * refresh, a deletion error reports deletion, and any other error is dropped. Otherwise the
     * channel is refreshed now.
     */
    private fun processChannelRefresh(cacheHitResult: CacheHitResult) {
        if (cacheHitResult.channelRefreshed) {
            when (cacheHitResult) {
                is CacheHitResult.CacheHit -> {
                    notifyChannelRefreshEvent(
                        collectionEventSource = CollectionEventSource.CHANNEL_REFRESH,
                        eventDetail = EventDetail.ChannelRefresh,
                        channelDeletedError = null
                    )
                }
                is CacheHitResult.CacheMiss -> {
                    val channelException = cacheHitResult.channelException
                    if (channelException == null) {
                        notifyChannelRefreshEvent(
                            collectionEventSource = CollectionEventSource.CHANNEL_REFRESH,
                            eventDetail = EventDetail.ChannelRefresh,
                            channelDeletedError = null
                        )
                    } else if (channelException.code in channelDeletedErrorCodes) {
                        notifyChannelRefreshEvent(
                            collectionEventSource = CollectionEventSource.CHANNEL_REFRESH,
                            eventDetail = EventDetail.ChannelRefresh,
                            channelDeletedError = channelException
                        )
                    }
                }
            }
            return
        }
        refreshChannelBlocking(
            collectionEventSource = CollectionEventSource.CHANNEL_REFRESH,
            eventDetail = EventDetail.ChannelRefresh
        )
    }

    /**
     * Order matters: the paging flags first; then, with nothing newer, the remaining stored newer
     * messages are appended to the window and to the result; only then is the synced span set from
     * the final window.
     */
    private fun processInitializeResult(exactHasNext: Boolean?, loadResult: LoadResult) {
        Logger.d("hasNext?: $exactHasNext")
        updateHasPreviousAndNext(exactHasNext = exactHasNext)
        if (!_hasNext) {
            loadNextFromCacheUntilEnd().takeIf { it.isNotEmpty() }?.also { nextCached ->
                loadResult.messages.addAll(nextCached)
            }
        }
        updateSyncedTs()
    }

    /**
     * Refreshes _channel from the API and notifies. Errors outside channelDeletedErrorCodes are
     * logged and dropped, leaving _channel unchanged.
     */
    private fun refreshChannelBlocking(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail
    ) {
        Logger.d("refreshChannel. $collectionEventSource")
        try {
            _channel = refreshChannelByApiBlocking()
        } catch (e: SendbirdException) {
            Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
            if (e.code in channelDeletedErrorCodes) {
                notifyChannelRefreshEvent(
                    collectionEventSource = collectionEventSource,
                    eventDetail = eventDetail,
                    channelDeletedError = e
                )
            }
            return
        }
        notifyChannelRefreshEvent(
            channelDeletedError = null,
            eventDetail = eventDetail,
            collectionEventSource = collectionEventSource
        )
    }

    private fun refreshFailedLiveData() {}

    private fun refreshPendingLiveData() {}

    /**
     * Checks the lifecycle again on worker, since the collection may have been disposed after the
     * request was queued.
     */
    private fun removeAllFailedMessagesLambda(handler: CompletionHandler?) {
        try {
            throwIfNotInitializeStarted()
            channelManager.channelCacheManager.deleteAllFailedMessages(_channel)
            handler.runOnThreadOption { it.onResult(null) }
        } catch (e: Exception) {
            handler.runOnThreadOption { it.onResult(SendbirdException(e)) }
        }
    }

    /**
     * Same as removeAllFailedMessagesLambda, returning the messages the cache manager reports as
     * deleted.
     */
    private fun removeFailedMessagesLambda(
        failedMessages: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?
    ) {
        try {
            throwIfNotInitializeStarted()
            val deleted = channelManager.channelCacheManager.deleteFailedMessages(_channel, failedMessages)
            Logger.dev(">> $className::removeFailedMessages(). deleted: ${deleted.size}")
            handler.runOnThreadOption { it.onResult(deleted, null) }
        } catch (e: Exception) {
            handler.runOnThreadOption { it.onResult(null, SendbirdException(e)) }
        }
    }

    /**
     * Hands the sync to the message sync manager; its load-finished callback records a BACK_SYNC
     * cache fetch.
     */
    private fun runBackSync(syncParams: MessageSyncParams) {
        Logger.d("runBackSync: $syncParams")
        channelManager.channelCacheManager.messageSyncManager.run(
            params = syncParams,
            loadFinishedCallback = {
                appendLocalCacheEventStat(
                    measuredOn = LocalCacheEventMeasuredOn.BACK_SYNC,
                    event = LocalCacheEvent.CACHE_FETCH
                )
            }
        )
    }

    /**
     * After dispose, makes the stored chunk reach the newest message the window held. Skipped
     * without local cache, before initialization finished, with an empty window or when the
     * channel cannot be read. No chunk starts a new sync loop from that timestamp; a chunk ending
     * earlier, e.g. latestTs 5000 against a newest cached 7000, gets a targeted sync up to 7000;
     * otherwise nothing runs.
     */
    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> $className::runPostDisposeJobs($hasBeenInitialized)")
        if (!context.useLocalCache || !hasBeenInitialized) return

        Logger.d("Message count: ${cachedMessages.size()}, Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}")
        val latestTs = cachedMessages.latestMessage?.createdAt ?: return

        val channel = channelFromCache<BaseChannel>() ?: return

        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.d("Previous chunk: $chunk. latest messages ts : $latestTs")
        when {
            chunk == null -> {
                Logger.d("Didn't have chunk. create new chunk from $latestTs")
                runBackSync(
                    syncParams = MessageSyncLoopParams(channel, MessageSyncTrigger.DISPOSE, latestTs)
                )
            }
            latestTs > chunk.latestTs -> {
                Logger.d("Extend chunk to $latestTs")
                runBackSync(
                    syncParams = MessageSyncTargetTsParams(channel, MessageSyncTrigger.DISPOSE, -1L, latestTs)
                )
            }
        }
    }

    /**
     * A message is in view when it lies within the window's timestamp range, or beyond an end that
     * has nothing more to load. With an empty window the synced span's bounds are used. Example:
     * window 1000..5000 and a message at 6000 is in view only if hasNext is false.
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val messageCreatedAt = message.createdAt
        val oldestTs = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestTs = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()
        val shouldAdd = oldestTs <= messageCreatedAt && messageCreatedAt <= latestTs
            || messageCreatedAt <= oldestTs && !_hasPrevious
            || messageCreatedAt >= latestTs && !_hasNext
        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$oldestTs/$latestTs], shouldAdd: $shouldAdd")
        return shouldAdd
    }

    /**
     * CREATED and DISPOSED throw with the codes onInitializeException also uses; every other state
     * passes.
     */
    private fun throwIfNotInitializeStarted() {
        when (internalCollectionLifecycle) {
            InternalCollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            InternalCollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> {}
        }
    }

    /**
     * Counts cached messages on each side of startingPoint. Example: previousResultSize 30 with 30
     * older messages gives hasPrevious true. hasNext takes exactHasNext when given, else the same
     * count test against nextResultSize.
     */
    private fun updateHasPreviousAndNext(exactHasNext: Boolean?) {
        val prevCount = cachedMessages.getCountBefore(startingPoint, false)
        val nextCount = cachedMessages.getCountAfter(startingPoint, false)
        Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}], exactHasNext: $exactHasNext")
        Logger.d("count before/after: [$prevCount / $nextCount]")

        _hasPrevious = prevCount >= params.previousResultSize
        _hasNext = exactHasNext ?: run {
            Logger.d("manual hasNext")
            nextCount >= params.nextResultSize
        }
        Logger.d("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")
    }

    /**
     * Overwrites rather than widens the synced span with the window's oldest and newest
     * timestamps; an empty window leaves both unchanged.
     */
    private fun updateSyncedTs() {
        Logger.d("cachedMessages empty: ${cachedMessages.isEmpty()}")
        cachedMessages.oldestMessage?.let { oldestMessage ->
            oldestSyncedTs.set(oldestMessage.createdAt)
        }
        cachedMessages.latestMessage?.let { latestMessage ->
            latestSyncedTs.set(latestMessage.createdAt)
        }
    }

    /**
     * Applies a batch of incoming messages to the window by calculateUpdateAction, and messages
     * judged NONE are dropped. The returned lists are the grouped input, not what the list
     * operations reported.
     */
    private fun upsertMessagesToCache(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>
    ): MessageCacheUpsertResults {
        Logger.dev("source: $collectionEventSource, messages: $messages")
        val updateActionMessages = messages
            .groupBy { calculateUpdateAction(message = it) }

        val addMessages = updateActionMessages[UpdateAction.ADD] ?: emptyList()
        val updateMessages = updateActionMessages[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
        val deleteMessages = updateActionMessages[UpdateAction.DELETE] ?: emptyList()

        if (params.replyType != ReplyType.NONE &&
            params.messagePayloadFilter.includeParentMessageInfo
        ) {
        }

        cachedMessages.insertAllIfNotExist(messages = addMessages)
        cachedMessages.updateAllIfExist(messages = updateMessages)
        cachedMessages.removeAllIfExist(messages = deleteMessages)

        return MessageCacheUpsertResults(
            collectionEventSource = collectionEventSource,
            addedMessages = addMessages,
            updatedMessages = updateMessages,
            deletedMessages = deleteMessages
        )
    }

    /**
     * Runs under lifecycleLock. hasBeenInitialized is read before super.cleanUp; then the timer,
     * handler, workers and repository are stopped and both paging flags cleared, so later loadNext
     * and loadPrevious calls answer through notifyNotLoaded. Unless kill, the post-dispose chunk
     * sync runs on a fresh single-thread executor because worker has just been shut down; shutdown
     * still lets that one queued job run.
     */
    override fun cleanUp(kill: Boolean) {
        synchronized(lifecycleLock) {
            val hasBeenInitialized = internalCollectionLifecycle.initializeDone()
            Logger.dev(">> ${className}::cleanUp($kill). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(kill)
            stopTimeoutScheduler()
            _baseChannelMessageCollectionHandler = null
            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()
            repository.dispose()
            _hasNext = false
            _hasPrevious = false

            if (!kill) {
                Executors.newSingleThreadExecutor().apply {
                    submitIfEnabled {
                        cleanUpLambda(hasBeenInitialized)
                    }
                    shutdown()
                }
            }
        }
    }

    /**
     * Replaces any pending timer. The handler fires once after timeoutMs plus 1000 ms, e.g. 30000
     * ms remaining gives 31000 ms, and the field is cleared before the handler runs so the handler
     * can schedule a new timer.
     */
    internal fun createTimeoutScheduler(timeoutMs: Long, handler: TimeoutScheduler.TimeoutEventHandler) {
        Logger.d("createTimeoutScheduler. timeout: $timeoutMs, previous: $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = TimeoutScheduler("bmc-auh", timeoutMs + 1000) {
            Logger.dev("timeout handler timed out")
            timeoutScheduler = null
            handler.onTimeout(null)
        }.apply { once() }
    }

    override fun dispose() {
        Logger.i(">> $className::dispose()")
        cleanUp(false)
    }

    /**
     * prefetchOnce is fixed at call time: a prefetch while hasNext is true loads one page, while a
     * prefetch with hasNext already false runs the full loop like a gap fill.
     */
    internal fun fillNextGap(isPreFetch: Boolean, oldestTs: Long, targetTs: Long) {
        Logger.d(">> $className::fillNextGap(). isPrefetch: $isPreFetch, oldestTs=$oldestTs, targetTs=$targetTs, hasNext: $_hasNext")
        if (!fillNextGapWorker.isEnabled) return
        val prefetchOnce = isPreFetch && _hasNext
        fillNextGapWorker.submitIfEnabled {
            fillNextGapLambda(
                oldestTs = oldestTs,
                prefetchOnce = prefetchOnce,
                targetTs = targetTs
            )
        }
    }

    /**
     * Read from the cache manager rather than cachedMessages, then filtered to params and sorted
     * with comparator. Needs initialization started, while getSucceededMessages needs the cache
     * stage.
     */
    fun getFailedMessages(): List<BaseMessage> {
        if (!internalCollectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return channelManager.channelCacheManager.loadFailedMessages(_channel)
            .filter { params.belongsTo(it) }
            .sortedWith(comparator)
    }

    /**
     * Same rules as getFailedMessages, for pending messages.
     */
    fun getPendingMessages(): List<BaseMessage> {
        if (!internalCollectionLifecycle.initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return channelManager.channelCacheManager.loadPendingMessages(_channel)
            .filter { params.belongsTo(it) }
            .sortedWith(comparator)
    }

    fun getSucceededMessages(): List<BaseMessage> {
        if (!internalCollectionLifecycle.initializeCache()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return cachedMessages.copyToList()
    }

    /**
     * Reported as an update from a local source, so it reaches the handler once initialization has
     * started, even before the collection is live.
     */
    fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) return
        notifyMessagesUpdated(
            collectionEventSource = CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            messages = listOf(canceledMessage)
        )
        refreshPendingLiveData()
    }

    /**
     * Routes local send-state changes to the handler. Works on a BaseMessage.clone of the upserted
     * message, where a null clone ends processing, and ignores other channels, NOTHING results and
     * messages params.belongsTo rejects.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        val upsertedMessage = BaseMessage.clone(org = upsertResult.upsertedMessage) ?: return

        val deletedMessage = upsertResult.deletedMessage
        if (!isCurrentChannel(upsertedMessage.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${upsertedMessage.channelUrl}")
            return
        }
        if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }
        if (!params.belongsTo(upsertedMessage)) {
            Logger.d("message(${upsertedMessage.summarizedToString()}) doesn't belong to param")
            return
        }

        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED -> when {
                // A reply is reported only after its parent is attached, on worker.
                upsertedMessage.parentMessageId > 0L -> applyParentMessageAndNotify(upsertedMessage)
                else -> notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(upsertedMessage))
            }
            // Reported only when the upsert also produced a deleted message.
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> deletedMessage
                ?.also {
                    notifyMessagesUpdated(
                        collectionEventSource = CollectionEventSource.LOCAL_MESSAGE_FAILED,
                        messages = listOf(upsertedMessage)
                    )
                }
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> notifyMessagesUpdated(
                collectionEventSource = CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
                messages = listOf(upsertedMessage)
            )
            // A sent message joins the window only when hasNext is false and is then reported as
            // an update of the pending item; with newer messages still unloaded, the replaced
            // local message is reported deleted instead.
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> when {
                !_hasNext -> {
                    val addedMessages = cachedMessages.insertAllIfNotExist(listOf(upsertedMessage))
                    if (addedMessages.isNotEmpty()) {
                        notifyMessagesUpdated(
                            collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                            messages = addedMessages
                        )
                    }
                }
                deletedMessage != null -> {
                    notifyMessagesDeleted(
                        collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                        messages = listOf(deletedMessage)
                    )
                }
                else -> {}
            }
            // Translations only update messages already in the window.
            MessageUpsertResult.UpsertType.TRANSLATED -> {
                if (cachedMessages.updateIfExist(message = upsertedMessage)) {
                    notifyMessagesUpdated(
                        collectionEventSource = CollectionEventSource.EVENT_MESSAGE_UPDATED,
                        messages = listOf(upsertedMessage)
                    )
                }
            }
            else -> {}
        }

        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED,
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED -> refreshPendingLiveData()
            MessageUpsertResult.UpsertType.PENDING_TO_FAILED,
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> refreshFailedLiveData()
            else -> {}
        }
    }

    /**
     * Messages older than the largest value in messageOffset are removed from the window and
     * reported deleted; an empty removal sends nothing.
     */
    fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return
        channel.eitherGroupOrFeed { groupChannel ->
            val maxOffset = groupChannel.messageOffset.max()
            Logger.d("onMessageOffsetTimestampChanged. offset: $maxOffset")
            with(cachedMessages.removeAllBefore(maxOffset)) {
                notifyMessagesDeleted(
                    collectionEventSource = CollectionEventSource.EVENT_CHANNEL_CHANGED,
                    messages = this
                )
            }
        }
    }

    fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) return
        onMessagesUpdated(
            collectionEventSource = CollectionEventSource.EVENT_MESSAGE_UPDATED,
            channel = channel,
            messages = listOf(message)
        )
    }

    /**
     * Synchronized so two calls cannot both pass the started check. Disposed or already started
     * gets the matching error through onInitializeException; otherwise the lifecycle moves to
     * INITIALIZE_STARTED before the work is queued, so a second call is refused at once.
     */
    @Synchronized
    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?
    ) {
        Logger.d(">> $className::init(), startingPoint=$startingPoint")
        if (isDisposed) {
            handler?.onInitializeException(InitializeError.COLLECTION_DISPOSED)
            return
        }
        if (internalCollectionLifecycle.initializeStarted()) {
            handler?.onInitializeException(InitializeError.INVALID_INITIALIZATION)
            return
        }
        messageCollectionInitPolicy = initPolicy
        internalCollectionLifecycle = InternalCollectionLifecycle.INITIALIZE_STARTED
        statCollectorManager.append(
            LocalCacheStat(
                context.useLocalCache,
                LocalCacheStat.CollectionInterfaceStat(
                    group = true,
                    derivedClassPolicy = initPolicy.toString()
                )
            )
        )
        worker.submitIfEnabled {
            initializeLambda(userHandler = handler, initPolicy = initPolicy)
        }
    }

    /**
     * Skipped when the gap worker is shut down or the collection is not live; the lambda checks
     * liveness again when it runs.
     */
    internal fun internalCheckHugeGapAndFillGap() {
        Logger.d("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}, hasNext: $_hasNext, prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect")
        if (!hugeGapDetectWorker.isEnabled || !isLive) return
        hugeGapDetectWorker.submitIfEnabled {
            internalCheckHugeGapAndFillGapLambda()
        }
    }

    fun isCurrentChannel(channelUrl: String) = channelUrl == _channel.url

    /**
     * Queues a load only when paging is allowed and the collection is live; otherwise
     * notifyNotLoaded answers right away.
     */
    fun loadNext(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadNext(). hasNext: $_hasNext, isLive: $isLive")
        if (hasNext && isLive) {
            worker.submitIfEnabled { loadNextLambda(handler) }
            return
        }
        handler.runOnThreadOption { notifyNotLoaded(it) }
    }

    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, isLive: $isLive")
        if (hasPrevious && isLive) {
            worker.submitIfEnabled { loadPreviousLambda(handler) }
            return
        }
        handler.runOnThreadOption { notifyNotLoaded(it) }
    }

    /**
     * Before INITIALIZED the caller gets a not-initialized error, after disposal a disposed error,
     * and in any other state an empty list with no error, such as an initialized collection with
     * nothing more to load.
     */
    private fun notifyNotLoaded(handler: BaseMessagesHandler) {
        when (internalCollectionLifecycle) {
            InternalCollectionLifecycle.CREATED,
            InternalCollectionLifecycle.INITIALIZE_STARTED,
            InternalCollectionLifecycle.INITIALIZED_CACHE ->
                handler.onResult(null, SendbirdException("Collection has not been initialized.", 800100))
            InternalCollectionLifecycle.DISPOSED ->
                handler.onResult(null, SendbirdException("Collection has been disposed.", 800600))
            else -> handler.onResult(emptyList(), null)
        }
    }

    /**
     * The cached channel is deleted even when not live; only the handler notice needs liveness.
     * The deletion uses _channel's URL, the notice the URL passed in.
     */
    fun notifyChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channelUrl: String) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")
        channelManager.channelCacheManager.deleteChannel(
            channelUrl = _channel.url,
            isPublic = _channel.eitherGroupOrFeed { it.isPublic } ?: false
        )
        if (!isLive) return
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.notifyChannelDeleted(
                collectionEventSource = collectionEventSource,
                eventDetail = eventDetail,
                channelUrl = channelUrl
            )
        }
    }

    fun notifyChannelUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")
        if (!isLive) return
        _channel.also { channel ->
            _baseChannelMessageCollectionHandler.runOnThreadOption {
                it.notifyChannelUpdated(
                    channel = channel,
                    collectionEventSource = collectionEventSource,
                    eventDetail = eventDetail
                )
            }
        }
    }

    /**
     * Same gate as notifyMessagesAdded, with payload filtering.
     */
    fun notifyMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive) {
            if (!internalCollectionLifecycle.initializeStarted()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        filterMessagePayload(messages = messages)
        _channel.also { channel ->
            _baseChannelMessageCollectionHandler.runOnThreadOption {
                it.notifyMessagesUpdated(
                    channel = channel,
                    collectionEventSource = collectionEventSource,
                    messages = messages
                )
            }
        }
        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Without prefetching, hasNext is forced true so loadNext may fetch newer messages after
     * reconnect; with prefetching it is left for the gap check. checkChanges then runs changelogs
     * and the gap check.
     */
    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")
        Logger.d("prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect, hasNext: $_hasNext")
        if (!prefetchMessagesOnReconnect) _hasNext = true
        checkChanges()
    }

    override fun onAuthenticating(fromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel
    ) = onChannelDeleted(
        collectionEventSource = collectionEventSource,
        eventDetail = eventDetail,
        channelUrl = channel.url,
        channelType = channel.channelType
    )

    /**
     * The mute timer is stopped before deletion is reported.
     */
    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channelUrl: String,
        channelType: ChannelType
    ) {
        Logger.d(">> $className::onChannelDeleted() source=$collectionEventSource, detail=$eventDetail")
        if (!isCurrentChannel(channelUrl)) return
        stopTimeoutScheduler()
        notifyChannelDeleted(
            collectionEventSource = collectionEventSource,
            eventDetail = eventDetail,
            channelUrl = channelUrl
        )
    }

    override fun onChannelUpdated(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel
    ) {
        Logger.d(">> $className::onChannelUpdated() source=$collectionEventSource, detail: $eventDetail")
        if (!isCurrentChannel(channel.url)) return
        notifyChannelUpdated(collectionEventSource, eventDetail)
    }

    /**
     * Notifies at most once, for the first channel matching this collection.
     */
    override fun onChannelsUpdated(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channels: List<BaseChannel>
    ) {
        Logger.d(">> $className::onChannelsUpdated() source=$collectionEventSource, detail: $eventDetail")
        channels.firstOrNull { isCurrentChannel(it.url) }?.also {
            notifyChannelUpdated(collectionEventSource, eventDetail)
        }
    }

    /**
     * A restriction with time remaining schedules an UNMUTED check when it ends; anything else
     * cancels a pending one.
     */
    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.d("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")
        if (restrictionInfo != null && restrictionInfo.remainingDuration > 0) {
            createTimeoutScheduler(restrictionInfo.remainingDuration) {
                checkMutedInfo(MutedState.UNMUTED)
            }
        } else {
            stopTimeoutScheduler()
        }
    }

    override fun onDisconnected(logout: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        stopTimeoutScheduler()
    }

    /**
     * Applied only when hasNext is false, so the window reaches the newest end; otherwise the
     * event is dropped here.
     */
    override fun onMessageAdded(collectionEventSource: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        Logger.i(">> $className::onMessageAdded($collectionEventSource, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        if (!isCurrentChannel(channel.url)) return
        if (!_hasNext) {
            val cacheApplyResults = upsertMessagesToCache(
                collectionEventSource = collectionEventSource,
                messages = listOf(message)
            )
            notifyCacheUpsertResults(cacheApplyResults = cacheApplyResults)
        }
    }

    /**
     * Reported only if the message was in the window.
     */
    override fun onMessageDeleted(collectionEventSource: CollectionEventSource, channel: BaseChannel, msgId: Long) {
        Logger.d(">> $className::onMessageDeleted($collectionEventSource, ${channel.url}, $msgId). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return
        cachedMessages.removeByMessageId(msgId)?.also { deletedMessage ->
            notifyMessagesDeleted(
                collectionEventSource = collectionEventSource,
                messages = listOf(deletedMessage)
            )
        }
    }

    /**
     * Live updates take the same upsert path as changelogs, so an update can add, update or remove
     * a message in the window.
     */
    override fun onMessagesUpdated(collectionEventSource: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {
        Logger.d(">> $className::onMessageUpdated($collectionEventSource, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return
        with(upsertMessagesToCache(collectionEventSource = collectionEventSource, messages = messages)) {
            notifyCacheUpsertResults(cacheApplyResults = this)
        }
    }

    /**
     * Fails at once on the caller's thread before initialization or after dispose; the lambda
     * checks again on worker.
     */
    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.d(">> $className::removeAllFailedMessages(). lifecycle: $internalCollectionLifecycle")
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            handler.runOnThreadOption { it.onResult(e) }
            return
        }
        worker.submitIfEnabled { removeAllFailedMessagesLambda(handler) }
    }

    fun removeFailedMessages(failedMessages: List<BaseMessage>, handler: RemoveFailedMessagesHandler?) {
        Logger.d(">> $className::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: $internalCollectionLifecycle")
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            handler.runOnThreadOption { it.onResult(null, e) }
            return
        }
        worker.submitIfEnabled { removeFailedMessagesLambda(failedMessages, handler) }
    }

    /**
     * Only when live. The TokenDataSource supplies lastSyncedToken and a default timestamp: the
     * oldest cached message's, or context.changelogBaseTs for an empty window. A successful result
     * stores its token, applies updated messages through upsertMessagesToCache, removes deleted
     * IDs from the window and reports it all in one round; failed results are ignored.
     */
    open fun requestChangeLogs() {
        Logger.d(">> $className::requestChangeLogs()")
        if (!isLive) return
        repository.requestMessageChangeLogs(
            tokenDataSource = object : TokenDataSource {
                override fun getDefaultTimestamp(): Long? = cachedMessages.oldestMessage?.let {
                    Logger.dev("oldestMessage=${it.messageId}, ts=${it.createdAt}")
                    it.createdAt
                } ?: run {
                    Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                    context.changelogBaseTs
                }

                override fun getToken(): String? = lastSyncedToken

                override fun invalidateToken() {
                    lastSyncedToken = null
                }
            },
            handler = { result ->
                if (result is Either.Left) {
                    lastSyncedToken = result.value.token
                    upsertMessagesToCache(
                        collectionEventSource = CollectionEventSource.MESSAGE_CHANGELOG,
                        messages = result.value.updatedMessages
                    ).apply {
                        addDeletedMessages(cachedMessages.removeAllByMessageId(result.value.deletedMessageIds))
                        notifyCacheUpsertResults(cacheApplyResults = this)
                    }
                }
            }
        )
    }

    internal fun stopTimeoutScheduler() {
        Logger.d("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    /**
     * Fetches the channel from the API; checkCacheHit passes true because it reads lastMessage
     * from the result.
     */
    @Throws(SendbirdException::class)
    abstract fun refreshChannelByApiBlocking(showLatestMessage: Boolean = false): T
}
