/*
 * Replays a RoutinesActions call with the captured state, bars and changed value when Compose
 * invokes it with a Composer; the flags in obj2 are not read.
 */
package routines.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class ComposableCallAdapter implements Function2 {
    public final RoutinesUiState $uiState;
    public final Function2 $topBottomBar;
    public final Function2 $bottomBottomBar;
    public final int $changed;

    public ComposableCallAdapter(RoutinesUiState routinesUiState, Function2 function2, Function2 function22, int i) {
        this.$uiState = routinesUiState;
        this.$topBottomBar = function2;
        this.$bottomBottomBar = function22;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is or-ed into the stored value before normalizing, so a stored 4 is passed on as
        // updateChangedFlags(5).
        RoutinesScreenKt.RoutinesActions(this.$uiState, this.$topBottomBar, this.$bottomBottomBar, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
