/*
 * Sets the shared showFeedback flag to true only when the view model's error count is exactly one;
 * otherwise it is left unchanged.
 */
package app.game.ui2

import androidx.compose.runtime.MutableState
import app.oncall.feedback.CysaRexViewModel

internal class CysaRexVisibilityEffect(
    private val viewModel: CysaRexViewModel,
    private val showFeedback: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (viewModel.state.value.errorCount == 1) {
            showFeedback.value = true
        }
    }
}
