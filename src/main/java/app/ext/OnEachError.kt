/*
 * Calls the action with the result only when the result is an error.
 */
package app.ext

import app.result.Result2
import app.result.Result2.ErrorResult

inline fun <T> Result2<T>.onEachError(action: (error: ErrorResult) -> Unit) {
    if (this is ErrorResult) {
        action(this)
    }
}
