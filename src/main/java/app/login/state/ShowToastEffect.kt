/*
 * On each run, forwards the state's toast flag and active toast to the view model, whether or not
 * the flag is true.
 */
package app.login.state

import app.enrollment5.EnrollmentViewModel
import kotlinx.coroutines.CoroutineScope

class ShowToastEffect(
    private val viewModel: EnrollmentViewModel,
    private val state: PainDescriptionsUiState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.toShowToast(state.isToShowToast, state.activeToast)
    }
}
