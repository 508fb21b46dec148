/*
 * Renders one slider question: a title, then a slider over the numeric values of a SliderArcRtl
 * item's options, then either the selected option's labels or a placeholder. The slider position
 * is local state seeded from the initial answer, and the selected option is derived from it by
 * exact numeric match. The parent hears of the choice only through onAnswerChange, when the slider
 * reports that a change has finished.
 */
package app.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.clinical.form.OptionValue
import app.ui.dimens11.Dimens
import app.ui.slider.Slider
import app.util.orZero

@Composable
fun LazyItemScope.OnboardingItemContent(
    questionId: String,
    title: String,
    progressWeight: Float,
    choices: FormItem.SliderArcRtl,
    initialAnswer: FormAnswer.SingleChoiceAnswer?,
    isEnabled: Boolean,
    focusManager: FocusManager,
    onAnswerChange: (String, OptionValue?) -> Unit,
    placeholder: String,
) {
    //Options values
    val options = remember(questionId) {
        // Keyed on questionId only, so changing the choices for the same question id keeps the old
        // list. Each option value is parsed with toFloatOrNull and passed through orZero.
        choices.options.map { it.value.toFloatOrNull().orZero() }
    }

    //Current Slider Selection
    val sliderPosition = remember(questionId) {
        // Null when there is no initial answer or its choice is not numeric. The state resets only
        // when questionId changes.
        mutableStateOf(initialAnswer?.choice?.toFloatOrNull())
    }
    val selectedOption = remember(questionId) {
        // Looks up the first option whose parsed value equals the position exactly. For example, a
        // position of 3.0 matches an option "3" or "3.0" but not "3.5". With no position or no
        // match the result is null.
        derivedStateOf {
            sliderPosition.value?.let { position ->
                choices.options.firstOrNull { it.value.toFloatOrNull() == position }
            }
        }
    }
    Title(title, progressWeight, Dimens.spacingSmall)
    Box(
        modifier = Modifier.padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium),
        contentAlignment = Alignment.Center,
    ) {
        // The first callback clears focus and stores the new position only. The second reports the
        // derived option, which can be null, to onAnswerChange.
        Slider(
            sliderPosition.value,
            choices.startValue,
            isEnabled,
            { newValue ->
                focusManager.clearFocus()
                //Update the slider value to the new value
                sliderPosition.value = newValue
            },
            { _ ->
                onAnswerChange(questionId, selectedOption.value)
            },
            options,
            0f,
            0f,
            0f,
            null,
            null,
        )
        // Shows the matching option's labels; when the position is unset or matches no option, the
        // placeholder text is rendered instead.
        selectedOption.value?.let {
            showOptionLabels(it)
        } ?: renderOptionalText(placeholder)
    }
}
