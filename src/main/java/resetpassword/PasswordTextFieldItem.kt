package resetpassword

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
    @JvmField val modifier: l1.p_2,
    @JvmField val visibility: ValidationStateHandler,
) : iK.p_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o
        val changed = p3 as Int
        // The second argument is false only when changed has 0x10 set and 0x01 clear (0x11 is 17).
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val fieldModifier = t0.E0_2.e(h1.k_2.a_2.a, 1.0f)
            val formState: FormFieldState = state
            val value = formState.valueState.value as String
            val label = J1.g_2.g(composer, 2131968472)
            val stateChanged = composer.O(formState)
            var onValueChange = composer.z()
            val empty = S0.o.a_2.a
            if (stateChanged || onValueChange === empty) {
                // Kind 0 routes each edit to formState.updateValue. The adapter is rebuilt only
                // when formState changed or the empty marker was read.
                onValueChange = CallbackFunctionAdapter(formState, 0)
                composer.s(onValueChange)
            }
            val isError = errorType.isNotEmpty()
            val fieldSpacing = Dimens.passwordFieldSpacing
            // Flag 0 is the opposite of the strength item: it shows the invalid password message
            // and drops the minimum length one.
            val errorMessage = errorMessage(errorType, composer, 0)
            val hint = J1.g_2.g(composer, 2131967207)
            val modifierChanged = composer.C(modifier)
            var onImeAction = composer.z()
            if (modifierChanged || onImeAction === empty) {
                // Kind 2 of FocusActionCallback, built from modifier and rebuilt only when
                // modifier changed or nothing was read back.
                onImeAction = FocusActionCallback(modifier, 2)
                composer.s(onImeAction)
            }
            // Unlike the strength item, this field passes a label and a hint string.
            PasswordTextFieldKt.PasswordTextField(fieldModifier, label, null, value, onValueChange as iK.k_2, null, null, isError, 6, onImeAction as Function0<*>, visibility, fieldSpacing, errorMessage, hint, composer, 100663302, 0, 1124)
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
