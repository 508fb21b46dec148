/*
 * Captures a color, a spacing value and a Shape so that LiveMetricCardKt.WeightedMetricItem can be
 * called again from invoke with the supplied Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class FloatSpacingLambda implements Function2 {
    public final long color;
    public final float spacing;
    public final Shape fontFamily;
    public final int flags;

    public FloatSpacingLambda(long color, float spacing, Shape fontFamily, int flags) {
        this.color = color;
        this.spacing = spacing;
        this.fontFamily = fontFamily;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags with bit 0 set are spread by updateChangedFlags; the incoming changed
        // value is only type-checked.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LiveMetricCardKt.WeightedMetricItem(this.color, this.spacing, this.fontFamily, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
