/*
 * Renders one option of a multiple-choice field as a lazy-list row. It first emits a layout node
 * with Modifier.height(padding), then a labeled toggle. The toggle's label comes from the option's
 * labelRes, and it is selected when the option's id is among the answer's choices. A click clears
 * focus without forcing it and reports fieldName with this row's option id through onChange. The
 * click lambda is kept in the composition and rebuilt only when the focus manager instance,
 * onChange, fieldName or the option changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.clinical.form.FormAnswer
import app.clinical.form.OptionValue
import app.referral.ui.ResourceTimeUtils
import app.signup.emitLayoutNode
import app.ui.composables.StreakToggleItems

class DropdownFieldItem(
    private val items: List<OptionValue>,
    private val padding: Dp,
    private val options: FormAnswer.MultipleChoiceAnswer?,
    private val formState: FocusManager,
    private val onChange: (String, String) -> Unit,
    private val fieldName: String
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        invalidationMask: Int
    ) {
        // Marks whether the item scope and the index changed since the last composition.
        var dirty = invalidationMask
        // When the caller's bits covered by 6 are clear, the item scope's change state is unknown,
        // so the composer compares it: 4 means changed and 2 means unchanged.
        if ((invalidationMask and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or invalidationMask
        }
        if ((invalidationMask and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Work is skipped only when dirty masked with 0x93 equals 146. That means the item is
        // unchanged (2), the index is unchanged (16), caller bit 128 is set and bit 0 is clear. A
        // changed index sets 32 instead of 16, which forces execution.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val option = items[index]
            composer.startReplaceGroup(-271889037)
            emitLayoutNode(composer, Modifier.height(padding))
            val isSelected = options?.choices?.firstOrNull { it == option.id } != null
            val text = ResourceTimeUtils.getStringResource(option.labelRes, emptyArray(), composer, 0, 4)
            val detail = option.detail

            val handlerChanged = composer.changedInstance(formState) or
                composer.changed(onChange) or
                composer.changed(fieldName) or
                // The option is a key because the lambda below ignores its argument and reports
                // the captured option's id.
                composer.changed(option)
            var onClick = composer.rememberedValue()
            if (handlerChanged || onClick === Composer.Empty) {
                onClick = { _: OptionValue ->
                    formState.clearFocus(false)
                    onChange(fieldName, option.id)
                }
                composer.updateRememberedValue(onClick)
            }

            @Suppress("UNCHECKED_CAST")
            StreakToggleItems.renderLabeledToggle(
                null,
                option,
                isSelected,
                detail,
                0.0f,
                null,
                false,
                text,
                null,
                onClick as (OptionValue) -> Unit,
                composer,
                0,
                369
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
