/*
 * Restart block for a session model section. It holds a modifier, a CbtSession, a
 * CtbSessionReleaseModel, a visibility flag, a String, an int and two callbacks. On invoke it runs
 * SessionComposables.SessionModelContent with those values in constructor order. The flags are the
 * captured $changed with its lowest bit set, passed through updateChangedFlags.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dashboard.home.logic.sections.CtbSessionReleaseModel;

import kotlin.jvm.functions.Function0;


import app.sections.CbtSession;

import function.Function1;



public final class SessionActionLambda implements Function2 {
    public final int $changed;
    public final Function1 action;
    public final Function0 enabled;
    /**
     * Holds the int constructor argument of the same name, passed sixth to SessionModelContent.
     */
    public final int invoke;
    public final Modifier modifier;
    public final CtbSessionReleaseModel state;
    /**
     * Holds the String given as the constructor's state argument, passed fifth.
     */
    public final String viewModel;
    public final CbtSession viewState;
    public final boolean visible;

    public SessionActionLambda(Modifier modifier, CbtSession viewState, CtbSessionReleaseModel ctbSessionReleaseModel, boolean visible, String state, int invoke, Function1 action, Function0 enabled, int changed) {
        this.modifier = modifier;
        this.viewState = viewState;
        this.state = ctbSessionReleaseModel;
        this.visible = visible;
        this.viewModel = state;
        this.invoke = invoke;
        this.action = action;
        this.enabled = enabled;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The integer passed to invoke is not used, so the flags depend only on the captured
        // $changed.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SessionComposables.SessionModelContent(this.modifier, this.viewState, this.state, this.visible, this.viewModel, this.invoke, this.action, this.enabled, (Composer) composerArg, i);
        return Unit.INSTANCE;
    }
}
