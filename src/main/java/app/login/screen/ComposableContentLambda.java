package app.login.screen;

import SJ.F_2;

import app.textfield.PasswordTextFieldState;

import app.ui.textfields.EmailTextFieldState;

import function.o;

import t0.C_2;
import t0.E0_2;

import y0.K_2;

/**
 * Composable content that passes the view model, compose state and both text-field states to
 * LoginSheetContent, always with the modifier E0_2.c.
 */
public final class ComposableContentLambda implements o {
    public final LoginWithEmailViewModel header;
    public final PasswordTextFieldState navigator;
    public final EmailTextFieldState theme;
    public final LoginWithEmailUiState callbacks;
    public final K_2 state;

    public ComposableContentLambda(LoginWithEmailViewModel loginWithEmailViewModel, y0.b_2 composeState, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, LoginWithEmailUiState loginWithEmailUiState) {
        this.header = loginWithEmailViewModel;
        this.state = composeState;
        this.theme = emailTextFieldState;
        this.navigator = passwordTextFieldState;
        this.callbacks = loginWithEmailUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int changed = (Integer) obj2;
        // Runs the content unless the composer can skip it
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            C_2 center = E0_2.c;
            // Read on every invocation, so it reflects the current value of pageTitleRes on
            // callbacks.
            int sheetState = callbacks.pageTitleRes;
            LoginWithEmailScreenKt.LoginSheetContent(center, this.header, this.state, this.theme, this.navigator, sheetState, composer, 6);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
