/*
 * Acts as a callback that records a new boolean result and clears the pending flag. It then calls
 * handleSubmitResult with the recorded value, both password field states, whether the button
 * should show, the current password text and onSubmit.
 */
package resetpassword;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.textfield.PasswordTextFieldState;

public final class StateBinding implements Function1 {
    public final MutableState valueState;
    public final MutableState pendingState;
    public final PasswordTextFieldState passwordState;
    public final PasswordTextFieldState confirmationState;
    public final MutableState enabledState;
    public final Function0 onSubmit;

    @Override
    public final Object invoke(Object arg) {
        Boolean newValue;
        newValue = (Boolean) arg;
        newValue.booleanValue();
        this.valueState.setValue(newValue);
        this.pendingState.setValue(Boolean.FALSE);
        // Reads back valueState instead of reusing newValue; right after the setValue above, both
        // hold the same value.
        boolean booleanValue = ((Boolean) this.valueState.getValue()).booleanValue();
        // The button shows only when enabledState is true and pendingState is false; because
        // pendingState was just set to false, this equals enabledState (for example, enabled true
        // gives showButton true).
        boolean showButton = ((Boolean) this.enabledState.getValue()).booleanValue() && !((Boolean) this.pendingState.getValue()).booleanValue();
        PasswordTextFieldState passwordTextFieldState = this.passwordState;
        // The password text comes from passwordState's own valueState, not from this class's
        // valueState; the last argument is the fixed value 16.
        ResetPasswordComposablesKt.handleSubmitResult(booleanValue, passwordTextFieldState, this.confirmationState, showButton, (String) passwordTextFieldState.valueState.getValue(), this.onSubmit, 16);
        return Unit.INSTANCE;
    }

    /**
     * The third constructor argument becomes enabledState, while the two PasswordTextFieldState
     * arguments follow it.
     */
    public StateBinding(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, PasswordTextFieldState passwordTextFieldState, PasswordTextFieldState passwordTextFieldState2, Function0 function0) {
        this.valueState = mutableState;
        this.pendingState = mutableState2;
        this.enabledState = mutableState3;
        this.passwordState = passwordTextFieldState;
        this.confirmationState = passwordTextFieldState2;
        this.onSubmit = function0;
    }
}
