/*
 * Builds a lazy-list item for a slider question. The slider's stops come from the option values, a
 * local float state tracks the position, and a derived state maps that position back to an option.
 * The matched option, or a placeholder, is shown between spacers above the slider. The answer is
 * reported only through the slider's second callback, keyed by title.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import model.Answer
import model.Question
import slider.FormSlider
import spacing.Spacing

public class QuestionOptionsItem(
    val title: String,
    val subtitle: String,
    val weight: Dp,
    val options: Question.Slider,
    val isEnabled: Boolean,
    val state: FocusManager,
    val onChange: (String, String) -> Unit,
    val spacing: Dp,
    val selected: Answer.Text?,
    val placeholder: String
) {

    val content: @Composable LazyItemScope.() -> Unit = {
        val progressIndicator = remember(title) {
            // toFloat throws NumberFormatException for a non-numeric option value.
            options.options.map { item -> item.value.toFloat() }
        }

        val sliderValue = remember(title) {
            // Seeded from the saved answer, and null if the answer is absent or not numeric.
            // Because it is keyed on title, a new selected value with the same title does not
            // reset it.
            mutableStateOf(selected?.value?.toFloatOrNull())
        }

        val selectedOption = remember(title) {
            derivedStateOf {
                // This is an exact float match: position 2.0 finds option "2", while 2.5 finds
                // none and the placeholder is shown.
                options.options.firstOrNull { item -> item.value.toFloat() == sliderValue.value }
            }
        }

        renderOptionalText(
            label = subtitle,
            padding = Spacing.regular
        )
        Spacer(Modifier.height(weight))
        Column(
            modifier = (if (weight == Spacing.regular) Modifier.fillParentMaxWidth(0.3f) else Modifier)
                .height(Dimens.sliderLabelHeight),
            verticalArrangement = Arrangement.Center
        ) {
            val option = selectedOption.value
            if (option == null) {
                sliderPlaceholder(placeholder)
            } else {
                sliderSelection(option)
            }
        }
        Spacer(Modifier.height(weight))
        FormSlider(
            null,
            sliderValue.value,
            options.maxValue,
            isEnabled,
            sliderValue.value != null,
            { newValue: Float ->
                state.clearFocus()
                sliderValue.value = newValue
            },
            {
                // Dragging only moves local state. onChange is called here with title as the
                // question id, and it is not called at all when the position matches no option.
                selectedOption.value?.let { option -> onChange(title, option.value) }
            },
            progressIndicator,
            null,
            null,
            0f
        )
        sliderScale(options.options)
        Spacer(Modifier.height(spacing))
    }
}
