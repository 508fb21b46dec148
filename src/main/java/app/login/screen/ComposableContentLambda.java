/*
 * Adapts the two-argument compose call to LoginSheetContent. invoke casts its arguments to a
 * Composer and an int of change flags, and runs the content only when shouldExecute allows it;
 * otherwise it skips to the group end. The view model, the compose state and the email and
 * password text-field states are captured at construction. The int argument for LoginSheetContent
 * comes from the UI state's pageTitleRes.
 */
package app.login.screen;


import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.textfield.PasswordTextFieldState;

import app.ui.textfields.EmailTextFieldState;


import t0.C_2;


/**
 * Composable content that passes the view model, compose state and both text-field states to
 * LoginSheetContent, always with the modifier SizeKt.fillMaxSize(Modifier.Companion, 1.0F).
 */
public final class ComposableContentLambda implements Function2 {
    public final LoginWithEmailViewModel header;
    public final PasswordTextFieldState navigator;
    public final EmailTextFieldState theme;
    public final LoginWithEmailUiState callbacks;
    public final PagerState state;

    public ComposableContentLambda(LoginWithEmailViewModel loginWithEmailViewModel, y0.b_2 composeState, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, LoginWithEmailUiState loginWithEmailUiState) {
        this.header = loginWithEmailViewModel;
        this.state = composeState;
        this.theme = emailTextFieldState;
        this.navigator = passwordTextFieldState;
        this.callbacks = loginWithEmailUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: changed 2 gives (2 & 3) == 2, so the first shouldExecute argument is false;
        // changed 0, 1 or 3 makes it true.
        int changed = (Integer) obj2;
        // Runs the content unless the composer can skip it
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            C_2 center = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            int sheetState = callbacks.pageTitleRes;
            // The view model, state and text-field states come from the fields header, state,
            // theme and navigator, and 6 is passed as the flags argument.
            LoginWithEmailScreenKt.LoginSheetContent(center, this.header, this.state, this.theme, this.navigator, sheetState, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
