/*
 * Defines a restart lambda that calls PasswordForm again with the exact modifier, flags, two text
 * field states and three callbacks it was built with, so the form can be recomposed by itself. The
 * changed value supplied by the runtime is read and then replaced with updateChangedFlags(1).
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.textfield.PasswordTextFieldState;

public final class ScreenLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isLoading;
    public final boolean hasEmailError;
    public final PasswordTextFieldState passwordState;
    public final PasswordTextFieldState confirmationState;
    /**
     * The three callbacks are held in PasswordForm's argument order (primary, submit, secondary),
     * the same order that ComposeLambda's variant 0 passes.
     */
    public final Function0 primaryAction;
    public final Function0 submitAction;
    public final Function0 secondaryAction;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ResetPasswordComposablesKt.PasswordForm(this.modifier, this.isLoading, this.hasEmailError, this.passwordState, this.confirmationState, this.primaryAction, this.submitAction, this.secondaryAction, composer, changed);
        return Unit.INSTANCE;
    }

    public ScreenLambda(Modifier modifier, boolean z, boolean z2, PasswordTextFieldState passwordTextFieldState, PasswordTextFieldState passwordTextFieldState2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.modifier = modifier;
        this.isLoading = z;
        this.hasEmailError = z2;
        this.passwordState = passwordTextFieldState;
        this.confirmationState = passwordTextFieldState2;
        this.primaryAction = function0;
        this.submitAction = function02;
        this.secondaryAction = function03;
    }
}
