package app.signup.eligibility

import app.signup.errors.fieldErrorMessage
import app.textfield.PlaceholderTextField
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

class LastNameFieldItem(
    val errorType: CustomFormTextFieldErrorType,
    val label: String,
    val onLastNameChange: LastNameChangeHandler,
    val keyboardActions: C0.J0_2,
    val lastNameState: LastNameFieldState,
) : (v0.f_2, S0.o, Int) -> Unit {
    override fun invoke(
        itemScope: v0.f_2,
        composer: S0.o,
        changed: Int,
    ) {
        // When r returns false, only H runs in the else branch and no field is emitted in this
        // pass.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The tag string is the only per-field identifier on the modifier, so keep it distinct
            // from the other signup fields.
            val modifier = t0.E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_last_name_textfield"), 1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_lastname)
            // Both valid and errorMessage come from the same errorType, so they cannot disagree.
            val valid = errorType.isValid()
            val keyboardOptions = C0.K0_2.a(C0.K0_2(0, 0, 0, 127), 2, 0, 6, 118)
            val errorMessage = fieldErrorMessage(errorType, composer)
            // Remembered interaction source for the field.
            var interactionSource = composer.z()
            // A new source is made only when z() returns the marker S0.o.a_2.a. It is then stored
            // with s() so later passes get back the same instance.
            if (interactionSource == S0.o.a_2.a) {
                interactionSource = z0.d_2()
                composer.s(interactionSource)
            }
            PlaceholderTextField(
                modifier, false, labelText, label, errorMessage, null, null, onLastNameChange, null, null, valid,
                false, false, null, keyboardOptions, keyboardActions, null, 0, 0.0f, 0.0f, 0.0f, lastNameState, null,
                interactionSource as z0.a_2, composer, 0, 0, 0, 50132690,
            )
        } else {
            composer.H()
        }
    }
}
