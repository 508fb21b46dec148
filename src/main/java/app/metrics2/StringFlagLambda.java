/*
 * Captures a string, a boolean and a long so that MetricViews.drawLabel can be called later with a
 * supplied Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class StringFlagLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final long id;
    public final int flags;

    public StringFlagLambda(String text, boolean enabled, long id, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MetricViews.drawLabel(this.text, this.enabled, this.id, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
