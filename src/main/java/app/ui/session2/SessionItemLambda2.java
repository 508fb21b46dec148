/*
 * Restart block for a sessions section. It holds a modifier, a CbtSession, a
 * CtbSessionReleaseModel, an enabled flag, a text and two callbacks, then runs
 * SessionComposables.SessionsSection with them on each invoke. The constructor's changed argument
 * is not stored. The flags are always updateChangedFlags(1), so only the lowest bit reaches the
 * callee, whatever flags were present at construction.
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



public final class SessionItemLambda2 implements Function2 {
    public final Function1 content;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final CtbSessionReleaseModel readSelf;
    public final CbtSession session;
    public final String text;

    public SessionItemLambda2(Modifier modifier, CbtSession viewState, CtbSessionReleaseModel ctbSessionReleaseModel, boolean enabled, String text, Function1 onSessionToggle, Function0 onUpdateEnrollment, int changed) {
        this.modifier = modifier;
        this.session = viewState;
        this.readSelf = ctbSessionReleaseModel;
        this.enabled = enabled;
        this.text = text;
        // Holds the Function1 given as onSessionToggle, passed to SessionsSection right after the
        // text.
        this.content = onSessionToggle;
        // Holds the Function0 given as onUpdateEnrollment, the last value before the composer.
        this.onClick = onUpdateEnrollment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The constant 1 replaces any captured flags, and the integer passed to invoke is ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SessionComposables.SessionsSection(this.modifier, this.session, this.readSelf, this.enabled, this.text, this.content, this.onClick, (Composer) composerArg, i);
        return Unit.INSTANCE;
    }
}
