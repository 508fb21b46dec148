package app.metrics2;

import ui.common.PermissionEffects;

/**
 * Replays the seven captured values into LiveMetricCardKt.MetricProgressBars in constructor order.
 * The final constructor int is not kept.
 */
public final class ThreeFieldLambda implements iK.o {
    public final int index;
    public final SJ.t_2 first;
    public final int count;
    public final SJ.t_2 second;
    public final int offset;
    public final SJ.t_2 third;
    public final boolean visible;

    public ThreeFieldLambda(int index, SJ.t_2 first, int count, SJ.t_2 second, int offset, SJ.t_2 third, boolean visible, int unused) {
        this.index = index;
        this.first = first;
        this.count = count;
        this.second = second;
        this.offset = offset;
        this.third = third;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // Always passes spreadBits(1), so no stored value affects it.
        int spreadBits = PermissionEffects.spreadBits(1);
        LiveMetricCardKt.MetricProgressBars(this.index, this.first, this.count, this.second, this.offset, this.third, this.visible, composer, spreadBits);
        return SJ.F_2.a;
    }
}
