package weekly.report.components;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

/**
 * Captures every Banner argument so the call can be repeated with the same values. changedArg is
 * not used.
 */
public final class BannerContent implements iK.o {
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

    public BannerContent(h1.k_2 modifier, boolean selected, String title, String message, int iconRes, long color, iK.k_2 onAction, Function0 onClose, int changed, int defaults) {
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
        // changed | 1 forces bit 0 on, e.g. 0 becomes 1. defaults goes through untouched.
        int flags = PermissionEffects.spreadBits(changed | 1);
        BannerComponents.Banner(modifier, selected, title, message, iconRes, color, onAction, onClose, composer, flags, defaults);
        return SJ.F_2.a;
    }
}
