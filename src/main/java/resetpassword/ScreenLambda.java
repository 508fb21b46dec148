package resetpassword;

import kotlin.jvm.functions.Function0;

import app.textfield.PasswordTextFieldState;

/**
 * Redraws PasswordForm from the values captured at construction. isLoading and hasEmailError are
 * fixed per instance, so a new instance is needed to show different flags.
 */
public final class ScreenLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean isLoading;
    public final boolean hasEmailError;
    public final PasswordTextFieldState passwordState;
    public final PasswordTextFieldState confirmationState;
    public final Function0 primaryAction;
    public final Function0 submitAction;
    public final Function0 secondaryAction;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).intValue();
        int changed = Bp.h_2.j(1);
        ResetPasswordComposablesKt.PasswordForm(this.modifier, this.isLoading, this.hasEmailError, this.passwordState, this.confirmationState, this.primaryAction, this.submitAction, this.secondaryAction, composer, changed);
        return SJ.F_2.a;
    }

    /**
     * Order matters: function0, function02 and function03 become primary, submit and secondary
     * actions, which PasswordForm takes in that order after the two password states.
     */
    public ScreenLambda(h1.k_2 modifier, boolean z, boolean z2, PasswordTextFieldState passwordTextFieldState, PasswordTextFieldState passwordTextFieldState2, Function0 function0, Function0 function02, Function0 function03, int i) {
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
