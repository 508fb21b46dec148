/*
 * Captures two strings, two longs, a boolean, three ints and an extra int, and re-runs
 * ProgramStatusKt.ProgramStatusCard with them. Unlike the other holders, it passes two ints after
 * the Composer: a fixed updateChangedFlags(1) and then the stored changedFlags.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ProgramStatusCardRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final int first;
    public final int second;
    public final int third;
    public final int changedFlags;

    /**
     * The ninth parameter is dropped and the tenth becomes changedFlags. For example, a call
     * ending in 0, 5 stores 5, which reaches ProgramStatusCard with no bit set or cleared.
     */
    public ProgramStatusCardRestart(String title, String subtitle, long startTime, long endTime, boolean enabled, int first, int second, int third, int unused, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // changedFlags are not merged here: they go unchanged as the final argument, after a fixed
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgramStatusKt.ProgramStatusCard(title, subtitle, startTime, endTime, enabled, first, second, third, composer, spreadFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
