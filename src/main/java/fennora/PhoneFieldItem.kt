package fennora

import androidx.compose.ui.text.TextStyle
import colors.AppColors
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import focusactions.FocusMoveAction
import formfields.CustomPhoneNumberFormKt
import app.textfield.CustomPhoneNumberFormState
import kotlin.jvm.functions.Function0
import phonecallbacks.PhoneFormAction
import phoneinput.PhoneValueChangeAction
import t0.E0_2
import app.compose.screen.ThemeLocals
import typography.AppTypography

/** Lazy list item with the phone number form. */
class PhoneFieldItem(
    val phoneState: CustomPhoneNumberFormState,
    val hasPhoneError: Boolean,
    val errorType: CustomPhoneNumberFormValidationTextFieldErrorType,
    val focusManager: l1.p_2,
    val focusHandler: PhoneFocusHandler,
    val isError: Boolean,
    val phoneFormAction: PhoneFormAction,
) : iK.p_2 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as S0.o
        val changed = o3 as Int
        // Same check as elsewhere: changed = 16 gives false as the second argument, while 0 or 17
        // give true.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val modifier = E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_phone_textfield"), 1.0f)
            val phoneState = this.phoneState
            val phoneNumber = phoneState.phoneNumber.value as String
            val countryCode = phoneState.countryCode.value as String
            val countryPrefix = phoneState.countryPrefix.value as String
            val hint = J1.g_2.g(composer, 2131967882)
            val style: TextStyle = (composer.N(ThemeLocals.localTypography) as AppTypography).body
            val colorsLocal = ThemeLocals.localColors
            val primaryText = (composer.N(colorsLocal) as AppColors).primaryText
            val placeholderText = (composer.N(colorsLocal) as AppColors).placeholderText
            val secondaryText = (composer.N(colorsLocal) as AppColors).secondaryText
            val errorType = this.errorType
            val errorText: String?
            if (hasPhoneError) {
                errorText = Q.e_2.b(composer, -278468169, 2131960633, composer)
            } else {
                // This composer.P is matched by the composer.I after the when, whichever error
                // type branch runs.
                composer.P(-42478360)
                errorText =
                    when (errorType) {
                        CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY ->
                            Q.e_2.b(composer, -278462039, 2131968406, composer)
                        CustomPhoneNumberFormValidationTextFieldErrorType.INVALID ->
                            Q.e_2.b(composer, -278457940, 2131961686, composer)
                        else -> {
                            composer.P(-42185690)
                            composer.I()
                            null
                        }
                    }
                composer.I()
            }
            val stateChanged = composer.C(phoneState)
            val focusManager = this.focusManager
            // Using `or` instead of `||` makes composer.C(focusManager) run even when stateChanged
            // is true. The same calls then reach the composer on every pass.
            val anyChanged = stateChanged or composer.C(focusManager)
            var onValueChange = composer.z()
            val empty = S0.o.a_2.a
            if (anyChanged || onValueChange === empty) {
                // The handler captures both phoneState and focusManager, which is why a change in
                // either one rebuilds it.
                onValueChange = PhoneValueChangeAction(1, phoneState, focusManager)
                composer.s(onValueChange)
            }
            // focusManager is checked again here because the IME handler depends on it alone.
            val focusChanged = composer.C(focusManager)
            var onImeAction = composer.z()
            if (focusChanged || onImeAction === empty) {
                onImeAction = FocusMoveAction(focusManager, 5)
                composer.s(onImeAction)
            }
            CustomPhoneNumberFormKt.CustomPhoneNumberForm(
                modifier, phoneNumber, onValueChange as iK.k_2, countryCode, countryPrefix, hint, style, primaryText,
                placeholderText, secondaryText, 0L, null, onImeAction as Function0<*>, focusHandler, 7, isError,
                "signup_phone_textfield_container", 0.0f, 0.0f, errorText, null, phoneFormAction, composer, 0,
                1597440, 0, 1444864,
            )
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
