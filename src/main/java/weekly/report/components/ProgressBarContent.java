package weekly.report.components;

import ui.common.PermissionEffects;

import progress.ProgressItem;

public final class ProgressBarContent implements iK.o {
    public final h1.k_2 modifier;
    public final ProgressItem item;
    public final long color;
    public final float progress;
    public final iK.k_2 onValueChange;
    public final int changed;

    public ProgressBarContent(h1.k_2 modifier, ProgressItem item, long color, float progress, iK.k_2 onValueChange, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.color = color;
        this.progress = progress;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // changed | 1 sets the low bit, e.g. 0 becomes 1. progress is passed as given, with no
        // clamping in this class.
        int flags = PermissionEffects.spreadBits(changed | 1);
        ProgressComponents.ProgressBar(modifier, item, color, progress, onValueChange, composer, flags);
        return SJ.F_2.a;
    }
}
