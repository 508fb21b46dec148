package app.navigation2

import androidx.lifecycle.viewModelScope
import welsaro.WelsaRoViewModel
import kotlinx.coroutines.launch

/** Launches [WelsaRoViewModel.startInit] with 1000 ms when the state has no session preview. */
class WelsaRoStartCoroutine(
    private val viewModel: WelsaRoViewModel,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Init starts after 1000 ms only when no preview exists yet. ViewActionReference case 0
        // starts it with no delay when a preview already exists.
        if (viewModel.state.value.hasWelsaRo.not()) {
            viewModel.viewModelScope.launch {
                viewModel.startInit(1_000L)
            }
        }
        return Unit
    }
}
