package weekly.report.components;

import ui.common.PermissionEffects;

import reportdata.ChartEntry;

public final class ChartItemContent implements iK.o {
    public final h1.k_2 modifier;
    public final ChartEntry entry;
    public final float width;
    public final float height;

    /**
     * The last argument is discarded. invoke always builds flags from 1, so no caller bits reach
     * ChartItem.
     */
    public ChartItemContent(h1.k_2 modifier, ChartEntry entry, float width, float height, int unused) {
        this.modifier = modifier;
        this.entry = entry;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        int flags = PermissionEffects.spreadBits(1);
        ChartComponents.ChartItem(modifier, entry, width, height, composer, flags);
        return SJ.F_2.a;
    }
}
