package weekly.report.components;

import ui.common.PermissionEffects;

import java.util.ArrayList;

public final class ChartColumnContent implements iK.o {
    public final h1.k_2 modifier;
    public final float value;
    public final boolean highlighted;
    public final ArrayList entries;
    public final h1.g_2 alignment;
    public final int changed;

    public ChartColumnContent(h1.k_2 modifier, float value, boolean highlighted, ArrayList entries, h1.g_2 alignment, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.highlighted = highlighted;
        this.entries = entries;
        this.alignment = alignment;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // The low bit is forced on, e.g. changed 4 gives 5. value and entries reach ChartColumn
        // unchecked, and changedArg is ignored.
        int flags = PermissionEffects.spreadBits(changed | 1);
        ChartComponents.ChartColumn(modifier, value, highlighted, entries, alignment, composer, flags);
        return SJ.F_2.a;
    }
}
