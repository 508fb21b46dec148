/*
 * Re-runs ProgramStatusKt.NoProgramsMessage with two captured long values on the Composer received
 * by invoke, using updateChangedFlags(1) as its flags.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class NoProgramsMessageRestart implements Function2 {
    public final long start;
    public final long end;

    /**
     * The leading int is dropped; start and end are passed on in that order.
     */
    public NoProgramsMessageRestart(int unused, long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgramStatusKt.NoProgramsMessage(start, end, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
