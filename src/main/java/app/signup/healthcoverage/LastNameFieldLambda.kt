/*
 * Draws the full-width last-name text field, tagged "signup_last_name_textfield" so it can be
 * found by that tag. The error type supplies both the valid flag and the error message. text,
 * onChange, the keyboard actions and state come unchanged from HelperFormFieldLambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks2.MultiActionLambda
import app.loki.ui2.SessionResultActions
import app.pair.ModifierExtKt
import app.signup.SignupComposablesFormErrors
import app.textfield.TextFieldComposables
import app.ui.resources.ScreenHelper
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import kotlin.jvm.functions.Function3

class LastNameFieldLambda(val errorType: CustomFormTextFieldErrorType, val text: String, val onChange: SessionResultActions, val transformation: KeyboardActions, val state: MultiActionLambda) : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val modifier = ModifierExtKt.testTagged(Modifier, "signup_last_name_textfield").fillMaxWidth(1f)
            val label = ScreenHelper.getStringResource(p2, 2131961795)
            val error = errorType
            // valid and errorMessage are both derived from the same errorType, so within one
            // composition the validity flag and the message come from one value.
            val valid = error.isValid()
            val keyboardOptions = KeyboardOptions.a(KeyboardOptions(0, 0, 0, 127), 2, 0, 6, 118)
            val errorMessage = SignupComposablesFormErrors.fieldErrorMessage(error, p2)
            // Only modifier, label, text, errorMessage, onChange, valid, keyboardOptions,
            // transformation and state carry values from here. Every other argument is null, false
            // or zero.
            TextFieldComposables.CustomFormTextField(modifier, false, label, text, null, null, errorMessage, null, onChange, null, null, valid, false, false, null, keyboardOptions, transformation, null, null, 0, 0f, 0f, 0f, state, null, 0f, p2, 0, 0, 0, 117241522)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
