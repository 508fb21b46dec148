/*
 * Lays out the feedback questionnaire as one LazyColumn whose sections appear top to bottom in the
 * order they are declared. Every section gets the same uiState, actions and listState, and reports
 * selections and submissions through the shared onOptionSelected and onSubmit callbacks. Two
 * sections are given conditions through itemIfAny, and these conditions depend on the items list
 * and on shouldShowToggles.
 */
package app.workout.feedback

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.pair.itemIfAny
import app.ui.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation

@Composable
private fun FeedbackListContent(
    items: List<Any>,
    uiState: QuestionnaireData,
    actions: QuestionnaireValidation,
    listState: BottomSheetState,
    onOptionSelected: (Any) -> Unit,
    onSubmit: (Any) -> Unit,
    isEnabled: Boolean,
    onBack: () -> Unit,
    scope: CoroutineScope,
    onDismiss: (Any) -> Unit,
) {
    LazyColumn {
        item { MoveFeedbackQuestionnaireTitle(uiState) }
        item {
            FeedbackQuestionnaireSubtitle(
                uiState = uiState,
                onOptionSelected = onOptionSelected,
                onSubmit = onSubmit,
                actions = actions,
                feedbackListState = listState,
            )
        }
        item {
            FeedbackBottomSheetQuestionnaire(
                uiState = uiState,
                onOptionSelected = onOptionSelected,
                onSubmit = onSubmit,
                actions = actions,
                feedbackListState = listState,
            )
        }
        item {
            FeedbackToggleList(
                uiState = uiState,
                actions = actions,
                onSubmit = onSubmit,
                onOptionSelected = onOptionSelected,
                items = items,
                feedbackListState = listState,
                isEnabled = isEnabled,
            )
        }
        // This condition needs both a non-empty items list and shouldShowToggles, and the box
        // receives items as toggles, the same list the toggle list is given.
        itemIfAny(items.isNotEmpty() && uiState.shouldShowToggles) {
            FeedbackOtherTextBox(
                feedbackListState = listState,
                onOptionSelected = onOptionSelected,
                onSubmit = onSubmit,
                uiState = uiState,
                actions = actions,
                toggles = items,
            )
        }
        // This condition is the negation of shouldShowToggles, so when items are present exactly
        // one of the two conditions holds; with no items and toggles shown, neither does.
        itemIfAny(!uiState.shouldShowToggles) {
            PhoenixDescription()
        }
        item {
            FatigueFeedbackToggle(
                uiState = uiState,
                actions = actions,
                onSubmit = onSubmit,
                onOptionSelected = onOptionSelected,
                feedbackListState = listState,
            )
        }
        // Only the bottom bar receives onBack, scope and onDismiss.
        item {
            FeedbackBottomBar(
                actions = actions,
                onBack = onBack,
                scope = scope,
                onDismiss = onDismiss,
            )
        }
    }
}
