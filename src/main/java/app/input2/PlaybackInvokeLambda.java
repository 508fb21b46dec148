/*
 * Holds the arguments for one DigitKeypad.ListItem call and replays them on each invoke with the
 * given composer. It uses RecomposeScopeImplKt.updateChangedFlags(1) as the flags and the stored i
 * as the final argument.
 */
package app.input2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class PlaybackInvokeLambda implements Function2 {

    public final String label;
    public final boolean isVisible, isEnabled;
    public final long startTime;
    public final long endTime;
    /**
     * Forwarded unchanged as ListItem's last argument, after the composer and the flags.
     */
    private final int i;

    public PlaybackInvokeLambda(String label, boolean isVisible, boolean isEnabled, int i, long startTime, long endTime) {
        this.label = label;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.i = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1). p2 is only unboxed, which still throws if it is null or
        // not an Integer.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // The constructor takes i before the two times, but ListItem receives it last. startTime
        // and endTime are both long, so swapping them here would still compile.
        DigitKeypad.ListItem(label, isVisible, isEnabled, startTime, endTime, composer, n, i);
        return Unit.INSTANCE;
    }
}
