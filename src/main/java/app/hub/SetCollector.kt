/*
 * Forwards each value downstream after converting it with CollectionUtils.toSet; a value that is
 * not a Set makes the cast throw.
 */
package app.hub

import kotlinx.coroutines.flow.FlowCollector
import util.CollectionUtils

class SetCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(CollectionUtils.toSet(value as Set<*>) as T)
    }
}
