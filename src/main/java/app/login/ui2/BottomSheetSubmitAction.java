package app.login.ui2;

import app.ui.textfields.EmailTextFieldState;

import app.textfield.PasswordTextFieldState;

import kotlin.jvm.functions.Function0;

public final class BottomSheetSubmitAction implements Function0 {
    public final l1.p_2 loginState;
    public final iK.o onSuccess;
    public final EmailTextFieldState emailState;
    public final PasswordTextFieldState passwordState;

    public BottomSheetSubmitAction(l1.p_2 loginState, iK.o onSuccess, EmailTextFieldState emailState, PasswordTextFieldState passwordState) {
        this.loginState = loginState;
        this.onSuccess = onSuccess;
        this.emailState = emailState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        // y(false) runs before the fields are read, so it takes effect even if reading or
        // onSuccess throws.
        this.loginState.y(false);
        Object destructured = this.emailState.valueState.getValue();
        Object destructured2 = this.passwordState.valueState.getValue();

        iK.o onSuccess = this.onSuccess;
        // Email value first, then password, both read at invoke time rather than at construction.
        onSuccess.invoke(destructured, destructured2);
        return SJ.F_2.a;
    }
}
