/*
 * Wraps each Boolean value in a success result and passes it downstream.
 */
package app.ext

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal class MapAsResultCollector<in T>(
    private val upstream: FlowCollector<Result2<Boolean>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Boolean throws here.
        upstream.emit(Result2.Success(value as Boolean))
    }
}
