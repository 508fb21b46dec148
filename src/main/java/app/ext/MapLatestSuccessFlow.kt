/*
 * Chains a step that returns a result onto a success; any other result passes through unchanged.
 */
package app.ext

import app.result.Result2

internal suspend inline fun <T, R> Result2<T>.mapLatestSuccessFlow(transform: suspend (T) -> Result2<R>): Result2<R> {
    return if (this is Result2.Success) {
        transform(data)
    } else {
        this as Result2<R>
    }
}
