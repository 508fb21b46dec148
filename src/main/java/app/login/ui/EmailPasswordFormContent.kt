/*
 * Draws the text field tagged loginPasswordTextfield as a composable column body. invoke builds a
 * full-width modifier tied to focusRequester and textFieldState and keeps two callbacks in the
 * composer's remembered slots so they persist across recompositions. It then passes them, with
 * label, placeholder and promptError, to TextInput.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.callbacks.FieldStateCallback
import app.formfield.FormFieldDimens
import app.modifier.ModifierExtensions
import app.textfield.TextFieldState
import app.textfield.TextInputKt
import l1.B_2
import l1.E_2
class EmailPasswordFormContent(
    val focusRequester: B_2,
    val textFieldState: FocusManager,
    val label: String,
    val onValueChange: (Any?) -> Any?,
    val promptError: Boolean,
    val passwordState: TextFieldState,
    val placeholder: String,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // shouldExecute gets false when changed masked with 0x11 equals 16 (for example changed
        // 16) and true otherwise (for example 17 or 0); when it declines, skipToGroupEnd keeps the
        // earlier output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val tagged = ModifierExtensions.tagged(Modifier, "loginPasswordTextfield")
            val fullWidth = tagged.fillMaxWidth(1.0f)
            val modifier = ModifierExtensions.withFocusManager(E_2.a(fullWidth, focusRequester), textFieldState)
            val fieldSize = FormFieldDimens.size
            val onValueChange = this.onValueChange
            // The callback is rebuilt and stored with composer.s only when composer.O reports a
            // change or z() returns Composer.Empty. Otherwise the instance from z() is reused.
            val callbackChanged = composer.changedInstance(onValueChange)
            var valueCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (callbackChanged || valueCallback === empty) {
                // LoginFieldCallback type 0 casts each value to String and forwards it to
                // onValueChange.
                valueCallback = LoginFieldCallback(0, onValueChange)
                composer.updateRememberedValue(valueCallback)
            }
            val passwordState = this.passwordState
            // Same rule as the value callback: a new FieldStateCallback is stored only when
            // passwordState is a different instance or the slot is empty.
            val stateChanged = composer.changedInstance(passwordState)
            var stateCallback = composer.rememberedValue()
            if (stateChanged || stateCallback === empty) {
                stateCallback = FieldStateCallback(passwordState, 1)
                composer.updateRememberedValue(stateCallback)
            }
            TextInputKt.TextInput(
                modifier, null, null, label, valueCallback as Function1<*, *>, null, null, promptError, 0, null,
                stateCallback as Function1<*, *>, fieldSize, placeholder, null, composer, 0, 384, 18278,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
