package app.ext

import app.result.Result2

/** The success's data mapped by transform; an error or loading stays as it is. */
inline fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
    is Result2.Success -> Result2.Success(transform(data))
    is Result2.ErrorResult -> this
    Result2.Loading -> Result2.Loading
}
