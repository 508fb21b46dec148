/*
 * Replays workoutActionButton with two captured actions and a boolean on invoke. The changed mask
 * is always updateChangedFlags(7), because the constructor's leading int is not stored.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DualActionLambda implements Function2 {
    public final Function0 action;
    public final Function0 onConfirm;
    public final boolean style;

    public DualActionLambda(int unused, Function0 action, Function0 onConfirm, boolean style) {
        this.action = action;
        this.onConfirm = onConfirm;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // workoutActionButton takes the flags and composer before the two actions and the boolean.
        WorkoutComposables.workoutActionButton(RecomposeScopeImplKt.updateChangedFlags(7), composer, this.action, this.onConfirm, this.style);
        return Unit.INSTANCE;
    }
}
