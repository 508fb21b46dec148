package app.signup.eligibility

import app.signup.errors.fieldErrorMessage
import app.textfield.PlaceholderTextField
import app.zipcode.ZipCodeInputFilter
import app.zipcode.state.ZipCodeFieldState
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

class ZipCodeFieldItem(
    val errorType: CustomFormTextFieldErrorType,
    val enabled: Boolean,
    val helperText: String,
    val inputFilter: ZipCodeInputFilter,
    val keyboardActions: C0.J0_2,
    val zipCodeState: ZipCodeFieldState,
) : (v0.f_2, S0.o, Int) -> Unit {
    override fun invoke(
        itemScope: v0.f_2,
        composer: S0.o,
        changed: Int,
    ) {
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val modifier = t0.E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_zip_code_textfield"), 1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_zipcode)
            // valid and errorMessage both follow errorType.
            val valid = errorType.isValid()
            val keyboardOptions = C0.K0_2(0, 0, 7, 119)
            val errorMessage = fieldErrorMessage(errorType, composer)
            // Remembered interaction source for the field.
            var interactionSource = composer.z()
            // The source is created only on the first pass, when z() returns the marker, and
            // reused afterwards.
            if (interactionSource == S0.o.a_2.a) {
                interactionSource = z0.d_2()
                composer.s(interactionSource)
            }
            // helperText fills the slot the other fields give to label, and inputFilter takes the
            // place of their change handler. enabled is forwarded where those fields pass false.
            PlaceholderTextField(
                modifier, enabled, labelText, helperText, errorMessage, null, null, inputFilter, null, null, valid,
                false, false, null, keyboardOptions, keyboardActions, null, 0, 0.0f, 0.0f, 0.0f, zipCodeState, null,
                interactionSource as z0.a_2, composer, 0, 1572864, 0, 50132688,
            )
        } else {
            composer.H()
        }
    }
}
