/*
 * Captures a Modifier, a GoSession, two callbacks and a changed bitmask, and when invoked re-runs
 * SessionScreens.showSessionItem with them on the provided Composer.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.GoSession;
import kotlin.jvm.functions.Function0;

public final class SessionItemRestart implements Function2 {
    public final Modifier state;
    public final GoSession model;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changedFlags;

    public SessionItemRestart(Modifier state, GoSession model, Function0 onFirst, Function0 onSecond, int changedFlags) {
        this.state = state;
        this.model = model;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // The flags are changedFlags with bit 0 set, so 4 gives 5. The two callbacks are passed on
        // in order and are never called here.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SessionScreens.showSessionItem(state, model, onFirst, onSecond, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
