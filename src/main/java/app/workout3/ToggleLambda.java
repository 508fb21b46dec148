/*
 * Replays drawOptionRow with a stored modifier, two booleans, an int, three longs and an action,
 * plus the received Composer and updateChangedFlags(1). The trailing constructor int is discarded,
 * so the mask is the same on each invoke.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function2 {
    public final Modifier modifier;
    public final boolean flag;
    public final boolean style;
    /**
     * options is an int here; it sits between the two booleans and the three longs in
     * drawOptionRow's arguments.
     */
    public final int options;
    public final long firstValue;
    public final long secondValue;
    /**
     * The three longs share a type, so a swap compiles; their order must match drawOptionRow's
     * parameters.
     */
    public final long thirdValue;
    public final Function0 action;

    public ToggleLambda(Modifier modifier, boolean flag, boolean style, int options, long firstValue, long secondValue, long thirdValue, Function0 action, int unused) {
        this.modifier = modifier;
        this.flag = flag;
        this.style = style;
        this.options = options;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionRowComponents.drawOptionRow(this.modifier, this.flag, this.style, this.options, this.firstValue, this.secondValue, this.thirdValue, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
