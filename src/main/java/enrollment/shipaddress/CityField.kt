/*
 * Renders the city input as a lazy-list item that is always shown, unlike the second address line.
 * It draws a DecoratedTextField with the city label, the current value, validity and footer
 * derived from error, and the onValueChange, colors and trailingIcon handlers. The body is skipped
 * when the composer reports no change.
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
import dashboard.academy.stories.InputChangeDispatcher
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
class CityField(
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val onValueChange: InputChangeDispatcher,
    private val colors: KeyboardActions,
    private val trailingIcon: CalibrationData,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier.Companion.a.testTagged("onboarding_address_screen_city_field").fillMaxWidth(1F)
            val label = getStringResource(composer, Res.string.onboarding_screen_profile_city_value)
            // Validity is read from error on each run, so it follows whatever error was passed in
            // most recently.
            val isValid = error.isValid()
            val keyboardOptions = KeyboardOptions.a(KeyboardOptions(0, 0, 0, 127), 2, 0, 6, 118)
            // The city field passes 80 with the error and 0 as the last argument, where the second
            // address line passes 35 and 4.
            val footerError = formFieldErrorWithCount(error, 80, composer, 48, 0)
            DecoratedTextField(
                modifier, false, label, value, null, null, footerError, null, onValueChange, null, null,
                isValid, false, false, null, keyboardOptions, colors, null, null, 0, 0F, 0F, 0F,
                trailingIcon, null, 0F, composer, 0, 0, 0, 117241522,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
