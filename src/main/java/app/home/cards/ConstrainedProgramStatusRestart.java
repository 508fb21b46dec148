/*
 * Re-invokes ProgramStatusKt.ConstrainedProgramStatus with two captured strings and two ints,
 * always passing updateChangedFlags(1) as its flags.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ConstrainedProgramStatusRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final int first;
    public final int second;

    /**
     * The trailing int is dropped. The constructor takes title, first, subtitle, second, but the
     * call receives title, subtitle, first, second.
     */
    public ConstrainedProgramStatusRestart(String title, int first, String subtitle, int second, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgramStatusKt.ConstrainedProgramStatus(title, subtitle, first, second, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
