@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package resetpassword

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import passwordstrength.PasswordStrengthCardKt
import app.textfield.PasswordTextFieldKt
import app.textfield.PasswordTextFieldState
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import app.ui.dimens11.Dimens

/**
 * Lazy list item with the password field followed by the password strength card.
 *
 * @param state password text field state holder
 * @param errorType current password validation error type
 * @param errorMessageRes optional string resource shown under the field
 * @param modifier handle passed to the IME action callback
 * @param colors passed on to the password field
 * @param spacing dimension passed on to the password field
 * @param strength current password strength
 * @param indicatorStyle passed on to the strength card
 */
class PasswordStrengthItem(
    @JvmField val state: PasswordTextFieldState,
    @JvmField val errorType: PasswordTextFieldErrorType,
    @JvmField val errorMessageRes: Int?,
    @JvmField val modifier: FocusManager,
    @JvmField val colors: HomeCalendarDayResponse,
    @JvmField val spacing: Float,
    @JvmField val strength: PasswordStrength,
    @JvmField val indicatorStyle: SessionRepository,
) : Function3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // 0x11 is 17, so the second argument is false only when changed has 0x10 set and bit 0x01
        // clear.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val contentSpacing = Dimens.contentSpacing
            val companion = Modifier
            val fieldModifier = K5.l_2.b(companion, contentSpacing, composer, companion, 1.0f)
            val value = state.valueState.value as String
            val stateChanged = composer.changedInstance(state)
            var onValueChange = composer.rememberedValue()
            val empty = Composer.Empty
            // The adapter is rebuilt only when state changed or the value read back is the empty
            // marker. Kind 0 forwards the typed text to state.updateValue.
            if (stateChanged || onValueChange === empty) {
                onValueChange = PasswordFunctionAdapter(state, 0)
                composer.updateRememberedValue(onValueChange)
            }
            val isError = errorType.isNotEmpty()
            // Flag 2 shows the minimum length message and drops the invalid password message.
            val errorMessage = errorMessage(errorType, composer, 2)
            val res = errorMessageRes
            val supportingText: String?
            if (res == null) {
                composer.startReplaceGroup(-1370321468)
                composer.endReplaceGroup()
                supportingText = null
            } else {
                composer.startReplaceGroup(-1370321467)
                supportingText = J1.g_2.g(composer, res)
                composer.endReplaceGroup()
            }
            val modifierChanged = composer.changed(modifier)
            var onImeAction = composer.rememberedValue()
            if (modifierChanged || onImeAction === empty) {
                // Rebuilt only when modifier changed or nothing was read back. Kind 0 wraps
                // modifier for the IME action.
                onImeAction = ActionCallback(modifier, 0)
                composer.updateRememberedValue(onImeAction)
            }
            PasswordTextFieldKt.PasswordTextField(fieldModifier, null, null, value, onValueChange as Function1, null, null, isError, 6, onImeAction as Function0<*>, colors, spacing, errorMessage, supportingText, composer, 100663302, 0, 1126)
            // The strength card takes the text from currentText(), not from the value read above.
            PasswordStrengthCardKt.PasswordStrengthCard(state.currentText(), strength, indicatorStyle, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
