/*
 * Models an outcome as success with data, an error subtype, or loading.
 */
package app.result

/**
 * Because T is covariant, Loading and ErrorResult, typed Nothing, fit any Result2<T>.
 */
sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()

    abstract class ErrorResult : Result2<Nothing>()

    data object Loading : Result2<Nothing>()

    companion object {
        /**
         * One shared success value for outcomes that carry no data.
         */
        val SUCCESS_UNIT = Success(Unit)
    }
}
