package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * One value kept in a DataStore, read once with [get], observed through [coroutineScope] and
 * written with [set]. [cache] is what it reads as while nothing is stored.
 */
abstract class MeasureCache<T>(val cache: T) {

    /** The stored value, then each new one. */
    abstract val coroutineScope: Flow<T>

    /** Stores [value]; suspends until DataStore has written it. */
    abstract suspend fun set(value: T)

    /** The value stored now. */
    suspend fun get(): T = coroutineScope.first()

    fun asFlow(): Flow<T> = coroutineScope

    /** Stores the default value again. */
    open suspend fun reset() = set(cache)
}
