/*
 * Holds two longs and two strings for LiveMetricCardKt.MetricLabelValue and passes them unchanged
 * when invoked with a Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class LongTextLambda implements Function2 {
    public final long id;
    public final String title;
    public final String subtitle;
    public final long timeout;

    /**
     * The last int is discarded, which is why the class has no flags field.
     */
    public LongTextLambda(long id, String title, String subtitle, long timeout, int unused) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With nothing stored to derive from, the changed bits are always built from the constant
        // 1.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        LiveMetricCardKt.MetricLabelValue(this.id, this.title, this.subtitle, this.timeout, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
