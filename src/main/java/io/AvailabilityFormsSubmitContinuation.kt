/*
 * A suspend block run in a coroutine scope that passes the captured form state's toast flag and
 * active toast to the enrollment view model.
 */
package io

import app.enrollment5.EnrollmentViewModel
import quadenex.FormUiState
import kotlinx.coroutines.CoroutineScope

internal class AvailabilityFormsSubmitContinuation(
    private val viewModel: EnrollmentViewModel,
    private val state: FormUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toShowToast(state.isToShowToast, state.activeToast)
    }
}
