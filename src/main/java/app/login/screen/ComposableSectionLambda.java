/*
 * Re-enters LoginSheetContent with a modifier, view model, compose state, email and password
 * text-field states and a section index, all captured at construction. Unlike
 * ComposableContentLambda, invoke has no shouldExecute check, so each call runs LoginSheetContent
 * directly with the given Composer.
 */
package app.login.screen;


import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.textfield.PasswordTextFieldState;

import app.ui.textfields.EmailTextFieldState;



public final class ComposableSectionLambda implements Function2 {
    /**
     * Passed as LoginSheetContent's int argument, the slot that ComposableContentLambda fills with
     * pageTitleRes.
     */
    public final int sectionIndex;
    public final Modifier headerState;
    public final PasswordTextFieldState navigator;
    public final EmailTextFieldState theme;
    public final LoginWithEmailViewModel content;
    public final PagerState state;

    /**
     * Arguments are stored by role, not by position: composeState becomes state, the view model
     * becomes content and the modifier becomes headerState.
     */
    public ComposableSectionLambda(Modifier modifier2, LoginWithEmailViewModel loginWithEmailViewModel, PagerState composeState, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, int sectionIndex, int $changedInput) {
        this.headerState = modifier2;
        this.content = loginWithEmailViewModel;
        this.state = composeState;
        this.theme = emailTextFieldState;
        this.navigator = passwordTextFieldState;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The flags always come from RecomposeScopeImplKt.updateChangedFlags(7). obj2 is never read, so the caller's value has no
        // effect on this call.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
        LoginWithEmailScreenKt.LoginSheetContent(this.headerState, this.content, this.state, this.theme, this.navigator, this.sectionIndex, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
