package app.metrics2;

import ui.common.PermissionEffects;

/**
 * Forwards text, enabled and id to MetricViews.drawLabel. flags goes only through spreadBits, with
 * bit 0 always added.
 */
public final class StringFlagLambda implements iK.o {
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
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).intValue();
        int spreadBits = PermissionEffects.spreadBits(this.flags | 1);
        MetricViews.drawLabel(this.text, this.enabled, this.id, composer, spreadBits);
        return SJ.F_2.a;
    }
}
