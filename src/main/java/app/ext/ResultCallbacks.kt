package app.ext

import app.result.Result2

/** Runs [action] with the value of a successful result; the result is handed on as it is. */
inline fun <T> Result2<T>.onSuccess(action: (T) -> Unit): Result2<T> {
    if (this is Result2.Success) action(data)
    return this
}

/** Runs [action] with the error of a failed result; the result is handed on as it is. */
inline fun <T> Result2<T>.onError(action: (Result2.ErrorResult) -> Unit): Result2<T> {
    if (this is Result2.ErrorResult) action(this)
    return this
}
