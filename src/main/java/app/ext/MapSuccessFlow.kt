/*
 * Turns one result into a flow. A success hands its data to the mapper, loading becomes a single
 * loading emission, and any other result is emitted on its own.
 */
package app.ext

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend inline fun <T, R> Result2<T>.mapSuccessFlow(
    mapper: suspend (T) -> Flow<Result2<R>>
): Flow<Result2<R>> {
    return when (this) {
        is Result2.Success -> {
            mapper(data)
        }

        is Result2.Loading ->
            flowOf(Result2.Loading as Result2<R>)

        else ->
            flowOf(this as Result2<R>)
    }
}
