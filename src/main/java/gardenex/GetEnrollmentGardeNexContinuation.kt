package gardenex

import kotlinx.coroutines.CoroutineScope

class GetEnrollmentGardeNexContinuation(
    val viewModel: GardeNexViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused; resuming just advances the view model through requestStep.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestStep()
    }
}
