/*
 * Packs the three strings and confirm callback for NotifyMeComposablesKt.ReminderButtonRow into a
 * Function2. invoke takes a Composer and an Integer whose value is ignored, and returns Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ReminderButtonRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String message;
    public final Function0 onConfirm;

    /**
     * changedFlags is discarded, and onConfirm is only handed on, not invoked.
     */
    public ReminderButtonRowLambda(String title, String subtitle, String message, Function0 onConfirm, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The composer flags are always the constant 7 passed through updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(7);
        NotifyMeComposablesKt.ReminderButtonRow(this.title, this.subtitle, this.message, this.onConfirm, composer, bits);
        return Unit.INSTANCE;
    }
}
