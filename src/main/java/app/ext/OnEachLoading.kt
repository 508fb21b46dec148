/*
 * Always calls the action, passing true for loading and false for any other result.
 */
package app.ext

import app.result.Result2

inline fun <T> Result2<T>.onEachLoading(action: (loading: Boolean) -> Unit) {
    action(this is Result2.Loading)
}
