package weekly.report.components;

import ui.common.PermissionEffects;

import java.util.List;

public final class ChartRowContent implements iK.o {
    public final h1.k_2 modifier;
    public final List entries;
    public final boolean highlighted;
    public final float minValue;
    public final float maxValue;
    public final int changed;

    public ChartRowContent(h1.k_2 modifier, List entries, boolean highlighted, float minValue, float maxValue, int changed) {
        this.modifier = modifier;
        this.entries = entries;
        this.highlighted = highlighted;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // changed | 1 sets the low bit before spreadBits, e.g. 8 becomes 9. minValue and maxValue
        // are passed as given, with no ordering check.
        int flags = PermissionEffects.spreadBits(changed | 1);
        ChartComponents.ChartRow(modifier, entries, highlighted, minValue, maxValue, composer, flags);
        return SJ.F_2.a;
    }
}
