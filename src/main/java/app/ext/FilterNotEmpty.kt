/*
 * Wraps a collector and passes it only non-empty collections, so empty ones are dropped silently.
 */
package app.ext

import kotlinx.coroutines.flow.FlowCollector

class FilterNotEmpty<T>(private val upstream: FlowCollector<Collection<T>>): FlowCollector<Collection<T>>{

    override suspend fun emit(value: Collection<T>){
        if (value.isNotEmpty())
            upstream.emit(value)
    }
}
