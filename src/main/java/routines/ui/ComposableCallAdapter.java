package routines.ui;

import SJ.F_2;

import function.o;

/**
 * Re-invokes RoutinesActions with the captured arguments when called with a composer.
 */
public final class ComposableCallAdapter implements o {
    public final RoutinesUiState $uiState;
    public final o $topBottomBar;
    public final o $bottomBottomBar;
    public final int $changed;

    public ComposableCallAdapter(RoutinesUiState routinesUiState, o function2, o function22, int i) {
        this.$uiState = routinesUiState;
        this.$topBottomBar = function2;
        this.$bottomBottomBar = function22;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        // The captured flags are ORed with 1 before being passed on; for example, 4 becomes 5.
        RoutinesScreenKt.RoutinesActions(this.$uiState, this.$topBottomBar, this.$bottomBottomBar, composer, Bp.h_2.j(this.$changed | 1));
        return F_2.a;
    }
}
