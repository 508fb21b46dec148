package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.desk.ui.terms.OnCallTermsActivity;
import com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment;
import com.talratix.guarda.profile.ui.routines.RoutinesSettingsActivity;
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
     * changedFlags is dropped. Any kind other than 0, 1 or 2 falls into the OnCallTermsActivity
     * branch.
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
            case 1:
                // Kinds 1, 2 and default all cast p1 to the composer and require p2 to be a
                // non-null Integer.
                MoveDiscoveryFragment moveDiscoveryFragment = (MoveDiscoveryFragment) target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                moveDiscoveryFragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                RoutinesSettingsActivity routinesSettingsActivity = (RoutinesSettingsActivity) target;
                Composer routinesComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int stableValue = RoutinesSettingsActivity.stable;
                routinesSettingsActivity.Content(routinesComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                OnCallTermsActivity onCallTermsActivity = (OnCallTermsActivity) target;
                Composer termsComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int defaultFlags = OnCallTermsActivity.DEFAULT_FLAGS;
                onCallTermsActivity.Content(termsComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
