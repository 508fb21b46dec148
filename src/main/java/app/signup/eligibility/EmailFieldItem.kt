/*
 * Renders the email row of a lazy signup list as a text field. When the composer cannot skip, it
 * derives the validity flag and the error message from errorType and builds fixed keyboard
 * options. It also remembers one object for the field across recompositions, then hands all of
 * these, with the captured change handler, keyboard actions and emailState, to
 * PlaceholderTextField.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.eligibility

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.errors.emailErrorMessage
import app.textfield.PlaceholderTextField
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

class EmailFieldItem(
    val errorType: EmailTextFieldErrorType,
    val label: String,
    val onEmailChange: EmailChangeHandler,
    val keyboardActions: KeyboardActions,
    val emailState: I0.k_2,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(Modifier, "signup_email_textfield").fillMaxWidth(1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_email)
            // The valid flag and the error message both come from the same errorType, so they
            // always change together.
            val valid = errorType.isValid()
            val keyboardOptions = KeyboardOptions(0, 6, 6, 115)
            val errorMessage = emailErrorMessage(errorType, composer)
            // Remembered interaction source for the field.
            var interactionSource = composer.rememberedValue()
            // No keys guard this slot. The object is therefore created only on the first
            // composition at this position, and the same instance is passed on every later pass.
            if (interactionSource == Composer.Empty) {
                interactionSource = z0.d_2()
                composer.updateRememberedValue(interactionSource)
            }
            PlaceholderTextField(
                modifier, false, labelText, label, errorMessage, null, null, onEmailChange, null, null, valid,
                false, false, null, keyboardOptions, keyboardActions, null, 0, 0.0f, 0.0f, 0.0f, emailState, null,
                interactionSource as z0.a_2, composer, 0, 1572864, 0, 50132690,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
