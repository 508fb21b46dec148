/*
 * Passes only the first success's data to the action, because the flag is set only after the
 * action returns.
 */
package app.ext

import app.result.Result2

class OnEachSuccessOneTime<T>(private val action: suspend (T) -> Unit){
    private var done: Boolean = false

    suspend fun invoke(value: Result2<T>){
        if (value is Result2.Success && !done){
            action(value.data)
            done = true
        }
    }
}
