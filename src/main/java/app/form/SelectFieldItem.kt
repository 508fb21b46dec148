/*
 * Renders one option of a multiple-choice field as a lazy-list checkbox row, or nothing when the
 * option is hidden. A visible row emits a layout node with Modifier.height(padding) before the
 * checkbox. The checkbox is enabled unless the option is disabled and is selected when the
 * answer's choices contain the option id. Its text color is the theme's compactText or
 * defaultText, depending on compact. A click clears focus without forcing it and reports fieldName
 * with the clicked option's id. That lambda is kept in the composition and rebuilt only when the
 * focus manager instance, onChange or fieldName changes.
 */
package app.form

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.clinical.form.FormAnswer
import app.clinical.form.OptionValue
import app.referral.ui.ResourceTimeUtils
import app.signup.emitLayoutNode
import app.ui.composables.ReminderCheckbox
import app.compose.screen.ThemeLocals
import app.loki.ui2.BooleanUtils

class SelectFieldItem(
    private val items: List<OptionValue>,
    private val padding: Dp,
    private val options: FormAnswer.MultipleChoiceAnswer?,
    private val compact: Boolean,
    private val formState: FocusManager,
    private val onChange: (String, String) -> Unit,
    private val fieldName: String
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        invalidationMask: Int
    ) {
        // Marks whether the item scope and the index changed since the last composition.
        var dirty = invalidationMask
        if ((invalidationMask and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or invalidationMask
        }
        if ((invalidationMask and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Redrawing is skipped only when dirty masked with 0x93 is 146. That means the item (2)
        // and index (16) are unchanged, caller bit 128 is set and bit 0 is clear.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val option = items[index]
            composer.startReplaceGroup(335810115)
            // Both branches open a group, so the first endReplaceGroup below always has a match;
            // the second one closes the outer group started above.
            if (!option.isHidden) {
                composer.startReplaceGroup(-1977844983)
                emitLayoutNode(composer, Modifier.height(padding))
                val enabled = !option.isDisabled
                // A null answer or null choices gives null here before orFalse is applied.
                val selected = BooleanUtils.orFalse(options?.choices?.contains(option.id))
                val text = ResourceTimeUtils.getStringResource(option.labelRes, emptyArray(), composer, 0, 4)
                val textColor = if (compact) {
                    composer.startReplaceGroup(1760597537)
                    val color = composer.consume(ThemeLocals.colors).compactText
                    composer.endReplaceGroup()
                    color
                } else {
                    composer.startReplaceGroup(1760677889)
                    val color = composer.consume(ThemeLocals.colors).defaultText
                    composer.endReplaceGroup()
                    color
                }

                val handlerChanged = composer.changedInstance(formState) or
                    composer.changed(onChange) or
                    composer.changed(fieldName)
                var onClick = composer.rememberedValue()
                if (handlerChanged || onClick === Composer.Empty) {
                    // The lambda uses the id of the option it receives rather than a captured one,
                    // so the option is not among the keys above.
                    onClick = { selectedOption: OptionValue ->
                        formState.clearFocus(false)
                        onChange(fieldName, selectedOption.id)
                    }
                    composer.updateRememberedValue(onClick)
                }

                @Suppress("UNCHECKED_CAST")
                ReminderCheckbox(
                    null,
                    option,
                    null,
                    selected,
                    onClick as (OptionValue) -> Unit,
                    enabled,
                    null,
                    compact,
                    text,
                    textColor,
                    0L,
                    0.0f,
                    composer,
                    0,
                    3141
                )
            } else {
                // A hidden option emits an empty group with its own key, so no layout node or
                // checkbox is drawn for it.
                composer.startReplaceGroup(-1978103678)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
