package weekly.report.components;

import ui.common.PermissionEffects;

import progress.ProgressItem;

public final class ProgressIndicatorContent implements iK.o {
    public final h1.k_2 modifier;
    public final boolean active;
    public final int current;
    public final int total;
    public final ProgressItem item;
    public final int changed;

    public ProgressIndicatorContent(h1.k_2 modifier, boolean active, int current, int total, ProgressItem item, int changed) {
        this.modifier = modifier;
        this.active = active;
        this.current = current;
        this.total = total;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // Bit 0 is forced on, e.g. changed 2 gives 3. current and total are passed unchecked, so
        // no range check happens here.
        int flags = PermissionEffects.spreadBits(changed | 1);
        ProgressComponents.ProgressIndicator(modifier, active, current, total, item, composer, flags);
        return SJ.F_2.a;
    }
}
