package app.metrics2;

import ui.common.PermissionEffects;

/**
 * Forwards id, title, subtitle and timeout to MetricLabelValue unchanged on every invoke. The
 * trailing int argument is dropped.
 */
public final class LongTextLambda implements iK.o {
    public final long id;
    public final String title;
    public final String subtitle;
    public final long timeout;

    public LongTextLambda(long id, String title, String subtitle, long timeout, int unused) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int spreadBits = PermissionEffects.spreadBits(1);
        LiveMetricCardKt.MetricLabelValue(this.id, this.title, this.subtitle, this.timeout, composer, spreadBits);
        return SJ.F_2.a;
    }
}
