/*
 * Adapts a suspend action into a flow collector that runs it only with the data of success
 * results, silently skipping loading and error results.
 */
package app.ext

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector<T>(private val action: suspend (T) -> Unit) : FlowCollector<Result2<T>> {
    suspend fun emitSuccess(result: Result2<T>) {
        if (result is Result2.Success) {
            action(result.data as T)
        }
    }

    override suspend fun emit(value: Result2<T>) {
        emitSuccess(value)
    }
}
