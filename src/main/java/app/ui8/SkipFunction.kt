package app.ui8

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Skip action. */
class SkipFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.healthConnectEvents.trackWearablesScreen(
            "skip",
            viewModel.state.value.isConnected,
            viewModel.state.value.isError
        )
        // The setup is marked seen and the activity finishes or goes on to its redirect.
        viewModel.onFinishActivityOrRedirect()
    }
}
