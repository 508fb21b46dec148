package app.reminders.nav;

import ui.common.PermissionEffects;

public final class ReminderToggleRowLambda implements iK.o {
    public final String label;
    public final boolean enabled;
    public final iK.k_2 onClick;
    public final int flags;

    /**
     * Unlike most sibling lambdas, the last argument is stored and reused rather than discarded.
     */
    public ReminderToggleRowLambda(String label, boolean enabled, iK.k_2 onClick, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        // OR-ing with 1 guarantees the low bit is set, whatever the stored flags.
        int bits = PermissionEffects.spreadBits(this.flags | 1);
        NotifyMeComposablesKt.ReminderToggleRow(this.label, this.enabled, this.onClick, composer, bits);
        return SJ.F_2.a;
    }
}
