package app.metrics2;

import ui.common.PermissionEffects;

/**
 * Draws one status icon for value. flags reaches drawStatusIcon only through spreadBits.
 */
public final class LongValueLambda implements iK.o {
    public final long value;
    public final int flags;

    public LongValueLambda(long value, int flags) {
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set. For example, 2 becomes 3.
        int spreadBits = PermissionEffects.spreadBits(this.flags | 1);
        MetricViews.drawStatusIcon(this.value, composer, spreadBits);
        return SJ.F_2.a;
    }
}
