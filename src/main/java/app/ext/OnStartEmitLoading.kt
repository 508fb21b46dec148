/*
 * Emits one Loading result into the given collector each time it is invoked.
 */
package app.ext

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

class OnStartEmitLoading {

    suspend fun invoke(value: FlowCollector<Result2<*>>) {
        value.emit(Result2.Loading)
    }
}
