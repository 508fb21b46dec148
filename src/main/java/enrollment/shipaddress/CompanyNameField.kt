package enrollment.shipaddress

import C0.J0_2
import C0.K0_2
import app.compose.lambda.formFieldErrorWithCount
import app.pair.testTagged
import app.textfield.DecoratedTextField
import app.ui.callback.TextChangeHandler
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import t0.E0_2

class CompanyNameField(
    private val error: CustomFormTextFieldErrorType,
    private val value: String,
    private val onValueChange: TextChangeHandler,
    private val colors: J0_2,
    private val trailingIcon: CompanyNameFieldAction,
) : Function3<k0.L_2, S0.o, Int, Unit> {
    /**
     * There is no skip check and no visible flag, so the field is emitted on every call.
     */
    override fun invoke(scope: k0.L_2, composer: S0.o, changed: Int) {
        val modifier = E0_2.e(h1.k_2.a_2.a.testTagged("onboarding_address_screen_company_name_field"), 1F)
        val label = getStringResource(composer, Res.string.onboarding_address_screen_company_name)
        val isValid = error.isValid()
        val keyboardOptions = K0_2.a(K0_2(0, 0, 0, 127), 2, 0, 6, 118)
        // -1 is passed here, where the other fields pass positive counts (35, 10, 80). The last
        // argument 4 matches address line two.
        val footerError = formFieldErrorWithCount(error, -1, composer, 48, 4)
        DecoratedTextField(
            modifier, false, label, value, null, null, footerError, null, onValueChange, null, null,
            isValid, false, false, null, keyboardOptions, colors, null, null, 0, 0F, 0F, 0F,
            trailingIcon, null, 0F, composer, 0, 0, 0, 117241522,
        )
    }
}
