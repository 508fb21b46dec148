/*
 * Renders the phone number form as one lazy list item. It reads the number, country code and
 * prefix from the phone state, plus a hint string, and takes the body style and three theme
 * colours from composition locals. It picks an error message, preferring the hasPhoneError flag
 * over the validation error type. The value-change and IME handlers are kept in the composer and
 * rebuilt only when their keys change. Everything goes to CustomPhoneNumberForm, or the group is
 * skipped when the composer reports no work.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package fennora

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextStyle
import colors.AppColors
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import focusactions.FocusMoveAction
import formfields.CustomPhoneNumberFormKt
import app.textfield.CustomPhoneNumberFormState
import kotlin.jvm.functions.Function0
import phonecallbacks.PhoneFormAction
import phoneinput.PhoneValueChangeAction
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography

/** Lazy list item with the phone number form. */
class PhoneFieldItem(
    val phoneState: CustomPhoneNumberFormState,
    val hasPhoneError: Boolean,
    val errorType: CustomPhoneNumberFormValidationTextFieldErrorType,
    val focusManager: FocusManager,
    val focusHandler: PhoneFocusHandler,
    val isError: Boolean,
    val phoneFormAction: PhoneFormAction,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = o3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(Modifier, "signup_phone_textfield").fillMaxWidth(1.0f)
            val phoneState = this.phoneState
            val phoneNumber = phoneState.phoneNumber.value as String
            val countryCode = phoneState.countryCode.value as String
            val countryPrefix = phoneState.countryPrefix.value as String
            val hint = J1.g_2.g(composer, 2131967882)
            // Typography and colours are read through the composer from theme locals, so the form
            // follows the enclosing theme; the colours local is consumed three times, once for
            // each colour.
            val style: TextStyle = (composer.consume(ThemeLocals.localTypography) as AppTypography).body
            val colorsLocal = ThemeLocals.localColors
            val primaryText = (composer.consume(colorsLocal) as AppColors).primaryText
            val placeholderText = (composer.consume(colorsLocal) as AppColors).placeholderText
            val secondaryText = (composer.consume(colorsLocal) as AppColors).secondaryText
            val errorType = this.errorType
            val errorText: String?
            if (hasPhoneError) {
                errorText = Q.e_2.b(composer, -278468169, 2131960633, composer)
            } else {
                // The error-type lookup has its own replace group, and the else branch nests a
                // further empty group, so the structure is the same when no message is found and
                // errorText is null.
                composer.startReplaceGroup(-42478360)
                errorText =
                    when (errorType) {
                        CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY ->
                            Q.e_2.b(composer, -278462039, 2131968406, composer)
                        CustomPhoneNumberFormValidationTextFieldErrorType.INVALID ->
                            Q.e_2.b(composer, -278457940, 2131961686, composer)
                        else -> {
                            composer.startReplaceGroup(-42185690)
                            composer.endReplaceGroup()
                            null
                        }
                    }
                composer.endReplaceGroup()
            }
            // The value-change handler captures both phoneState and focusManager, so a new
            // instance of either one replaces it.
            val stateChanged = composer.changed(phoneState)
            val focusManager = this.focusManager
            // Using `or` instead of `||` makes composer.changed(focusManager) run even when stateChanged
            // is true. The same calls then reach the composer on every pass.
            val anyChanged = stateChanged or composer.changed(focusManager)
            var onValueChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (anyChanged || onValueChange === empty) {
                onValueChange = PhoneValueChangeAction(1, phoneState, focusManager)
                composer.updateRememberedValue(onValueChange)
            }
            // Each changed call compares against its own stored slot, so this second check of
            // focusManager is independent of the one above and keys the IME handler alone.
            val focusChanged = composer.changed(focusManager)
            var onImeAction = composer.rememberedValue()
            if (focusChanged || onImeAction === empty) {
                onImeAction = FocusMoveAction(focusManager, 5)
                composer.updateRememberedValue(onImeAction)
            }
            // The field and its container carry separate tags: the modifier holds one and the
            // container string is passed on its own.
            CustomPhoneNumberFormKt.CustomPhoneNumberForm(
                modifier, phoneNumber, onValueChange as Function1, countryCode, countryPrefix, hint, style, primaryText,
                placeholderText, secondaryText, 0L, null, onImeAction as Function0<*>, focusHandler, 7, isError,
                "signup_phone_textfield_container", 0.0f, 0.0f, errorText, null, phoneFormAction, composer, 0,
                1597440, 0, 1444864,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
