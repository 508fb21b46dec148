/*
 * Packs a label, enabled state and click callback for NotifyMeComposablesKt.ReminderToggleRow into
 * a Function2 that takes a Composer and an Integer and returns Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class ReminderToggleRowLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;

    /**
     * Unlike most sibling lambdas, the flags argument is kept and feeds the composer flags.
     */
    public ReminderToggleRowLambda(String label, boolean enabled, Function1 onClick, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored flags are ORed with 1 first; for example flags 0 gives 1 and flags 4 gives 5.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NotifyMeComposablesKt.ReminderToggleRow(this.label, this.enabled, this.onClick, composer, bits);
        return Unit.INSTANCE;
    }
}
