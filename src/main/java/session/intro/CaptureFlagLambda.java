/*
 * Replays WearableScreensKt.RationaleBottomSheet with a captured flag and three callbacks each
 * time Compose invokes this Function2.
 */
package session.intro;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CaptureFlagLambda implements Function2 {
    /**
     * flag is passed straight from the field in invoke, while the callbacks are copied to locals
     * first; both give the same values.
     */
    public final boolean flag;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onDispose;

    public CaptureFlagLambda(boolean flag, Function0 onStart, Function0 onStop, Function0 onDispose, int changed) {
        this.flag = flag;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed but unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Function0 onStart = this.onStart;
        Function0 onStop = this.onStop;
        Function0 onDispose = this.onDispose;
        // Only the force bit is set, so every argument slot is reported as uncertain.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // None of the three callbacks runs here; RationaleBottomSheet receives them in onStart,
        // onStop, onDispose order.
        WearableScreensKt.RationaleBottomSheet(flag, onStart, onStop, onDispose, composer, changed);
        return Unit.INSTANCE;
    }
}
