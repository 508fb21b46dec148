/*
 * Contract for a list used from coroutines, with front insertion, size-capped appends and snapshot
 * copies.
 */
package app.lib.threadsafe

interface SuspendList<T> {
    suspend fun add(element: T)
    suspend fun addAll(elements: List<T>)
    suspend fun addAt(element: T)
    suspend fun size(): Int
    suspend fun addWithMaxSize(element: T, maxSize: Int)
    suspend fun removeAt(): T?
    suspend fun clear()
    suspend fun isEmpty(): Boolean
    suspend fun toList(): List<T>
}
