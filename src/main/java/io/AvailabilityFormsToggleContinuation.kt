/*
 * A suspend block that calls updateElevation on the view model with true when the captured state
 * has no loading error, false when it has one.
 */
package io

import app.enrollment5.EnrollmentViewModel
import quadenex.FormUiState
import kotlinx.coroutines.CoroutineScope

internal class AvailabilityFormsToggleContinuation(
    private val viewModel: EnrollmentViewModel,
    private val state: FormUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateElevation(!state.hasLoadingError)
    }
}
