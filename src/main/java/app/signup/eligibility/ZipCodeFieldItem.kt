/*
 * Renders the zip-code row of a lazy signup list as a text field. When the composer cannot skip,
 * it derives validity and the error message from errorType and remembers one object for the field.
 * It then passes the captured helper text, input filter, keyboard actions and zipCodeState to
 * PlaceholderTextField. Unlike the email and last-name rows, it forwards its enabled argument
 * instead of a fixed false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.eligibility

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.errors.fieldErrorMessage
import app.textfield.PlaceholderTextField
import app.zipcode.ZipCodeInputFilter
import app.zipcode.state.ZipCodeFieldState
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

class ZipCodeFieldItem(
    val errorType: CustomFormTextFieldErrorType,
    val enabled: Boolean,
    val helperText: String,
    val inputFilter: ZipCodeInputFilter,
    val keyboardActions: KeyboardActions,
    val zipCodeState: ZipCodeFieldState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(Modifier, "signup_zip_code_textfield").fillMaxWidth(1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_zipcode)
            val valid = errorType.isValid()
            val keyboardOptions = KeyboardOptions(0, 0, 7, 119)
            val errorMessage = fieldErrorMessage(errorType, composer)
            // Remembered interaction source for the field.
            var interactionSource = composer.rememberedValue()
            // The object is created once per composition slot: the first pass stores it and later
            // passes reuse it, because none of this class's inputs are checked here.
            if (interactionSource == Composer.Empty) {
                interactionSource = z0.d_2()
                composer.updateRememberedValue(interactionSource)
            }
            // inputFilter takes the position where the other text fields pass their change
            // handler, and helperText takes the position where they pass label.
            PlaceholderTextField(
                modifier, enabled, labelText, helperText, errorMessage, null, null, inputFilter, null, null, valid,
                false, false, null, keyboardOptions, keyboardActions, null, 0, 0.0f, 0.0f, 0.0f, zipCodeState, null,
                interactionSource as z0.a_2, composer, 0, 1572864, 0, 50132688,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
