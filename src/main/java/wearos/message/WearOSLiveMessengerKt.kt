package wearos.message

import android.os.Parcelable
import app.result.Result2
import app.wear.data.ListSync
import app.wear.data.SyncRequest

/**
 * Requests a paginated list of items from another device via a Wearable Data Layer message.
 *
 * This function repeatedly sends `SyncRequest` messages until a response reports no more data or a
 * request fails, collecting items in batches. Each request after the first uses the cursor extracted
 * from the last collected item.
 *
 * @param T The Parcelable item type (must implement Parcelable).
 * @param I The list response type holding the items of type T.
 * @param path The Data Layer path to send the request to.
 * @param startCursor The initial cursor to start from.
 * @param nodeId The target device node ID.
 * @param responseType The type token for deserialization.
 * @param getCursor Callback to extract the next cursor from the last collected item, if any.
 * @param toEntity Transformation function from T to the desired type.
 */
suspend fun <T : Parcelable, I : ListSync<T>, U> WearOSLiveMessenger.requestList(
    path: String,
    startCursor: String,
    nodeId: String,
    responseType: Class<I>,
    getCursor: (U?) -> String,
    toEntity: (T) -> U,
): List<U> {
    val items = mutableListOf<U>()
    var nextCursor = startCursor
    // A failed response ends the loop, returning the items collected so far.
    var hasMore = false

    // At least one request is always sent; if the first fails, hasMore stays false and an empty
    // list is returned.
    do {
        val request = SyncRequest(nextCursor)
        val remoteResult = sendMessageWithResponse(nodeId, path, request, responseType)

        hasMore =
            when (remoteResult) {
                is Result2.Success -> {
                    val list: ListSync<T> = remoteResult.data
                    // Pages are appended in arrival order, duplicates kept.
                    items.addAll(list.items.map(toEntity))
                    list.hasMore
                }
                else -> false
            }

        // getCursor gets null while nothing is collected, and sees the converted U, so the cursor
        // must survive toEntity.
        nextCursor = getCursor(items.lastOrNull())
    } while (hasMore)

    return items
}
