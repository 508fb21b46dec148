/*
 * Renders one checkbox cell of a multiple-choice grid as a lazy-item composable body. The cell is
 * checked when the answer's option keys contain this option's key; a null answer leaves it
 * unchecked. A remembered selection callback and the localized label are handed to CheckboxRow
 * together with the option's image.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import app.clinical.form.FormAnswer
import app.clinical.form.OptionValue
import app.ui.checkbox.CheckboxRow
import app.ui.text.StringResources

class GridItemContent(
    private val filter: FormAnswer.MultipleChoiceAnswer?,
    private val focusState: FocusManager,
    private val onItemSelected: (String, String) -> Unit,
    private val questionId: String
): Function4<LazyItemScope, OptionValue, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, value: OptionValue, composer: Composer, changed: Int) {
        var scopeChanged = changed
        // When the caller left the option's change bits (0x30) unset, the composer compares the
        // option here: 32 marks it changed and 16 unchanged.
        if ((scopeChanged and 0x30) == 0) {
            scopeChanged = scopeChanged or if (composer.changed(value)) 32 else 16
        }
        // Skips only when the masked bits equal 144 exactly, meaning the option is known unchanged
        // (16) and the 128 bit is set; the lowest bit is passed on separately.
        if (composer.shouldExecute((scopeChanged and 0x91) != 144, scopeChanged and 1)) {
            val answer = filter
            val selected = answer?.options?.contains(value.key) ?: false

            // Recreate the remembered callback when any captured value changed
            val invalid = composer.changedInstance(focusState) or
                    composer.changed(onItemSelected) or
                    composer.changed(questionId) or
                    ((scopeChanged and 0x70) == 32)
            var onSelected = composer.rememberedValue()
            if (invalid || onSelected == Composer.Empty) {
                onSelected = ItemCallback(focusState, onItemSelected, questionId, value)
                composer.updateRememberedValue(onSelected)
            }

            val itemName = StringResources.getStringResource(value.label, emptyArray<Any>(), composer, 0, 4)

            // The shift moves the option's change bits into CheckboxRow's first-argument slot:
            // with changed 32, (32 shr 3) and 14 = 4.
            @Suppress("UNCHECKED_CAST")
            CheckboxRow(
                value,
                selected,
                onSelected as (OptionValue) -> Unit,
                false,
                itemName,
                value.image,
                0.0f,
                composer,
                (scopeChanged shr 3) and 14,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
