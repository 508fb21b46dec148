/*
 * Routes one Function2 type to four composable calls that each take two arguments, held as target
 * and extra. Invoke switches on kind, casts both objects to the types its branch needs, and passes
 * the Composer from the first argument with flags from updateChangedFlags(1). Kind values outside
 * 0 to 2 render the app nav host. A target or extra of the wrong type makes the cast throw at
 * invoke time.
 */
package app.ui.compose7;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;





import app.navigation.compose.NavController;

import app.navigation18.ActivityNavigationObserver;

import app.scan.ScanHintKt;
import app.scan.ScanViewModel;

import app.notifications.manage.ManageNotificationsScreenKt;
import app.notifications.manage.ManageNotificationsViewModel;

import app.status.StatusHeaderState;

import navhost.AppNavHostKt;

public final class ComposeRouteLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Parameter order is target, an ignored int, kind, then extra. Swapping the two ints would
     * select the wrong branch.
     */
    public ComposeRouteLambda(Object target, int i, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WeeklyGoalStatusScreenKt.showStatusHeader((StatusHeaderState) this.target, (String) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ScanHintKt.ScanHint((ActivityNavigationObserver) this.target, (ScanViewModel) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ManageNotificationsScreenKt.ManageNotificationsScreen((Modifier) this.target, (ManageNotificationsViewModel) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Covers kind 3 and any other value not matched above.
            default:
                AppNavHostKt.AppNavHost((NavController) this.target, (ActivityNavigationObserver) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
