package feedback;

import h1.Modifier2;

import SJ.F_2;

import ui.common.PermissionEffects;

import function.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments for one BannerKt.Banner call. Unlike most blocks here, it keeps both changed
 * and flags.
 */
public final class SheetContentBlock implements o {
    public final Modifier2 modifier;
    public final boolean expanded;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final k_2 content;
    public final int changed;
    public final int flags;

    public SheetContentBlock(final Modifier2 modifier, final boolean expanded, final boolean enabled, final Function0 onDismiss, final Function0 onConfirm, final k_2 content, final int changed, final int flags) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // changed is passed with bit 0 forced on. For example, 0x6 becomes 0x7. flags is passed
        // through unchanged. changedArg itself is ignored.
        BannerKt.Banner(this.modifier, this.expanded, this.enabled, this.onDismiss, this.onConfirm, this.content, composer, PermissionEffects.spreadBits(this.changed | 0x1), this.flags);
        return F_2.a;
    }
}
