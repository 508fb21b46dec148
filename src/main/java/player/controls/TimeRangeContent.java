/*
 * Draws PlayerControlButtons.TimeLabel with a captured start and end time, for use as a (Composer,
 * Integer) callback.
 */
package player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class TimeRangeContent implements Function2 {
    public final long startMs;
    public final long endMs;

    public TimeRangeContent(int initialVideoIndex, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer stream = (Composer) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = RecomposeScopeImplKt.updateChangedFlags(0x1);
        // Both times are forwarded unchecked, so an end before the start reaches TimeLabel as is.
        PlayerControlButtons.TimeLabel(this.startMs, this.endMs, stream, bits);
        return Unit.INSTANCE;
    }
}
