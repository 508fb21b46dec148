package enrollment.shipaddress

import app.jalnovan.ui.DeferredAction
import app.pair.testTagged
import app.ui.composables.CustomClickableFormTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import t0.E0_2

class CountryField(
    private val value: String,
    private val error: CustomClickableFormTextFieldErrorType,
    private val supportingText: String,
    private val onClick: DeferredAction,
) : Function3<v0.f_2, S0.o, Int, Unit> {
    override fun invoke(item: v0.f_2, composer: S0.o, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // This field is clicked, not typed into: it takes onClick and supportingText instead
            // of a change handler, keyboard options and colors.
            CustomClickableFormTextField(
                E0_2.e(h1.k_2.a_2.a.testTagged("onboarding_address_screen_country_field"), 1F),
                getStringResource(composer, Res.string.onboarding_screen_profile_country),
                value, null, null, error, null, 0F, 0F, supportingText, onClick, false,
                composer, 0, 0, 2520,
            )
        } else {
            composer.H()
        }
    }
}
