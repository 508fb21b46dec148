/*
 * Replays RoutinesRoute with the captured navigation observer, events list, pregnancy-program flag
 * and view model each time Compose calls it with a Composer.
 */
package routines.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;


import java.util.List;

public final class ListComposable implements Function2 {
    public final ActivityNavigationObserver $navigation;
    public final List $events;
    public final boolean $isPregnancyProgram;
    public final RoutinesViewModel $viewModel;

    public ListComposable(ActivityNavigationObserver activityNavigationObserver, List list, boolean z, RoutinesViewModel routinesViewModel, int i) {
        this.$navigation = activityNavigationObserver;
        // The list is handed on as captured; invoke passes the same instance each time.
        this.$events = list;
        this.$isPregnancyProgram = z;
        this.$viewModel = routinesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The received flags are ignored and the changed value is always updateChangedFlags(1),
        // unlike ComposableCallAdapter, which ors in a stored value.
        RoutinesScreenKt.RoutinesRoute(this.$navigation, this.$events, this.$isPregnancyProgram, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
