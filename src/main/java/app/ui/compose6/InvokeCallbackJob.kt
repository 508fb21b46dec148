/*
 * Runs an optional callback from a coroutine; a null callback does nothing.
 */
package app.ui.compose6

internal suspend fun InvokeCallbackJob(onComplete: (() -> Unit)?) {
    onComplete?.invoke()
}
