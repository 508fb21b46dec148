/*
 * Submit callback for the login sheet: it calls y(false) on the captured FocusManager, reads the
 * current values from the email and password field states, and passes them to onSuccess, email
 * first.
 */
package app.login.ui2;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.textfields.EmailTextFieldState;

import app.textfield.PasswordTextFieldState;

import kotlin.jvm.functions.Function0;

public final class BottomSheetSubmitAction implements Function0 {
    public final FocusManager loginState;
    public final Function2 onSuccess;
    public final EmailTextFieldState emailState;
    public final PasswordTextFieldState passwordState;

    public BottomSheetSubmitAction(FocusManager loginState, Function2 onSuccess, EmailTextFieldState emailState, PasswordTextFieldState passwordState) {
        this.loginState = loginState;
        this.onSuccess = onSuccess;
        this.emailState = emailState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        this.loginState.y(false);
        // Values are read from each state's valueState when the action runs, so the fields'
        // contents at that moment are submitted, not what they held at construction.
        Object destructured = this.emailState.valueState.getValue();
        Object destructured2 = this.passwordState.valueState.getValue();

        Function2 onSuccess = this.onSuccess;
        onSuccess.invoke(destructured, destructured2);
        return Unit.INSTANCE;
    }
}
