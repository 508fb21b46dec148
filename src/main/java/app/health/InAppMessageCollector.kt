/*
 * Stores an incoming in-app message in the view model state, replacing any earlier one.
 */
package app.health

import com.talratix.guarda.domain.inappmessage.InAppMessage

class InAppMessageCollector(
    private val viewModel: MoveDiscoveryViewModel
) {
    operator fun invoke(inAppMessage: InAppMessage) {
        viewModel.state.value = viewModel.state.value.copy(inAppMessage = inAppMessage)
    }
}
