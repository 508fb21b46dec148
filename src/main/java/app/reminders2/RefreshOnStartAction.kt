/*
 * When invoked, calls reload(false) and then marks the UI state as having existing content if
 * enabledState is true. It then sends an Open action together with a connectivity result read at
 * that moment.
 */
package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.connectivity.ConnectivityChecker
import app.connectivity.DefaultConnectivityChecker
import app.reminders.logic.RemindersViewModel

class RefreshOnStartAction(
    val viewModel: RemindersViewModel,
    val enabledState: MutableState<Boolean>,
    connectivityChecker: DefaultConnectivityChecker,
    val context: Context,
    val onClick: () -> Unit
) : () -> Unit {
    val connectivityChecker: ConnectivityChecker = connectivityChecker

    override fun invoke() {
        viewModel.reload(false)
        if (enabledState.value) {
            // Replaces the whole state value with a copy in which only hasExistingContent changes.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                hasExistingContent = true
            )
        }
        val isConnected = connectivityChecker.isConnected()
        viewModel.handleAction(RemindersAction.Open(context, onClick), isConnected)
    }
}
