/*
 * Turns a nullable value into a flow of results: a non-null value goes to the transform, and null
 * gives a single success that carries null.
 */
package app.ext

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend inline fun <T : Any, U> T?.flatMapLatestSuccessNotNull(transform: suspend (T) -> Flow<Result2<U?>>): Flow<Result2<U?>> {
    return if (this != null) {
        transform(this)
    } else {
        flowOf(Result2.Success(null))
    }
}
