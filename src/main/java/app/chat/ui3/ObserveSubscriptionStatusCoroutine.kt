/*
 * Copies each subscription state into the UI state, along with the two banner flags derived from
 * it. When the subscription feature is disabled, a single None state is collected. Because collect
 * suspends, run returns only when the flow completes.
 */
package app.chat.ui3

import app.subscription.logic.SubscriptionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class ObserveSubscriptionStatusCoroutine(
    private val viewModel: MonaLisaChatViewModel
) {

    suspend fun run() {
        val flow =
            if (!viewModel.subscriptionManager.flavorUtils.isEnabled()) {
                flowOf(SubscriptionState.None)
            } else {
                viewModel.subscriptionManager.observeState()
            }
        flow.collect(
            SubscriptionStatusCollector(viewModel)
        )
    }

    /**
     * Receives each emitted state and replaces the UI state with a copy that carries it.
     */
    private class SubscriptionStatusCollector(
        private val viewModel: MonaLisaChatViewModel
    ) : FlowCollector<SubscriptionState> {
        override suspend fun emit(value: SubscriptionState) {
            val isSubscriptionBannerVisible = value.visible
            // The plan banner shows only for an active subscription when the subscription banner
            // is hidden. For example, visible=true and active=true shows only the subscription
            // banner.
            val isPlanBannerVisible =
                value.active && !isSubscriptionBannerVisible

            viewModel._uiState.value =
                viewModel.uiState.value.copy(
                    subscriptionState = value,
                    isPlanBannerVisible = isPlanBannerVisible,
                    isSubscriptionBannerVisible = isSubscriptionBannerVisible
                )
        }
    }
}
