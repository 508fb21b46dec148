package enrollment.shipaddress

import C0.J0_2
import C0.K0_2
import app.compose.lambda.formFieldErrorWithCount
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import t0.E0_2

class AddressLineTwoField(
    private val visible: Boolean,
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val onValueChange: AddressLineTwoChangeHandler,
    private val colors: J0_2,
    private val trailingIcon: ActivitiesDays,
) : Function3<v0.f_2, S0.o, Int, Unit> {
    override fun invoke(item: v0.f_2, composer: S0.o, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            if (visible) {
                composer.P(-1977844983)
                val modifier = E0_2.e(h1.k_2.a_2.a.testTagged("onboarding_address_screen_address_field_two"), 1F)
                val label = getStringResource(composer, Res.string.onboarding_address_screen_address_line_two)
                val isValid = error.isValid()
                val keyboardOptions = K0_2.a(K0_2(0, 0, 0, 127), 2, 0, 6, 118)
                // This field passes 35 and a last argument of 4, where the zip and city fields
                // pass 10 and 80 with 0.
                val footerError = formFieldErrorWithCount(error, 35, composer, 48, 4)
                DecoratedTextField(
                    modifier, false, label, value, null, null, footerError, null, onValueChange, null, null,
                    isValid, false, false, null, keyboardOptions, colors, null, null, 0, 0F, 0F, 0F,
                    trailingIcon, null, 0F, composer, 0, 0, 0, 117241522,
                )
            } else {
                composer.P(-1978103678)
            }
            composer.I()
        } else {
            composer.H()
        }
    }
}
