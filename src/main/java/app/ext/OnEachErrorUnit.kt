/*
 * Calls the action, which takes no arguments, only when the result is an error.
 */
package app.ext

import app.result.Result2
import app.result.Result2.ErrorResult

internal inline fun Result2<Any>.onEachErrorUnit(action: () -> Unit) {
    if (this is ErrorResult) {
        action()
    }
}
