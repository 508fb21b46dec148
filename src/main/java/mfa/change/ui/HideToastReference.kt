/*
 * Callback that hides the current toast by setting isVisible to false while keeping its config; a
 * null config stays null.
 */
package mfa.change.ui


class HideToastReference(
    private val receiver: ChangeMfaMethodViewModel
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            state.value = state.value.copy(
                toastDataConfig = state.value.toastDataConfig?.copy(isVisible = false)
            )
        }
    }
}
