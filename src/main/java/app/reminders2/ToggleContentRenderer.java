package app.reminders2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Renders ReminderActionButtons with both enabled flags and the three callbacks. The first
 * argument must be an Composer and the second is never read.
 */
public final class ToggleContentRenderer implements Function2 {
    public final H7.b_2 permissionChecker;
    public final boolean enabledBefore;
    public final boolean enabledAfter;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ToggleContentRenderer(H7.b_2 permissionChecker, boolean enabledBefore, boolean enabledAfter, Function1 onSelect, Function1 onToggle, Function0 onDismiss, int changedFlags) {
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
        Composer composer = (Composer)a;
        // Bit 1 is or'ed into changedFlags before RecomposeScopeImplKt.updateChangedFlags; for example, 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UpdateReminderScreenKt.ReminderActionButtons(this.permissionChecker, this.enabledBefore, this.enabledAfter, this.onSelect, this.onToggle, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
