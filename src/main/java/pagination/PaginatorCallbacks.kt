/*
 * Callbacks a paginator uses to fetch a page by key, derive the next key and report loading state.
 */
package pagination

import app.result.Result2

interface PaginatorCallbacks<Key, Item> {


    fun  setHasMore(more : Boolean)
    fun setLoadingFlags(firstPage : Boolean, nextPage : Boolean)

    fun keyOf(item: Item): Int?


    suspend fun fetchPage(page: Key) : Result2<Item>

    fun associateKey(item: Item, keyOf: Key)
}
