@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package resetpassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.focus.FocusActionCallback
import app.textfield.FormFieldState
import app.textfield.PasswordTextFieldKt
import app.textfield.PasswordTextFieldState
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import app.ui.dimens11.Dimens

/**
 * Builds the password text-field item content, with label and hint.
 *
 * @param state password text field state holder
 * @param errorType current password validation error type
 * @param modifier handle passed to the IME action callback
 * @param visibility passed on to the password field
 */
class PasswordTextFieldItem(
    @JvmField val state: PasswordTextFieldState,
    @JvmField val errorType: PasswordTextFieldErrorType,
    @JvmField val modifier: FocusManager,
    @JvmField val visibility: ValidationStateHandler,
) : Function3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // The second argument is false only when changed has 0x10 set and 0x01 clear (0x11 is 17).
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val fieldModifier = Modifier.fillMaxWidth(1.0f)
            val formState: FormFieldState = state
            val value = formState.valueState.value as String
            val label = J1.g_2.g(composer, 2131968472)
            val stateChanged = composer.changedInstance(formState)
            var onValueChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (stateChanged || onValueChange === empty) {
                // Kind 0 routes each edit to formState.updateValue. The adapter is rebuilt only
                // when formState changed or the empty marker was read.
                onValueChange = CallbackFunctionAdapter(formState, 0)
                composer.updateRememberedValue(onValueChange)
            }
            val isError = errorType.isNotEmpty()
            val fieldSpacing = Dimens.passwordFieldSpacing
            // Flag 0 is the opposite of the strength item: it shows the invalid password message
            // and drops the minimum length one.
            val errorMessage = errorMessage(errorType, composer, 0)
            val hint = J1.g_2.g(composer, 2131967207)
            val modifierChanged = composer.changed(modifier)
            var onImeAction = composer.rememberedValue()
            if (modifierChanged || onImeAction === empty) {
                // Kind 2 of FocusActionCallback, built from modifier and rebuilt only when
                // modifier changed or nothing was read back.
                onImeAction = FocusActionCallback(modifier, 2)
                composer.updateRememberedValue(onImeAction)
            }
            // Unlike the strength item, this field passes a label and a hint string.
            PasswordTextFieldKt.PasswordTextField(fieldModifier, label, null, value, onValueChange as Function1, null, null, isError, 6, onImeAction as Function0<*>, visibility, fieldSpacing, errorMessage, hint, composer, 100663302, 0, 1124)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
