/*
 * Replays DeviceStatusIcon on the stored BoxScope when invoked with a Composer. The incoming
 * changed Integer is only unboxed.
 */
package app.wearable.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;






public final class ThemedStateLambda implements Function2 {

    public final BoxScope theme;
    public final int changed;

    public ThemedStateLambda(BoxScope theme, int changed) {
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // The stored changed gets | 1 before updateChangedFlags, so 0 becomes 1.
        DeviceIconsKt.DeviceStatusIcon(this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
