/*
 * Completes the view model's pending action by passing pendingActionId to its use case, then posts
 * true to mutableState once that call returns.
 */
package academy.episodes

class CompletePendingActionCoroutine(
    private val viewModel: EpisodesListViewModel,
) {

    suspend fun invoke() {
        val completePendingActionUseCase = viewModel.completePendingActionUseCase
        val pendingActionId = viewModel.pendingActionId
        val result = completePendingActionUseCase.invoke(pendingActionId)
        viewModel.mutableState.postValue(true)
    }
}
