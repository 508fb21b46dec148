/*
 * Renders one option of a single-choice field as a lazy-list row. It emits a layout node with
 * Modifier.height(padding), then a checkbox row labeled from labelRes, carrying the option's
 * detail and weight. The row is checked when option.key equals the answer's choice, so a null
 * answer leaves every row with a non-null key unchecked. Clicks go to a FreeTextSubmitHandler
 * built from the focus manager, onChange and fieldName, which is kept across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import app.clinical.form.FormAnswer
import app.clinical.form.OptionValue
import app.referral.ui.ResourceTimeUtils
import app.signup.emitLayoutNode
import app.ui.composables.CheckBoxRow

class FieldItemContent(
    private val items: List<OptionValue>,
    private val padding: Dp,
    private val height: Dp,
    private val selectedOption: FormAnswer.SingleChoiceAnswer?,
    private val formState: FocusManager,
    private val onChange: (String, String) -> Unit,
    private val fieldName: String,
    private val weight: Float
) : (LazyItemScope, Int, Composer, Int) -> Unit {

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
        // The row is redrawn unless dirty masked with 0x93 is 146. That value means the item is
        // unchanged (2), the index is unchanged (16), caller bit 128 is set and bit 0 is clear.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val option = items[index]
            composer.startReplaceGroup(1597992960)
            emitLayoutNode(composer, Modifier.height(padding))
            // The height parameter sets vertical padding above and below the row, not the row's
            // height.
            val rowModifier = Modifier.padding(vertical = height)

            val checked = option.key == selectedOption?.choice
            // The click handler is only rebuilt when one of its captured values changes.
            val handlerChanged = composer.changedInstance(formState) or
                composer.changed(onChange) or
                // The option is not a key, since the handler is built without it.
                composer.changed(fieldName)
            var submitHandler = composer.rememberedValue()
            if (handlerChanged || submitHandler === Composer.Empty) {
                submitHandler = FreeTextSubmitHandler(formState, onChange, fieldName)
                composer.updateRememberedValue(submitHandler)
            }
            // The cast is needed because rememberedValue returns an untyped value.
            @Suppress("UNCHECKED_CAST")
            CheckBoxRow(
                rowModifier,
                option,
                checked,
                submitHandler as (OptionValue) -> Unit,
                false,
                ResourceTimeUtils.getStringResource(option.labelRes, emptyArray(), composer, 0, 4),
                option.detail,
                weight,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
