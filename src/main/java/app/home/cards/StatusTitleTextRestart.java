/*
 * Keeps a Modifier and an int index and, when invoked with a Composer and an Integer, calls
 * ProgramStatusKt.StatusTitleText with them again.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class StatusTitleTextRestart implements Function2 {
    public final Modifier state;
    public final int index;

    public StatusTitleTextRestart(Modifier state, int index, int unused) {
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing constructor int plays no part; the flags are fixed at
        // updateChangedFlags(1).
        ProgramStatusKt.StatusTitleText(state, index, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
