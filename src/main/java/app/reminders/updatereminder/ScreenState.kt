/*
 * Screen phases: loading, content, or an error naming the operation to retry.
 */
package app.reminders.updatereminder

sealed class ScreenState {
    data object Loading : ScreenState()

    data object Content : ScreenState()

    data class Error(
        val operationToRetry: UpdateOperation = UpdateOperation.None,
    ) : ScreenState()
}
