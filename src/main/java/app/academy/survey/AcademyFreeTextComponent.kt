/*
 * Renders a survey free-text question as a full-width text field whose shown value comes only from
 * the given answer, so the parent must feed each new answer back for the text to change. Each edit
 * is cut to the option's maximum length by TextLimitHandler and sent through onAnswer. Focusing
 * the field calls onClearAnswer, the keyboard's Done action hides the bottom sheet, and
 * FreeTextEffect hides it whenever the visible flag turns false. Height changes after the first
 * layout are reported to autoScroll through AutoScrollOnOffset.
 */
package app.academy.survey

import academy.survey.Answer
import academy.survey.Option.FreeText as FreeTextOption
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import app.ui.components4.BottomSheetState
import app.ui.resources.ScreenHelper
import app.ui.state.rememberVisibleState
import app.textfield.DecoratedTextField
import app.ui.dimens11.Dimens

@Composable
internal fun AcademyFreeTextComponent(
    option: FreeTextOption,
    answer: Answer.FreeText?,
    questionKey: String,
    isEnabled: Boolean,
    controller: BottomSheetState,
    placeholderRes: Int? = 2131961764,
    topPadding: Dp = Dimens.defaultTopPadding,
    autoScroll: (Float) -> Unit,
    onAnswer: (String, String) -> Unit,
    onClearAnswer: (String) -> Unit,
) {
    val maxCharacters = option.maxCharacters
    val answerState = rememberVisibleState()
    // Last measured height of the field, 0 until the first layout
    val fieldHeight = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // Keyed on the visible flag, so the effect reruns on each change of it and also once when the
    // field enters composition.
    LaunchedEffect(answerState.value) {
        FreeTextEffect(answerState, controller).run()
    }

    val modifier = Modifier
        .fillMaxWidth()
        .onGloballyPositioned(
            remember(autoScroll, density, topPadding) {
                AutoScrollOnOffset(fieldHeight, density, autoScroll, topPadding)
            },
        )
    val placeholder = placeholderRes?.run {
        ScreenHelper.getStringResource(this)
    }
    val keyboardOptions = KeyboardOptions().copy(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Done,
    )
    val keyboardActions = KeyboardActions(
        onDone = {
            controller.setVisible(false)
        },
    )
    val label = ScreenHelper.getStringResource(2131968406)
    // Remembered so the field keeps one handler until the question key, callback or limit changes.
    val onValueChange = remember(questionKey, onAnswer, maxCharacters) {
        TextLimitHandler(questionKey, maxCharacters, onAnswer)
    }
    DecoratedTextField(
        modifier = modifier,
        value = answer?.answer.orEmpty(),
        label = label,
        placeholder = placeholder,
        onValueChange = onValueChange,
        isEditable = isEnabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onFocusChange = {
            if (it.isFocused) onClearAnswer(questionKey)
        },
        topSpacing = topPadding,
    )
}
