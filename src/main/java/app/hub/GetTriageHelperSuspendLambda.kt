/*
 * Runs the triage helper use case and then either emits an open-URL side effect or shows a toast.
 * The triage loading flag is cleared in every success and error outcome. Loading is cleared by
 * writing mutableUiState directly before updateState runs the follow-up reducer.
 */
package app.hub

import app.result.Result2 as ApiResult
import app.triage.TriageHelperResponse
import app.util.UrlUtils
import kotlinx.coroutines.CoroutineScope

/** Coroutine body of HubViewModel.getTriageHelper. */
class GetTriageHelperSuspendLambda(
    val viewModel: HubViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getTriageHelperUseCase.execute()
        if (result is ApiResult.Success) {
            val response = result.data as TriageHelperResponse
            val redirectUrl = response.redirectUrl
            // && binds tighter than ||, so a toast is shown when the URL is non-null and blank, or
            // when isValidUrl rejects it.
            if (redirectUrl != null && redirectUrl.isBlank() || !UrlUtils.isValidUrl(response.redirectUrl)) {
                val uiState = viewModel.mutableUiState
                uiState.value = viewModel.mutableUiState.value.copy(isTriageLoading = false)
                viewModel.updateState(ToastUpdateLambda(2131960655, true))
            } else {
                val url = response.redirectUrl
                // A null URL that reaches this branch is sent as an empty string.
                viewModel.emitSideEffect(HubSideEffect.openUrl(url ?: ""))
                val uiState = viewModel.mutableUiState
                uiState.value = viewModel.mutableUiState.value.copy(isTriageLoading = false)
                // CallbackLambda case 0 hides the current toast once the redirect has been
                // emitted.
                viewModel.updateState(CallbackLambda(viewModel, 0))
            }
        }
        // A result that is neither Success nor ErrorResult leaves isTriageLoading unchanged.
        if (result is ApiResult.ErrorResult) {
            val uiState = viewModel.mutableUiState
            uiState.value = viewModel.mutableUiState.value.copy(isTriageLoading = false)
            viewModel.updateState(ToastUpdateLambda(2131960655, true))
        }
    }
}
