/*
 * Packs the arguments of ReminderNavGraph.ReminderNavHost into a Function2. invoke casts the first
 * argument to Composer, ignores the Integer's value, forwards the stored item, observer, flags and
 * action, and returns Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import i5.J_2;
import kotlin.jvm.functions.Function0;
import app.navigation18.ActivityNavigationObserver;

public final class ReminderNavHostLambda implements Function2 {
    public final J_2 dashboardItem;
    public final ActivityNavigationObserver state;
    public final int flags;
    public final Function0 onAction;

    /**
     * The parameter order differs from the field and call order: flags comes first and onAction
     * before state. changedFlags is not kept.
     */
    public ReminderNavHostLambda(int flags, int changedFlags, J_2 dashboardItem, Function0 onAction, ActivityNavigationObserver state) {
        this.dashboardItem = dashboardItem;
        this.state = state;
        this.flags = flags;
        this.onAction = onAction;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The composer flags are always updateChangedFlags(1); the stored flags go to
        // ReminderNavHost as a plain argument.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        ReminderNavGraph.ReminderNavHost(this.dashboardItem, this.state, this.flags, this.onAction, composer, bits);
        return Unit.INSTANCE;
    }
}
