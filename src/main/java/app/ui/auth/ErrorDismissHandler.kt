/*
 * Hides the current toast by copying state with its config set invisible; a null config stays
 * null.
 */
package app.ui.auth

class ErrorDismissHandler(private val receiver: MFASetupViewModel) : () -> Unit {
    override fun invoke() {
        receiver.state.value = receiver.state.value.copy(
            toastDataConfig = receiver.state.value.toastDataConfig?.copy(isVisible = false)
        )
    }
}
