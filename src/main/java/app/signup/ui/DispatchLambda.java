/*
 * Packs three unrelated composable bodies into one Function2: mode selects the branch in invoke,
 * and the two Object fields are cast to whatever that branch needs. The two-argument constructor
 * fixes mode 0, while the four-argument one accepts any mode, so callers choose the branch. Only
 * mode 0 consults the incoming flags to decide between drawing and skipping the group; the other
 * branches call their screen on every invoke.
 */
package app.signup.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.compose.screens2.GuardianScreenKt;
import app.compose.screens2.GuardianViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.pair.ModifierExtKt;
import app.progress.UnplannedActivityScreenKt;
import app.timer.ui.TimerScreenKt;
import app.timer.ui.TimerSessionViewModel;

/**
 * Mode 0 draws GuardianContent from a GuardianViewModel and a LazyListState. Mode 1 draws TimerRoute from
 * an ActivityNavigationObserver and a TimerSessionViewModel. Any other mode draws ActivityList
 * from a List and an Function1. Field types must match the mode, or invoke throws ClassCastException.
 */
public final class DispatchLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchLambda(GuardianViewModel guardianViewModel, LazyListState state) {
        this.mode = 0;
        this.first = guardianViewModel;
        this.second = state;
    }

    /**
     * defaults is not stored. Example: mode 1 expects first to be an ActivityNavigationObserver
     * and second a TimerSessionViewModel, while mode 7 reaches the default branch.
     */
    public DispatchLambda(Object obj, int defaults, int mode, Object obj2) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // With flags 2 the test (2 & 3) != 2 is false, so the composer may skip
                // GuardianContent and the else branch ends the group; any other low-bit value
                // passes true.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    GuardianViewModel guardianViewModel = (GuardianViewModel) this.first;
                    GuardianScreenKt.GuardianContent(ModifierExtKt.actionBarPadding(Modifier.Companion), guardianViewModel, (LazyListState) this.second, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.first;
                TimerSessionViewModel timerSessionViewModel = (TimerSessionViewModel) this.second;
                ((Integer) flagsArg).intValue();
                // Modes 1 and 2 ignore the caller's flags and always pass RecomposeScopeImplKt.updateChangedFlags(1).
                TimerScreenKt.TimerRoute(activityNavigationObserver, timerSessionViewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                UnplannedActivityScreenKt.ActivityList((List) this.first, (Function1) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // The shared Unit is returned from every branch, so callers cannot tell which screen ran.
        return unit;
    }
}
