package app.reminders.nav;

import com.talratix.guarda.desk.ui.terms.OnCallTermsActivity;
import com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment;
import com.talratix.guarda.profile.ui.routines.RoutinesSettingsActivity;
import ui.common.PermissionEffects;
import reminders2.ReminderTime;

/**
 * kind decides how target and the two arguments are read. target must be the type that kind casts
 * to, or a ClassCastException follows.
 */
public final class NavigationCallback implements iK.o {
    public final int kind;
    public final Object target;

    /**
     * Builds kind 0, where p1 and p2 are an hour and a minute as non-null Integers.
     */
    public NavigationCallback(iK.k_2 callback) {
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
                iK.k_2 callback = (iK.k_2) target;
                int hour = ((Integer) p1).intValue();
                int minute = ((Integer) p2).intValue();
                // Both values are wrapped as they arrive, with no range check.
                callback.invoke(new ReminderTime(hour, minute));
                return SJ.F_2.a;
            case 1:
                // Kinds 1, 2 and default all cast p1 to the composer and require p2 to be a
                // non-null Integer.
                MoveDiscoveryFragment moveDiscoveryFragment = (MoveDiscoveryFragment) target;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).intValue();
                moveDiscoveryFragment.Content(composer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
            case 2:
                RoutinesSettingsActivity routinesSettingsActivity = (RoutinesSettingsActivity) target;
                S0.o routinesComposer = (S0.o) p1;
                ((Integer) p2).intValue();
                int stableValue = RoutinesSettingsActivity.stable;
                routinesSettingsActivity.Content(routinesComposer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
            default:
                OnCallTermsActivity onCallTermsActivity = (OnCallTermsActivity) target;
                S0.o termsComposer = (S0.o) p1;
                ((Integer) p2).intValue();
                int defaultFlags = OnCallTermsActivity.DEFAULT_FLAGS;
                onCallTermsActivity.Content(termsComposer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
        }
    }
}
