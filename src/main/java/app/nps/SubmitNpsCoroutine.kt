/*
 * Submits the NPS answers on the view model's behalf and shows a loading state while the request
 * runs.
 */
package app.nps

import app.navigation18.NavDirection
import app.result.Result2 as RequestResult

@Suppress("unused")
suspend fun SubmitNpsCoroutine(viewModel: NpsViewModel) {
    with(viewModel) {
        // Loading is set before the suspending request, so the screen shows it for the whole call.
        state.value = (state.value as NpsUiState).copy(isLoading = true)

        when (
            npsRepository.requestItems(
                (state.value as NpsUiState).recommendationLevel,
                (state.value as NpsUiState).descriptionText,
                origin,
                (state.value as NpsUiState).allowsFeedbackUse,
            )
        ) {
            is RequestResult.Success<*> -> {
                // On success the submission is marked, then the screen leaves the same way onClose
                // does.
                _submittedLiveData.value = true
                lazyUiState.value?.let { navigateTo(it) } ?: navigateTo(NavDirection.FinishActivity)
            }
            is RequestResult.ErrorResult -> {
                // On error, loading is cleared and a toast is requested, and the entered answers
                // are kept.
                state.value =
                    (state.value as NpsUiState).copy(isLoading = false, showToast = true)
            }
            else -> {}
        }
    }
}
