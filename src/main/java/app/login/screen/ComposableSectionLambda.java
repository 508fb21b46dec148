package app.login.screen;

import SJ.F_2;

import app.textfield.PasswordTextFieldState;

import app.ui.textfields.EmailTextFieldState;

import function.o;

import y0.K_2;

/**
 * Calls LoginSheetContent again with the modifier, view model, states and section index captured
 * when this object was built.
 */
public final class ComposableSectionLambda implements o {
    public final int sectionIndex;
    public final h1.k_2 headerState;
    public final PasswordTextFieldState navigator;
    public final EmailTextFieldState theme;
    public final LoginWithEmailViewModel content;
    public final K_2 state;

    public ComposableSectionLambda(h1.k_2 modifier2, LoginWithEmailViewModel loginWithEmailViewModel, K_2 composeState, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, int sectionIndex, int $changedInput) {
        this.headerState = modifier2;
        this.content = loginWithEmailViewModel;
        this.state = composeState;
        this.theme = emailTextFieldState;
        this.navigator = passwordTextFieldState;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o $composer = (S0.o) obj;
        // The flags always come from Bp.h_2.j(7). obj2 is never read, so the caller's value has no
        // effect on this call.
        int $dirty = Bp.h_2.j(7);
        LoginWithEmailScreenKt.LoginSheetContent(this.headerState, this.content, this.state, this.theme, this.navigator, this.sectionIndex, $composer, $dirty);
        return F_2.a;
    }
}
