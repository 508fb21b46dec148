/*
 * Operations a ScreenState.Error can name for retry, None by default.
 */
package app.reminders.updatereminder

sealed class UpdateOperation {
    data object None : UpdateOperation()

    data object Fetch : UpdateOperation()

    data object Delete : UpdateOperation()
}
