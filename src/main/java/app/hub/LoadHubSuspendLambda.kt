/*
 * A coroutine body that only delegates to the view model's getHub, so all hub loading logic lives
 * there.
 */
package app.hub

import kotlinx.coroutines.CoroutineScope

/** Coroutine body of HubViewModel.loadHub. */
class LoadHubSuspendLambda(
    val viewModel: HubViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getHub()
    }
}
