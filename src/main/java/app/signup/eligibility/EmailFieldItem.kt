package app.signup.eligibility

import app.signup.errors.emailErrorMessage
import app.textfield.PlaceholderTextField
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

class EmailFieldItem(
    val errorType: EmailTextFieldErrorType,
    val label: String,
    val onEmailChange: EmailChangeHandler,
    val keyboardActions: C0.J0_2,
    val emailState: I0.k_2,
) : (v0.f_2, S0.o, Int) -> Unit {
    override fun invoke(
        itemScope: v0.f_2,
        composer: S0.o,
        changed: Int,
    ) {
        // If r returns false, the field is not emitted and H runs instead.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The tag string must stay unique among the signup fields on this screen.
            val modifier = t0.E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_email_textfield"), 1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_email)
            // Validity and the shown message both derive from errorType.
            val valid = errorType.isValid()
            val keyboardOptions = C0.K0_2(0, 6, 6, 115)
            val errorMessage = emailErrorMessage(errorType, composer)
            // Remembered interaction source for the field.
            var interactionSource = composer.z()
            // The source is created once and stored with s(). Later passes find it through z()
            // instead of the marker.
            if (interactionSource == S0.o.a_2.a) {
                interactionSource = z0.d_2()
                composer.s(interactionSource)
            }
            PlaceholderTextField(
                modifier, false, labelText, label, errorMessage, null, null, onEmailChange, null, null, valid,
                false, false, null, keyboardOptions, keyboardActions, null, 0, 0.0f, 0.0f, 0.0f, emailState, null,
                interactionSource as z0.a_2, composer, 0, 1572864, 0, 50132690,
            )
        } else {
            composer.H()
        }
    }
}
