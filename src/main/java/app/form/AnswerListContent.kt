/*
 * Renders one option of an answer list as a lazy-list item. It looks up the option by index, puts
 * a spacer above it, and shows it as a BalancedCard marked selected when its value equals the
 * stored choice. Tapping the card goes through a FocusedTextChangeHandler, which clears focus and
 * then reports the item key and the option value to onAnswer.
 */
package app.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.ui.resources.stringResource
import app.compose.screen.ThemeLocals.LocalColors

class AnswerListContent(
    private val items: List<OptionValue>,
    private val spacing: Dp,
    private val selectedAnswer: SingleChoiceAnswer?,
    private val isRequired: Boolean,
    private val focusManager: FocusManager,
    private val onAnswer: (String, String) -> Unit,
    private val itemKey: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val item = items[index]
        Spacer(modifier = Modifier.height(spacing))

        val isSelected = item.value == selectedAnswer?.choice
        val text = item.label.stringResource()
        // The card colour follows isRequired alone, not whether this option is selected.
        val color = if (isRequired) {
            LocalColors.current.cardAccent
        } else {
            LocalColors.current.cardDefault
        }
        // The handler is keyed on its three inputs, so the same click object is kept across
        // recompositions until one of them changes.
        val onClick = remember(focusManager, onAnswer, itemKey) {
            FocusedTextChangeHandler(
                focusManager = focusManager,
                onValueChange = onAnswer,
                itemKey = itemKey,
            )
        }
        BalancedCard(
            item = item,
            isSelected = isSelected,
            onClick = onClick,
            description = item.description,
            text = text,
            color = color,
            isRequired = isRequired,
        )
    }
}
