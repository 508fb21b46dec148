package fennora

import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import focuscallbacks.FocusManagerAction
import app.textfield.FormFieldState
import app.textfield.PasswordTextFieldKt
import app.textfield.PasswordTextFieldState
import kotlin.jvm.functions.Function0
import passwordcallbacks.PasswordStrengthAction
import passwordstrengthui.PasswordStrengthIndicatorKt
import statecallbacks.FormFieldValueChange
import t0.E0_2

/** Lazy list item with the password field followed by its strength indicator. */
class PasswordFieldItem(
    val passwordState: PasswordTextFieldState,
    val errorType: PasswordTextFieldErrorType,
    val helperTextRes: Int?,
    val focusManager: l1.p_2,
    val focusHandler: PasswordFocusHandler,
    val bottomSpacing: Float,
    val isPasswordValid: Boolean,
    val strength: PasswordStrength,
    val strengthAction: PasswordStrengthAction,
) : iK.p_2 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as S0.o
        val changed = o3 as Int
        // With changed = 16, (16 and 0x11) is 16 and composer.r gets false as its second argument.
        // With 0 or 17 it gets true. When composer.r returns false, the whole field is skipped and
        // only composer.H() runs.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val modifier = E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_password_textfield"), 1.0f)
            val state: FormFieldState = passwordState
            val value = state.text.value as String
            val stateChanged = composer.O(state)
            var onValueChange = composer.z()
            val empty = S0.o.a_2.a
            // The value-change handler is rebuilt only when stateChanged is true or the slot still
            // holds the empty marker. Otherwise the instance from composer.z() is reused.
            if (stateChanged || onValueChange === empty) {
                onValueChange = FormFieldValueChange(state, 1)
                composer.s(onValueChange)
            }
            val errorType = this.errorType
            // isError follows the error type alone. A type with no message in the when below still
            // marks the field as errored, with a null errorText.
            val isError = errorType.isNotEmpty()
            var helperText: String? = null
            val errorText: String? =
                when (errorType) {
                    PasswordTextFieldErrorType.EMPTY -> Q.e_2.b(composer, 517164843, 2131968406, composer)
                    PasswordTextFieldErrorType.MIN_CHARACTERS -> Q.e_2.b(composer, 517168183, 2131960638, composer)
                    else -> {
                        composer.P(-1147578940)
                        composer.I()
                        null
                    }
                }
            val helperTextRes = this.helperTextRes
            // Both branches open with composer.P and share the composer.I below. An early return
            // inside either branch would leave them unpaired.
            if (helperTextRes == null) {
                composer.P(1735413393)
            } else {
                composer.P(1735413394)
                helperText = J1.g_2.g(composer, helperTextRes)
            }
            composer.I()
            val focusManager = this.focusManager
            val focusChanged = composer.C(focusManager)
            var onImeAction = composer.z()
            if (focusChanged || onImeAction === empty) {
                onImeAction = FocusManagerAction(focusManager, 5)
                composer.s(onImeAction)
            }
            PasswordTextFieldKt.PasswordTextField(
                modifier, null, null, value, onValueChange as iK.k_2, null, null, isError, 6,
                onImeAction as Function0<*>, focusHandler, bottomSpacing, errorText, helperText, composer, 100663296,
                0, 1126,
            )
            // The strength indicator is emitted right after the field inside the same item, so the
            // two always appear together.
            PasswordStrengthIndicatorKt.PasswordStrengthIndicator(isPasswordValid, strength, strengthAction, composer, 0)
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
