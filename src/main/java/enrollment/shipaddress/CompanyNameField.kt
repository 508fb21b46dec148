/*
 * Draws the company name input inside an animated-visibility slot, using the same
 * DecoratedTextField layout, keyboard options and handler wiring as the city field. There is no
 * skip check here, so the label, validity, keyboard options and footer error are rebuilt every
 * time this body runs.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lambda.formFieldErrorWithCount
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.callback.TextChangeHandler
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
class CompanyNameField(
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val onValueChange: TextChangeHandler,
    private val colors: KeyboardActions,
    private val trailingIcon: CompanyNameFieldAction,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Each field uses its own test tag, so UI tests can target this input alone.
        val modifier = Modifier.Companion.a.testTagged("onboarding_address_screen_company_name_field").fillMaxWidth(1F)
        val label = getStringResource(composer, Res.string.onboarding_address_screen_company_name)
        val isValid = error.isValid()
        val keyboardOptions = KeyboardOptions.a(KeyboardOptions(0, 0, 0, 127), 2, 0, 6, 118)
        // The company field passes -1 with the error, where the city and second address-line
        // fields pass 80 and 35.
        val footerError = formFieldErrorWithCount(error, -1, composer, 48, 4)
        DecoratedTextField(
            modifier, false, label, value, null, null, footerError, null, onValueChange, null, null,
            isValid, false, false, null, keyboardOptions, colors, null, null, 0, 0F, 0F, 0F,
            trailingIcon, null, 0F, composer, 0, 0, 0, 117241522,
        )
    }
}
