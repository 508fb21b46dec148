/*
 * Calls the non-suspending callback for each success result and ignores its data.
 */
package app.ext

import app.result.Result2

class OnEachSuccessUnit(private val onSuccess: () -> Unit){

    suspend fun invoke(value: Result2<*>){
        if (value is Result2.Success<*>)
            onSuccess.invoke()
    }
}
