/*
 * Runs the given suspending action once, immediately, with nothing added around it.
 */
package app.health

suspend fun performActionAfterSwitchLanguageCoroutine(action: suspend () -> Unit) {
    action()
}
