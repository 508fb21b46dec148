package app.metrics2;

import n1.i0_2;
import ui.common.PermissionEffects;

/**
 * Replays color, spacing and fontFamily into WeightedMetricItem.
 */
public final class FloatSpacingLambda implements iK.o {
    public final long color;
    public final float spacing;
    public final i0_2 fontFamily;
    public final int flags;

    public FloatSpacingLambda(long color, float spacing, i0_2 fontFamily, int flags) {
        this.color = color;
        this.spacing = spacing;
        this.fontFamily = fontFamily;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on whatever flags holds. For example, flags 4 becomes 5, while flags 1
        // stays 1.
        int spreadBits = PermissionEffects.spreadBits(this.flags | 1);
        LiveMetricCardKt.WeightedMetricItem(this.color, this.spacing, this.fontFamily, composer, spreadBits);
        return SJ.F_2.a;
    }
}
