/*
 * Loads one page per call through PaginatorCallbacks, storing the next key between calls. Calls
 * that arrive while a fetch is pending are dropped.
 */
package pagination

import app.result.Result2

class PaginatorImpl<Key,Item> {

    private var loading: Boolean = false
    var key: Key? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun loadNextItems(page: Int?, callbacks: PaginatorCallbacks<Key, Item>
    ) {
        if (key == null) {
            key = page as Key
        }
        if (loading) {
            return
        }

        loading = true

        // True while the stored key still equals the page passed in, for example on the first call
        // before a success advances the key.
        val firstPage = key == page

        callbacks.setLoadingFlags(firstPage, !firstPage)

        val result = callbacks.fetchPage(
            key!!
        )

        loading = false

        if (result is Result2.Success) {
            val data = result.data
            data.let {
                val newKey = callbacks.keyOf(it) as Key
                key = newKey
                callbacks.associateKey(it, newKey)
            }
        }
        if (result is Result2.ErrorResult) {
            val hasMore = key != page
            callbacks.setHasMore(hasMore)
        }
        callbacks.setLoadingFlags(false, false)
    }
}
