package weekly.report.components;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

/**
 * Same fields and call as BannerContent. Keep both in step when Banner's parameters change.
 */
public final class BannerRecomposeContent implements iK.o {
    public final h1.k_2 modifier;
    public final boolean selected;
    public final String title;
    public final String message;
    public final int iconRes;
    public final long color;
    public final iK.k_2 onAction;
    public final Function0 onClose;
    public final int changed;
    public final int defaults;

    public BannerRecomposeContent(h1.k_2 modifier, boolean selected, String title, String message, int iconRes, long color, iK.k_2 onAction, Function0 onClose, int changed, int defaults) {
        this.modifier = modifier;
        this.selected = selected;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.color = color;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        // Bit 0 is forced on, e.g. changed 2 gives 3. defaults is passed unchanged and changedArg
        // is never read.
        int flags = PermissionEffects.spreadBits(changed | 1);
        BannerComponents.Banner(modifier, selected, title, message, iconRes, color, onAction, onClose, composer, flags, defaults);
        return SJ.F_2.a;
    }
}
