package app.reminders2;

import kotlin.jvm.functions.Function0;

/**
 * Renders ReminderActionButtons with both enabled flags and the three callbacks. The first
 * argument must be an S0.o and the second is never read.
 */
public final class ToggleContentRenderer implements iK.o {
    public final H7.b_2 permissionChecker;
    public final boolean enabledBefore;
    public final boolean enabledAfter;
    public final iK.k_2 onSelect;
    public final iK.k_2 onToggle;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ToggleContentRenderer(H7.b_2 permissionChecker, boolean enabledBefore, boolean enabledAfter, iK.k_2 onSelect, iK.k_2 onToggle, Function0 onDismiss, int changedFlags) {
        this.permissionChecker = permissionChecker;
        this.enabledBefore = enabledBefore;
        this.enabledAfter = enabledAfter;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        S0.o composer = (S0.o)a;
        // Bit 1 is or'ed into changedFlags before Bp.h_2.j; for example, 6 becomes 7.
        int changed = Bp.h_2.j(this.changedFlags | 1);
        UpdateReminderScreenKt.ReminderActionButtons(this.permissionChecker, this.enabledBefore, this.enabledAfter, this.onSelect, this.onToggle, this.onDismiss, composer, changed);
        return SJ.F_2.a;
    }
}
