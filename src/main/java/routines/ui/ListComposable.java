package routines.ui;

import app.navigation18.ActivityNavigationObserver;

import SJ.F_2;

import java.util.List;

/**
 * Holds the four arguments of RoutinesRoute and calls it again with the composer passed in; obj2
 * is ignored.
 */
public final class ListComposable implements iK.o {
    public final ActivityNavigationObserver $navigation;
    public final List $events;
    public final boolean $isPregnancyProgram;
    public final RoutinesViewModel $viewModel;

    public ListComposable(ActivityNavigationObserver activityNavigationObserver, List list, boolean z, RoutinesViewModel routinesViewModel, int i) {
        this.$navigation = activityNavigationObserver;
        this.$events = list;
        this.$isPregnancyProgram = z;
        this.$viewModel = routinesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        // The changed value always comes from the constant 1, whatever flags the caller passes.
        RoutinesScreenKt.RoutinesRoute(this.$navigation, this.$events, this.$isPregnancyProgram, this.$viewModel, composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
