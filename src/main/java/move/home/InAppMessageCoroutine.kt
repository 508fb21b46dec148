/*
 * Collector that copies the current MoveHomeUiState with each incoming InAppMessage and writes the
 * copy back into the view model state.
 */
package move.home

import com.talratix.guarda.domain.inappmessage.InAppMessage

// compiled from: MoveHomeViewModel.kt
class InAppMessageCoroutine(val viewModel: MoveHomeViewModel) : suspend (InAppMessage) -> Unit {
    override suspend fun invoke(inAppMessage: InAppMessage) {
        viewModel.state.value =
            (viewModel.state.value as MoveHomeUiState).copy(inAppMessage = inAppMessage)
    }
}
