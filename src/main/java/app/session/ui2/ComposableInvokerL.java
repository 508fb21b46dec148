package app.session.ui2;

import exercise.results.UpcomingSessionDetails;
import kotlin.jvm.functions.Function0;
import t0.s0_2;

/**
 * Holds the arguments of ExerciseSetsList. Its seven values are forwarded in constructor order,
 * followed by composer and flags.
 */
public final class ComposableInvokerL implements iK.o {
    public final boolean $enabled;
    public final s0_2 $uiState;
    public final UpcomingSessionDetails $viewState;
    public final Function0 $onAddSet;
    public final v0.F_2 $updatedSetIndex;
    public final boolean $swipeEnabled;
    public final Function0 $onRemoveSet;
    public final int $$changed;

    public ComposableInvokerL(boolean enabled, s0_2 uiState, UpcomingSessionDetails viewState, Function0 onAddSet, v0.F_2 updatedSetIndex, boolean swipeEnabled, Function0 onRemoveSet, int changed) {
        this.$enabled = enabled;
        this.$uiState = uiState;
        this.$viewState = viewState;
        this.$onAddSet = onAddSet;
        this.$updatedSetIndex = updatedSetIndex;
        this.$swipeEnabled = swipeEnabled;
        this.$onRemoveSet = onRemoveSet;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Flags come from the captured changed value with bit 0 set. For example, 4 becomes 5.
        int flags = Bp.h_2.j(this.$$changed | 1);
        // Both callbacks are passed through without being invoked here.
        ExerciseSessionContent.ExerciseSetsList(this.$enabled, this.$uiState, this.$viewState, this.$onAddSet, this.$updatedSetIndex, this.$swipeEnabled, this.$onRemoveSet, composer, flags);
        return SJ.F_2.a;
    }
}
