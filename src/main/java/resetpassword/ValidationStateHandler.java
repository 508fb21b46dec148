/*
 * Handles a boolean result. It clears resetState, stores the value in valueState, then calls
 * handleSubmitResult with that value, the password field, an enabled flag, the confirmation text
 * and the submit callback.
 */
package resetpassword;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.textfield.PasswordTextFieldState;

public final class ValidationStateHandler implements Function1 {
    public final MutableState resetState;
    public final MutableState valueState;
    public final PasswordTextFieldState passwordField;
    public final MutableState enabledState;
    public final PasswordTextFieldState confirmationField;
    public final Function0 onSubmit;

    public ValidationStateHandler(MutableState resetState, MutableState valueState, MutableState enabledState, PasswordTextFieldState passwordField, PasswordTextFieldState confirmationField, Function0 onSubmit) {
        this.resetState = resetState;
        this.valueState = valueState;
        this.passwordField = passwordField;
        this.enabledState = enabledState;
        this.confirmationField = confirmationField;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // A null argument throws here, before any state is changed.
        value.getClass();
        Boolean bool = Boolean.FALSE;
        MutableState resetState = this.resetState;
        // resetState is cleared first, so the check below always reads it as false. For example,
        // with enabledState true, the fourth argument is true && !false, which is true.
        resetState.setValue(bool);
        MutableState valueState = this.valueState;
        valueState.setValue(value);
        // Reads back the value just written to valueState, which equals the argument.
        boolean booleanValue = (Boolean) valueState.getValue();
        // null fills the third parameter, and the confirmation text is read from the field's text
        // state at call time.
        ResetPasswordComposablesKt.handleSubmitResult(booleanValue, this.passwordField, null, (Boolean) this.enabledState.getValue() && !(Boolean) resetState.getValue(), (String) this.confirmationField.textState.getValue(), this.onSubmit, 4);
        return Unit.INSTANCE;
    }
}
