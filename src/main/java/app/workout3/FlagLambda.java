/*
 * Replays the toggle composable with a stored boolean and a mask built as
 * updateChangedFlags(changed | 1). For a stored changed of 6, the input to updateChangedFlags is
 * 7.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class FlagLambda implements Function2 {
    public final boolean flag;
    public final int changed;

    public FlagLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ToggleSwitch.toggle(this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
