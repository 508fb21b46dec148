/*
 * Holds the modifier, UI state and two callbacks of LowTouchActivitiesScreen so Compose can redraw
 * the screen with the same inputs when it restarts the call.
 */
package move.unplanned.lowtouch;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;



import kotlin.jvm.functions.Function0;


public final class ScreenContentLambda implements Function2 {

    public final Function0 onBackClick;
    public final Modifier modifier;
    public final LowTouchActivitiesUiState state;
    public final Function1 onItemClick;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed mask is built from the constant 1 rather than from a stored field.
        LowTouchActivitiesScreenKt.LowTouchActivitiesScreen(this.modifier, this.state, this.onBackClick, this.onItemClick, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * function1 becomes onItemClick and is passed last, after onBackClick.
     */
    public ScreenContentLambda(Modifier modifier, LowTouchActivitiesUiState lowTouchActivitiesUiState, Function0 onBackClick, Function1 function1, int i) {
        this.modifier = modifier;
        this.state = lowTouchActivitiesUiState;
        this.onBackClick = onBackClick;
        this.onItemClick = function1;
    }
}
