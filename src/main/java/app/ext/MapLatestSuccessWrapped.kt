/*
 * Maps a success's data with a plain function and wraps the value again; other results pass
 * through.
 */
package app.ext

import app.result.Result2

internal suspend inline fun <T, R> Result2<T>.mapLatestSuccessWrapped(crossinline transform: suspend (T) -> R): Result2<R> {
    return if (this is Result2.Success) {
        Result2.Success(transform(data))
    } else {
        this as Result2<R>
    }
}
