package app.workout3;

import ui.common.PermissionEffects;

/**
 * Forwards to drawSegmentIcon. Flags come from changed with the low bit set, so 4 becomes 5, and
 * the two long values must keep their order.
 */
public final class WeightLambda implements iK.o {
    public final h1.k_2 modifier;
    public final float amount;
    public final long firstValue;
    public final long secondValue;
    public final int changed;

    public WeightLambda(h1.k_2 modifier, float amount, long firstValue, long secondValue, int changed) {
        this.modifier = modifier;
        this.amount = amount;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int flags = PermissionEffects.spreadBits(this.changed | 1);
        SegmentComponents.drawSegmentIcon(this.modifier, this.amount, this.firstValue, this.secondValue, composer, flags);
        return SJ.F_2.a;
    }
}
