/*
 * Repeats WeightedRowKt.WeightedRow with a Modifier, two floats, two ints and two longs. Each
 * invoke sets bit 0 of the stored change mask and runs updateChangedFlags on it. The default mask
 * follows unchanged as the last argument.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SpacedRowInvoker implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final long $delayMs;
    public final int $iconSize;
    public final float $spacing;
    public final float $strokeWidth;
    public final int $templateId;
    public final long $typewriterSpeed;

    /**
     * The constructor order matches the call: float, int, int, float, long, long. Swapping the two
     * ints or the two longs would compile but exchange their values.
     */
    public SpacedRowInvoker(Modifier modifier, float f, int n, int n2, float f2, long l, long l2, int n3, int n4) {
        this.$modifier = modifier;
        this.$strokeWidth = f;
        this.$templateId = n;
        this.$iconSize = n2;
        this.$spacing = f2;
        this.$delayMs = l;
        this.$typewriterSpeed = l2;
        this.$$changed = n3;
        this.$$default = n4;
    }

    public final void invoke(Composer composer, int n) {
        // For example, a stored 2 is updated as 3.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        WeightedRowKt.WeightedRow(this.$modifier, this.$strokeWidth, this.$templateId, this.$iconSize, this.$spacing, this.$delayMs, this.$typewriterSpeed, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
