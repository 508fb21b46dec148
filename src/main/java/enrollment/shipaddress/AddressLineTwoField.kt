/*
 * Renders the optional second address line as a lazy-list item. When visible is true it draws a
 * DecoratedTextField that shows value, takes its label from a string resource, derives validity
 * and footer from error, and is wired to onValueChange, colors and trailingIcon. When visible is
 * false it emits only an empty group, and the whole body is skipped when the composer reports no
 * change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package enrollment.shipaddress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lambda.formFieldErrorWithCount
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
class AddressLineTwoField(
    private val visible: Boolean,
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val onValueChange: AddressLineTwoChangeHandler,
    private val colors: KeyboardActions,
    private val trailingIcon: ActivitiesDays,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (visible) {
                // Each branch opens a replace group under its own key, so toggling visible swaps
                // this item's content as a unit, and the single endReplaceGroup below closes
                // whichever group was opened.
                composer.startReplaceGroup(-1977844983)
                val modifier = Modifier.Companion.a.testTagged("onboarding_address_screen_address_field_two").fillMaxWidth(1F)
                val label = getStringResource(composer, Res.string.onboarding_address_screen_address_line_two)
                val isValid = error.isValid()
                val keyboardOptions = KeyboardOptions.a(KeyboardOptions(0, 0, 0, 127), 2, 0, 6, 118)
                val footerError = formFieldErrorWithCount(error, 35, composer, 48, 4)
                DecoratedTextField(
                    modifier, false, label, value, null, null, footerError, null, onValueChange, null, null,
                    isValid, false, false, null, keyboardOptions, colors, null, null, 0, 0F, 0F, 0F,
                    trailingIcon, null, 0F, composer, 0, 0, 0, 117241522,
                )
            } else {
                // This empty group keeps start and end balanced; without it endReplaceGroup would
                // close a group this item never opened.
                composer.startReplaceGroup(-1978103678)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
