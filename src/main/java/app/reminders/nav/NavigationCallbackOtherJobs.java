package app.reminders.nav;

// The kinds R8 merged into NavigationCallback besides the time picker's (kind 0), moved out
// unchanged: the Move discovery, routines settings and on-call terms screens' content. Those screens
// are not built. This file is not on the build list.

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.desk.ui.terms.OnCallTermsActivity;
import com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment;
import com.talratix.guarda.profile.ui.routines.RoutinesSettingsActivity;
import reminders2.ReminderTime;

final class NavigationCallbackOtherJobs {
    public final int kind;
    public final Object target;

    NavigationCallbackOtherJobs(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object p1, Object p2) {
        Object target = this.target;
        switch (this.kind) {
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
