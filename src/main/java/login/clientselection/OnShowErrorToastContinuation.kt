package login.clientselection

import kotlinx.coroutines.delay

/**
 * Shows the error toast after a short delay.
 */
internal suspend fun ClientSelectionViewModel.onShowErrorToast() {
    // Callers launch this, so the 300 ms wait does not hold up their own flow.
    delay(300L)
    state.value = state.value.copy(isErrorVisible = true)
}
