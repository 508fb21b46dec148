/*
 * Wraps a single long so that MetricViews.drawStatusIcon can be called with it once a Composer is
 * supplied.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class LongValueLambda implements Function2 {
    public final long value;
    public final int flags;

    public LongValueLambda(long value, int flags) {
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Stored flags with bit 0 forced on, e.g. 2 becoming 3, are converted by
        // updateChangedFlags before the call.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MetricViews.drawStatusIcon(this.value, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
