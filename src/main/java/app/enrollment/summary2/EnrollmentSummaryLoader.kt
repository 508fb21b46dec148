/*
 * Asks viewModel.navigator for the enrollment summary of the argument type and maps the result
 * onto the view model's shared state or onto navigation. Separate if checks test four result types
 * in turn: a success stores the summary, a resubmission clears loading and navigates to the start
 * step, no internet navigates with the back-button config, and a fallback flags an error.
 */
package app.enrollment.summary2

import androidx.compose.runtime.MutableState
import app.enrollment.summary.EnrollmentSummary
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.model.EnrollmentReSubmit
import enrollment.model.ErrorNoInternetResult
import enrollment.step.EnrollmentEvent.EnrollmentEventStart
import sessionsetup.toNavigationOrNull
import kotlinx.coroutines.CoroutineScope

internal class EnrollmentSummaryLoader(private val viewModel: SummaryViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stateHolder: MutableState<SummaryUiState> = viewModel.state

        val summary = viewModel.navigator(viewModel.args.type.orEmpty())

        if (summary is Result2.Success) {
            // The cast assumes the success data is an EnrollmentSummary; any other type throws
            // ClassCastException.
            val successData = summary.`data` as EnrollmentSummary

            stateHolder.value = stateHolder.value.copy(
                isLoading = false,
                hasError = false,
                summary = successData,
            )

        }
        if (summary is EnrollmentReSubmit) {
            // A resubmission is required: go to the step it asks for
            val requiredStep = summary.requiredStep?.toNavigationOrNull()

            stateHolder.value = stateHolder.value.copy(
                isLoading = false,
            )
            viewModel.navigateToKey(
                EnrollmentEventStart().navigationKey,
                requiredStep
            )
        }
        if (summary is ErrorNoInternetResult) {
            viewModel.navigateTo(viewModel.backButtonConfig)
        }
        if (summary is ApiResultFallback) {
            // The previous summary is kept; only the loading and error flags change.
            stateHolder.value = stateHolder.value.copy(
                isLoading = false,
                hasError = true,
            )
        }

    }
}
