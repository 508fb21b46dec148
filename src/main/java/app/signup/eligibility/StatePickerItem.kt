package app.signup.eligibility

import app.ui.composables.CustomClickableFormTextField
import app.signup.errors.clickableFieldErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

class StatePickerItem(
    val errorType: CustomClickableFormTextFieldErrorType,
    val label: String,
    val stateOptions: StateOptions,
    val enabled: Boolean,
) : (v0.f_2, S0.o, Int) -> Unit {
    override fun invoke(
        itemScope: v0.f_2,
        composer: S0.o,
        changed: Int,
    ) {
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The tag string must stay distinct from the other signup fields.
            val modifier = t0.E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_state_picker"), 1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_state)
            val errorMessage = clickableFieldErrorMessage(errorType, composer)
            // No interaction source is remembered here. stateOptions goes where the date picker
            // passes its click action, and enabled is forwarded unchanged.
            CustomClickableFormTextField(
                modifier, labelText, label, null, null, errorType, null, 0.0f, 0.0f, errorMessage,
                stateOptions, enabled, composer, 0, 0, 472,
            )
        } else {
            composer.H()
        }
    }
}
