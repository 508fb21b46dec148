/*
 * Recomposition callback for the heart-rate graph section. Each invoke casts its first argument to
 * a Composer, unboxes the second as an Integer without using its value, and redraws
 * HeartRateGraphSection with the stored modifier, flags and graph info plus changed flags from
 * updateChangedFlags, then returns Unit.
 */
package app.compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.heartrate.graph.HeartRateGraphInfo;






public final class FrameCallbackHandler implements Function2 {
    public final Modifier dispatcher;
    public final int flags;
    public final HeartRateGraphInfo callback;

    public FrameCallbackHandler(Modifier dispatcher, int flags, HeartRateGraphInfo callback, int mask) {
        this.dispatcher = dispatcher;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(513);
        HeartRateGraphScreen.HeartRateGraphSection(dispatcher, flags, callback, composer2, changed);
        return Unit.INSTANCE;
    }

}
