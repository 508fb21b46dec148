/*
 * Renders the last-name row of a lazy signup list as a text field, following the same steps as the
 * email row: validity and message from errorType, keyboard options, a remembered object, then
 * PlaceholderTextField with the captured change handler, keyboard actions and lastNameState. Here
 * the keyboard options come from KeyboardOptions.a applied to a base KeyboardOptions, and the
 * error text comes from fieldErrorMessage.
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
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

class LastNameFieldItem(
    val errorType: CustomFormTextFieldErrorType,
    val label: String,
    val onLastNameChange: LastNameChangeHandler,
    val keyboardActions: KeyboardActions,
    val lastNameState: LastNameFieldState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 16 masked with 0x11 gives 16, so a skip is allowed. Changed 1 or 17
        // gives a value other than 16, so the field is drawn.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(Modifier, "signup_last_name_textfield").fillMaxWidth(1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_lastname)
            val valid = errorType.isValid()
            val keyboardOptions = KeyboardOptions.a(KeyboardOptions(0, 0, 0, 127), 2, 0, 6, 118)
            val errorMessage = fieldErrorMessage(errorType, composer)
            // Remembered interaction source for the field.
            var interactionSource = composer.rememberedValue()
            // A new source is made only when z() returns the marker Composer.Empty. It is then stored
            // with s() so later passes get back the same instance.
            if (interactionSource == Composer.Empty) {
                interactionSource = z0.d_2()
                composer.updateRememberedValue(interactionSource)
            }
            // The second argument is the literal false, in the position where ZipCodeFieldItem
            // passes its enabled flag.
            PlaceholderTextField(
                modifier, false, labelText, label, errorMessage, null, null, onLastNameChange, null, null, valid,
                false, false, null, keyboardOptions, keyboardActions, null, 0, 0.0f, 0.0f, 0.0f, lastNameState, null,
                interactionSource as z0.a_2, composer, 0, 0, 0, 50132690,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
