package enrollment.shipaddress

import C0.J0_2
import C0.K0_2
import app.compose.lambda.formFieldErrorWithCount
import dashboard.academy.stories.InputChangeDispatcher
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import t0.E0_2

class CityField(
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val onValueChange: InputChangeDispatcher,
    private val colors: J0_2,
    private val trailingIcon: CalibrationData,
) : Function3<v0.f_2, S0.o, Int, Unit> {
    override fun invoke(item: v0.f_2, composer: S0.o, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The city field has no visible flag, so it is always emitted when the item is not
            // skipped.
            val modifier = E0_2.e(h1.k_2.a_2.a.testTagged("onboarding_address_screen_city_field"), 1F)
            val label = getStringResource(composer, Res.string.onboarding_screen_profile_city_value)
            val isValid = error.isValid()
            val keyboardOptions = K0_2.a(K0_2(0, 0, 0, 127), 2, 0, 6, 118)
            // 80 is passed here, against 35 for address line two and 10 for the zip code.
            val footerError = formFieldErrorWithCount(error, 80, composer, 48, 0)
            // onValueChange goes in as is, not stored first as in ZipCodeField, so a new handler
            // takes effect the next time this item runs.
            DecoratedTextField(
                modifier, false, label, value, null, null, footerError, null, onValueChange, null, null,
                isValid, false, false, null, keyboardOptions, colors, null, null, 0, 0F, 0F, 0F,
                trailingIcon, null, 0F, composer, 0, 0, 0, 117241522,
            )
        } else {
            composer.H()
        }
    }
}
