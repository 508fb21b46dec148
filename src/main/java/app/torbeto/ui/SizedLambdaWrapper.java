package app.torbeto.ui;

import ui.common.PermissionEffects;

public final class SizedLambdaWrapper implements iK.o {

    public final float size;
    public final boolean selected;
    public final String subtitle;

    /**
     * Parameter order differs from field order: flags sits between size and subtitle and is not
     * stored.
     */
    public SizedLambdaWrapper(float size, int flags, String subtitle, boolean selected) {
        this.size = size;
        this.selected = selected;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();

        // DescriptionText takes size, changed, composer, subtitle and selected, in that order.
        AgentInfoKt.DescriptionText(
                this.size, PermissionEffects.spreadBits(1),
                composer, this.subtitle, this.selected);

        return SJ.F_2.a;
    }
}
