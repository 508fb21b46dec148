package app.login.ui

import app.callbacks.FieldStateCallback
import app.formfield.FormFieldDimens
import app.modifier.ModifierExtensions
import app.textfield.TextFieldState
import app.textfield.TextInputKt
import l1.B_2
import l1.E_2
import t0.E0_2

class EmailPasswordFormContent(
    val focusRequester: B_2,
    val textFieldState: l1.p_2,
    val label: String,
    val onValueChange: (Any?) -> Any?,
    val promptError: Boolean,
    val passwordState: TextFieldState,
    val placeholder: String,
) : Function3<t0.t_2, S0.o, Int, Unit> {

    override fun invoke(column: t0.t_2, composer: S0.o, changed: Int) {
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val tagged = ModifierExtensions.tagged(h1.k_2.a_2.a, "loginPasswordTextfield")
            val fullWidth = E0_2.e(tagged, 1.0f)
            val modifier = ModifierExtensions.withFocusManager(E_2.a(fullWidth, focusRequester), textFieldState)
            val fieldSize = FormFieldDimens.size
            val onValueChange = this.onValueChange
            // The callback is rebuilt and stored with composer.s only when composer.O reports a
            // change or z() returns S0.o.a_2.a. Otherwise the instance from z() is reused.
            val callbackChanged = composer.O(onValueChange)
            var valueCallback = composer.z()
            val empty = S0.o.a_2.a
            if (callbackChanged || valueCallback === empty) {
                valueCallback = LoginFieldCallback(0, onValueChange)
                composer.s(valueCallback)
            }
            val passwordState = this.passwordState
            val stateChanged = composer.O(passwordState)
            var stateCallback = composer.z()
            // The same rule applies to passwordState, so FieldStateCallback is recreated only when
            // that state object changes.
            if (stateChanged || stateCallback === empty) {
                stateCallback = FieldStateCallback(passwordState, 1)
                composer.s(stateCallback)
            }
            // TextInput is given the stored callbacks, not fresh lambdas, so the same instances
            // are passed on every pass that does not change them.
            TextInputKt.TextInput(
                modifier, null, null, label, valueCallback as Function1<*, *>, null, null, promptError, 0, null,
                stateCallback as Function1<*, *>, fieldSize, placeholder, null, composer, 0, 384, 18278,
            )
        } else {
            composer.H()
        }
    }
}
