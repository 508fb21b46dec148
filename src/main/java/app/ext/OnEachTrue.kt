/*
 * Backs Flow.onEachTrue by running the suspending action for each true value and ignoring false
 * ones.
 */
package app.ext

class OnEachTrue(private val action: suspend () -> Unit){

    suspend fun invoke(value: Boolean){
        if (value) action()
    }
}
