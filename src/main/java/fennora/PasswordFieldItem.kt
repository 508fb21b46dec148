/*
 * Renders one lazy list item: a password text field followed by a strength indicator, driven by
 * the values captured at construction. On each composition it reads the current text from the
 * password state, maps the error type to an optional error string and resolves the optional helper
 * text. It keeps the value-change and IME handlers in the composer so they survive recomposition.
 * When the composer reports no work, the group is skipped instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package fennora

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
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
/** Lazy list item with the password field followed by its strength indicator. */
class PasswordFieldItem(
    val passwordState: PasswordTextFieldState,
    val errorType: PasswordTextFieldErrorType,
    val helperTextRes: Int?,
    val focusManager: FocusManager,
    val focusHandler: PasswordFocusHandler,
    val bottomSpacing: Float,
    val isPasswordValid: Boolean,
    val strength: PasswordStrength,
    val strengthAction: PasswordStrengthAction,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = o3 as Int
        // With changed = 16, (16 and 0x11) is 16 and composer.r gets false as its second argument.
        // With 0 or 17 it gets true. When composer.r returns false, the whole field is skipped and
        // only composer.skipToGroupEnd() runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(Modifier, "signup_password_textfield").fillMaxWidth(1.0f)
            val state: FormFieldState = passwordState
            val value = state.text.value as String
            val stateChanged = composer.changedInstance(state)
            var onValueChange = composer.rememberedValue()
            val empty = Composer.Empty
            // The value-change handler is rebuilt only when stateChanged is true or the slot still
            // holds the empty marker. Otherwise the instance from composer.rememberedValue() is reused.
            if (stateChanged || onValueChange === empty) {
                onValueChange = FormFieldValueChange(state, 1)
                composer.updateRememberedValue(onValueChange)
            }
            val errorType = this.errorType
            // isError comes from the error type alone and does not depend on whether the when
            // below finds a message for that type.
            val isError = errorType.isNotEmpty()
            var helperText: String? = null
            val errorText: String? =
                when (errorType) {
                    PasswordTextFieldErrorType.EMPTY -> Q.e_2.b(composer, 517164843, 2131968406, composer)
                    PasswordTextFieldErrorType.MIN_CHARACTERS -> Q.e_2.b(composer, 517168183, 2131960638, composer)
                    else -> {
                        composer.startReplaceGroup(-1147578940)
                        composer.endReplaceGroup()
                        null
                    }
                }
            val helperTextRes = this.helperTextRes
            // Both branches open a replace group under different keys and share the single
            // endReplaceGroup after the if; helperText stays null when no resource id was passed.
            if (helperTextRes == null) {
                composer.startReplaceGroup(1735413393)
            } else {
                composer.startReplaceGroup(1735413394)
                helperText = J1.g_2.g(composer, helperTextRes)
            }
            composer.endReplaceGroup()
            val focusManager = this.focusManager
            // The IME handler captures only the focus manager, so it is rebuilt only when a
            // different focus manager arrives or nothing has been remembered yet.
            val focusChanged = composer.changed(focusManager)
            var onImeAction = composer.rememberedValue()
            if (focusChanged || onImeAction === empty) {
                onImeAction = FocusManagerAction(focusManager, 5)
                composer.updateRememberedValue(onImeAction)
            }
            PasswordTextFieldKt.PasswordTextField(
                modifier, null, null, value, onValueChange as Function1, null, null, isError, 6,
                onImeAction as Function0<*>, focusHandler, bottomSpacing, errorText, helperText, composer, 100663296,
                0, 1126,
            )
            // The indicator gets the validity and strength computed when the list content was
            // built, not values derived from the text read in this pass.
            PasswordStrengthIndicatorKt.PasswordStrengthIndicator(isPasswordValid, strength, strengthAction, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
