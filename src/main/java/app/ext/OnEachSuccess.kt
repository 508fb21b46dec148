/*
 * Passes the data of each success result to the action and skips all other results.
 */
package app.ext

import app.result.Result2

class OnEachSuccess<T>(
    private val action: suspend (T) -> Unit,
){

    suspend fun invoke(value: Result2<T>) {
        if (value is Result2.Success)
            action(value.data)
    }
}
