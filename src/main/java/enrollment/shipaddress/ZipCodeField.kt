@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package enrollment.shipaddress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.selection.S_2
import app.compose.lambda.formFieldErrorWithCount
import dashboard.academy.stories.ValueChangeDispatcher
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
/**
 * Input field for the zip or postal code.
 *
 * @param error Validation state of the field
 * @param value Current zip code value
 * @param textStyle Keyboard actions of the field
 * @param onValueChange Callback for zip code changes, remembered on first composition
 * @param onFocusChange Second field callback, remembered on first composition
 */
class ZipCodeField(
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val textStyle: KeyboardActions,
    private val onValueChange: ValueChangeDispatcher,
    private val onFocusChange: S_2,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier.Companion.a.testTagged("onboarding_address_screen_zip_postal_code").fillMaxWidth(1F)
            val empty = Composer.Empty
            // onValueChange is stored only when the read-back value is the empty marker, so a
            // different handler passed to a later instance of this item is ignored.
            var rememberedValueChange = composer.rememberedValue()
            if (rememberedValueChange === empty) {
                rememberedValueChange = onValueChange
                composer.updateRememberedValue(rememberedValueChange)
            }
            // The cast throws ClassCastException unless the stored handler is a Function1.
            val valueChange = rememberedValueChange as Function1<Any?, Unit>
            val label = getStringResource(composer, Res.string.onboarding_address_screen_zip_or_postal_code)
            val isValid = error.isValid()
            // onFocusChange follows the same first-store rule, and this read always runs after the
            // value-change read.
            var rememberedFocusChange = composer.rememberedValue()
            if (rememberedFocusChange === empty) {
                rememberedFocusChange = onFocusChange
                composer.updateRememberedValue(rememberedFocusChange)
            }
            val focusChange = rememberedFocusChange as Function1<Any?, Unit>
            // These options are built directly, not through KeyboardOptions.a as in the city, company and
            // address-line fields.
            val keyboardOptions = KeyboardOptions(0, 0, 6, 119)
            val footerError = formFieldErrorWithCount(error, 10, composer, 48, 0)
            // focusChange sits in the argument slot where the other fields pass their trailing
            // icon.
            DecoratedTextField(
                modifier, false, label, value, null, null, footerError, null, valueChange, null, null,
                isValid, false, false, null, keyboardOptions, textStyle, null, null, 0, 0F, 0F, 0F,
                focusChange, null, 0F, composer, 100663296, 1572864, 24576, 117241522,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
