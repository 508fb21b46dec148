/*
 * Runs the suspending action for each false value and ignores true ones.
 */
package app.ext

class CollectLatestFalse(private val action: suspend () -> Unit){
    suspend fun invoke(value: Boolean){
        if (!value)
            action()
    }
}
