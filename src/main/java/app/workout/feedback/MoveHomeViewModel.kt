/*
 * Builds two pieces of content for lazy list items: a fatigue slider question and a first-name
 * form field. Neither function is composable itself. Each returns a composable lambda with a
 * `LazyItemScope` receiver that callers can pass to a lazy list item, and the `remember` calls run
 * inside that lambda during composition. The fatigue entry reads its value and index from the
 * feedback item and reports changes through a handler. The name field is driven entirely by its
 * caller's value, error type and callbacks.
 */
package app.workout.feedback

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.textfield.FormTextField
import app.design.components.VerticalSpacer
import app.design.questions.SliderQuestion
import spacing.Spacing
import com.talratix.guarda.domain.session.FatigueLevel
import app.ui.textfields.errorMessage
import app.workout.feedback.model.ActivityFeedback
import app.workout.feedback.model.ActivityFeedbackUiState
import app.workout.feedback.model.fatigueLevels

/**
 * The slider's steps are `fatigueScaleValues` converted to floats. Option icons and labels are
 * both mapped from `fatigueLevels`, so the two lists share one order and one length.
 */
fun fatigueItem(
    item: ActivityFeedback,
    uiState: ActivityFeedbackUiState,
    focusManager: FocusManager,
    onAnswer: (Int) -> Unit,
    onFeedbackChange: (ActivityFeedback) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    SliderQuestion(
        value = item.fatigueValue,
        titleRes = 2131961269,
        subtitleRes = 2131961270,
        selectedIndex = item.fatigueLevelIndex,
        iconRes = 2131231337,
        minValue = 0,
        steps = fatigueScaleValues.map { it.toFloat() },
        optionIcons = fatigueLevels.map { level: FatigueLevel -> level.drawableRes },
        optionLabels = fatigueLevels.map { level: FatigueLevel -> level.optionRes },
        showError = uiState.showFatigueError,
        onValueChange = remember(focusManager, onAnswer, item, onFeedbackChange, uiState) {
            // The handler is recreated only when one of its five inputs changes, so unchanged
            // recompositions reuse the same callback.
            FatigueChangeHandler(item, uiState, onAnswer, onFeedbackChange, focusManager)
        }
    )
    VerticalSpacer(Modifier.height(Spacing.itemSpacing))
}

/**
 * The field keeps no text state of its own: the value comes in as `firstName` and edits go out
 * through `onFirstNameChange`. Both the validity flag and the shown message derive from
 * `errorType`. The remembered interaction source lasts as long as this item stays in composition.
 */
fun firstNameItem(
    errorType: CustomFormTextFieldErrorType,
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    keyboardActions: KeyboardActions,
    onFocusChanged: (FocusState) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    FormTextField(
        modifier = Modifier.testTag("signup_first_name_textfield").fillMaxWidth(),
        label = stringResource(2131961319),
        value = firstName,
        isValid = errorType.isValid,
        keyboardOptions = KeyboardOptions().copy(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        errorMessage = errorType.errorMessage(),
        onValueChange = onFirstNameChange,
        keyboardActions = keyboardActions,
        onFocusChanged = onFocusChanged,
        interactionSource = remember { MutableInteractionSource() }
    )
}
