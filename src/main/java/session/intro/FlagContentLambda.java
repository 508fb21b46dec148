/*
 * Replays WearableScreensKt.DeviceSection with a captured Preview, a flag, and start and stop
 * callbacks.
 */
package session.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.activity3.Preview;

import kotlin.jvm.functions.Function0;

public final class FlagContentLambda implements Function2 {
    /**
     * Holds the Preview passed as the constructor's preview argument.
     */
    public final Preview state;
    public final boolean flag;
    public final Function0 onStart;
    public final Function0 onStop;
    public FlagContentLambda(Preview preview, boolean flag, Function0 onStart, Function0 onStop, int changed) {
        this.state = preview;
        this.flag = flag;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the changed int in p2 is unboxed and ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Preview preview = this.state;
        boolean flag = this.flag;
        Function0 onStart = this.onStart;
        Function0 onStop = this.onStop;
        // A fixed mask of 1 forces the call and leaves every argument slot uncertain.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // onStart and onStop are only forwarded here, never called.
        WearableScreensKt.DeviceSection(preview, flag, onStart, onStop, composer, changed);
        return Unit.INSTANCE;
    }
}
