/*
 * Builds the activity-selection entry of the feedback list as content for a lazy list item. It
 * shows a selection question titled from the item's string resource, with its selected index and
 * error flag taken from the item and the UI state, and then an item spacer.
 */
package app.workout.feedback

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalTypography
import app.design.components.VerticalSpacer
import app.design.questions.SelectionQuestion
import spacing.Spacing
import app.workout.feedback.model.ActivityFeedback
import app.workout.feedback.model.ActivityFeedbackUiState

fun activityItem(
    item: ActivityFeedback,
    uiState: ActivityFeedbackUiState,
    onAnswer: (Int) -> Unit,
    onFeedbackChange: (ActivityFeedback) -> Unit,
    activities: List<*>,
    focusManager: FocusManager,
    isMultiSelect: Boolean
): @Composable LazyItemScope.() -> Unit = {
    SelectionQuestion(
        title = stringResource(item.activityTitleRes),
        titleStyle = LocalTypography.current.body,
        selectedIndex = item.activityIndex,
        showError = uiState.showActivityError,
        onClick = remember(focusManager, isMultiSelect, onAnswer, item, activities, onFeedbackChange, uiState) {
            // This keyed `remember` keeps one click handler across recompositions until any of its
            // seven inputs changes. `isMultiSelect` and `activities` reach only this handler, not
            // the question itself.
            ActivityChangeHandler(item, uiState, onAnswer, onFeedbackChange, activities, focusManager, isMultiSelect)
        }
    )
    VerticalSpacer(Modifier.height(Spacing.itemSpacing))
}
