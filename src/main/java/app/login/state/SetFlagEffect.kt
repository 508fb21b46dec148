/*
 * Sends the negated error flag to the view model's elevation update; for example, hasError true
 * sends false.
 */
package app.login.state

import app.enrollment5.EnrollmentViewModel
import kotlinx.coroutines.CoroutineScope

class SetFlagEffect(
    private val viewModel: EnrollmentViewModel,
    private val state: PainDescriptionsUiState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateElevation(!state.hasError)
    }
}
