/*
 * Runs the given suspending action directly in the caller's coroutine.
 */
package ratingpage

suspend fun ButtonClickEffect(
    function: suspend () -> Unit
) {
    function()
}
