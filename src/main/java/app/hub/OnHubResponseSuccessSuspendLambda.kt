/*
 * Hands the view model to its hubLoadedHandler once the hub response succeeds, so the post-load
 * work runs inside this coroutine with access to the view model's state.
 */
package app.hub

import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched by HubViewModel.onHubResponseSuccess. */
class OnHubResponseSuccessSuspendLambda(
    val viewModel: HubViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hubLoadedHandler.onHubLoaded(viewModel)
    }
}
