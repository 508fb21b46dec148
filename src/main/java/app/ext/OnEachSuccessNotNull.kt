/*
 * Calls the action with each non-null value and skips nulls.
 */
package app.ext

class OnEachSuccessNotNull(private val action: suspend (Any) -> Unit){
    suspend fun invoke(value: Any?){
        if (value != null) action(value)
    }
}
