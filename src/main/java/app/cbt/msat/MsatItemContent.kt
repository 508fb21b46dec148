/*
 * Binds the view model's current state to the feedback content inside a lazy list item. It reads
 * the rating and the error flag on each composition and routes rating and text edits back to the
 * view model.
 */
package app.cbt.msat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.textfield.FormTextFieldState

internal class MsatItemContent(
    val viewModel: CbtSessionMsatViewModel,
    val feedbackState: FormTextFieldState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CbtSessionMsatFeedbackContent(
            selectedRating = viewModel.state.value.cbtSessionMsatData.feedbackRating,
            hasError = viewModel.state.value.hasError,
            feedbackState = feedbackState,
            onFreeTextChange = viewModel::updateFreeText,
            onRatingSelected = viewModel::updateFeedback,
        )
    }
}
