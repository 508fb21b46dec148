/*
 * Replays DeviceIconStatus with the stored BoxScope, timeout and flags when invoked with a
 * Composer. The incoming changed Integer is only cast, and the call returns Unit.INSTANCE.
 */
package app.wearable.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;






public final class TimedStateLambda implements Function2 {

    public final BoxScope state;
    public final long timeoutMillis;
    public final int flags;
    public final int changed;

    public TimedStateLambda(BoxScope state, long timeout, int flags, int changed) {
        this.state = state;
        this.timeoutMillis = timeout;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        Composer composer = (Composer) composerArg;
        // timeoutMillis and flags pass through unchanged. Only changed is adjusted, so 2 becomes
        // updateChangedFlags(3).
        DeviceIconsKt.DeviceIconStatus(this.state, this.timeoutMillis, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
