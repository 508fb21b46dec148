package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage

/**
 * Get latest ts, assuming the list is sorted by ts.
 */
internal val Collection<BaseMessage>.latestTsIfSorted: Long
    get() {
        Logger.dev("getLatestTs(). size: $size")
        // An empty list yields 0, so any real timestamp counts as later.
        if (isEmpty()) return 0
        val firstMessage = first()
        val lastMessage = last()
        Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // Taking the max of both ends works for ascending or descending order. For example, ends
        // 100 and 300 give 300 either way.
        return maxOf(firstMessage.createdAt, lastMessage.createdAt)
    }

/**
 * Get oldest ts, assuming the list is sorted by ts.
 */
internal val Collection<BaseMessage>.oldestTsIfSorted: Long
    get() {
        Logger.dev("getOldestTs(). size: $size")
        // An empty list yields Long.MAX_VALUE, so any real timestamp counts as older.
        if (isEmpty()) return Long.MAX_VALUE
        val firstMessage = first()
        val lastMessage = last()
        Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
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
    // A page shorter than the limit means nothing more exists on that side.
    if (list.size < requestLimit) return false // Reached the end
    // For an empty list this range runs from Long.MAX_VALUE down to 0 and contains nothing, so no
    // endTs matches.
    val tsRange = list.tsRangeIfSorted()
    // For example, range 100..300 with endTs 250 is already covered, but endTs 400 needs more.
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
    // Both callbacks get a null result and an exception with the same message and code, so a
    // caller waiting on either one is answered.
    runOnThreadOption(this) {
        this.onCacheResult(null, SendbirdException(message, code))
        this.onApiResult(null, SendbirdException(message, code))
    }
}
