package app.ui8

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Continue action once everything is set; it leaves the setup the same way skipping does. */
class ContinueFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.healthConnectEvents.trackWearablesScreen(
            "Continue",
            viewModel.state.value.isConnected,
            viewModel.state.value.isError
        )
        // This differs from skipping only in the tracked action name.
        viewModel.onFinishActivityOrRedirect()
    }
}
