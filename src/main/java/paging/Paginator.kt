package paging

import api.ApiResult

/** What a [Paginator] asks of its caller: a page for a key, the key after it, and where results go. */
interface PagerCallback<K, T> {
    suspend fun loadPage(page: K): ApiResult<T>
    fun getNextKey(data: T): K
    fun onSuccess(data: T, page: K)
    fun onError(noNotificationsAvailable: Boolean)
    fun onLoadingChanged(isLoading: Boolean, isLoadingMore: Boolean)
}

/**
 * Loads pages one after another: the first call loads the key it is given, each later one the key
 * the callback gave after the last page. A call while a page is loading does nothing.
 */
class Paginator<K, T> {

    private var nextKey: K? = null
    private var loading = false

    suspend fun loadNextPage(initialKey: K, callback: PagerCallback<K, T>) {
        if (loading) return
        loading = true
        val key = nextKey ?: initialKey
        callback.onLoadingChanged(true, nextKey != null)
        when (val result = callback.loadPage(key)) {
            is ApiResult.Success -> {
                val data = result.value
                if (data == null) {
                    callback.onError(true)
                } else {
                    // The callback keeps the page before the next key is asked of it.
                    callback.onSuccess(data, key)
                    nextKey = callback.getNextKey(data)
                }
            }
            is ApiResult.ApiError -> callback.onError(result.httpStatusCode == 404)
        }
        loading = false
        callback.onLoadingChanged(false, false)
    }
}
