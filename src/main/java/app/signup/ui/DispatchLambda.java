package app.signup.ui;

import java.util.List;

import app.compose.screens2.GuardianScreenKt;
import app.compose.screens2.GuardianViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.pair.ModifierExtKt;
import app.progress.UnplannedActivityScreenKt;
import app.timer.ui.TimerScreenKt;
import app.timer.ui.TimerSessionViewModel;

/**
 * Mode 0 draws GuardianContent from a GuardianViewModel and a v0.F_2. Mode 1 draws TimerRoute from
 * an ActivityNavigationObserver and a TimerSessionViewModel. Any other mode draws ActivityList
 * from a List and an iK.k_2. Field types must match the mode, or invoke throws ClassCastException.
 */
public final class DispatchLambda implements iK.o {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchLambda(GuardianViewModel guardianViewModel, v0.F_2 state) {
        this.mode = 0;
        this.first = guardianViewModel;
        this.second = state;
    }

    /**
     * General constructor. The mode chosen here selects the branch in invoke and fixes the
     * expected types of both objects.
     */
    public DispatchLambda(Object obj, int defaults, int mode, Object obj2) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        SJ.F_2 unit = SJ.F_2.a;
        switch (this.mode) {
            case 0:
                S0.o composer = (S0.o) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // Only mode 0 consults the flags. When composer.r returns false, it calls
                // composer.H instead of drawing.
                if (composer.r(flags & 1, (flags & 3) != 2)) {
                    GuardianViewModel guardianViewModel = (GuardianViewModel) this.first;
                    GuardianScreenKt.GuardianContent(ModifierExtKt.actionBarPadding(h1.k_2.a_2.a), guardianViewModel, (v0.F_2) this.second, composer, 0);
                } else {
                    composer.H();
                }
                break;
            case 1:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.first;
                TimerSessionViewModel timerSessionViewModel = (TimerSessionViewModel) this.second;
                ((Integer) flagsArg).intValue();
                // Modes 1 and 2 ignore the caller's flags and always pass Bp.h_2.j(1).
                TimerScreenKt.TimerRoute(activityNavigationObserver, timerSessionViewModel, (S0.o) composerArg, Bp.h_2.j(1));
                break;
            default:
                S0.o composer2 = (S0.o) composerArg;
                ((Integer) flagsArg).intValue();
                UnplannedActivityScreenKt.ActivityList((List) this.first, (iK.k_2) this.second, composer2, Bp.h_2.j(1));
                break;
        }
        return unit;
    }
}
