package app.ui8

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Allow access action: marks the state as loading and lets the screen request the permissions. */
class AllowAccessFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.analytics.trackAction(
            "allowAccess",
            viewModel.uiState.value.isAllSet,
            viewModel.uiState.value.needsSettings
        )
        // Setting isLoading disables the button. Changing canLaunchPermissions re-keys the
        // screen's effect so that it opens the dialog.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            isLoading = true,
            canLaunchPermissions = true
        )
        viewModel.viewModelScope.launch { viewModel.requestAccess() }
    }
}
