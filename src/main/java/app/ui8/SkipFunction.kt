package app.ui8

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Skip action. */
class SkipFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.analytics.trackAction(
            "skip",
            viewModel.uiState.value.isAllSet,
            viewModel.uiState.value.needsSettings
        )
        // This only tracks the action and calls skipSetup. No navigation happens here.
        viewModel.viewModelScope.launch { viewModel.skipSetup() }
    }
}
