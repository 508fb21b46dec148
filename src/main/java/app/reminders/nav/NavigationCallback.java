package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reminders2.ReminderTime;

/**
 * kind decides how target and the two arguments are read. target must be the type that kind casts
 * to, or a ClassCastException follows.
 */
public final class NavigationCallback implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Builds kind 0, where p1 and p2 are an hour and a minute as non-null Integers.
     */
    public NavigationCallback(Function1 callback) {
        this.kind = 0;
        this.target = callback;
    }

    /**
     * changedFlags is dropped. The kinds other than 0 wait in NavigationCallbackOtherJobs.
     */
    public NavigationCallback(int changedFlags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function1 callback = (Function1) target;
                int hour = ((Integer) p1).intValue();
                int minute = ((Integer) p2).intValue();
                // Both values are wrapped as they arrive, with no range check.
                callback.invoke(new ReminderTime(hour, minute));
                return Unit.INSTANCE;
            // Kinds 1, 2 and the others (the Move discovery, routines settings and on-call terms
            // screens' content) wait in NavigationCallbackOtherJobs: those screens are not built.
            default:
                return Unit.INSTANCE;
        }
    }
}
