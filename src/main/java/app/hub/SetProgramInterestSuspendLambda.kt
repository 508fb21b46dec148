/*
 * Forwards the captured interest string unchanged to the program interest repository inside a
 * coroutine; the view model's own UI state is not touched here.
 */
package app.hub

import kotlinx.coroutines.CoroutineScope

/** Coroutine body of HubViewModel.setProgramInterest. */
class SetProgramInterestSuspendLambda(
    val viewModel: HubViewModel,
    val interest: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.programInterestRepository.setProgramInterest(interest)
    }
}
