/*
 * Replays toggleSection with a stored modifier, a boolean and two longs, plus the received
 * Composer and updateChangedFlags(1). The constructor's trailing int is dropped.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class SurfaceLambda implements Function2 {
    /**
     * style holds the Modifier and is passed first. firstValue and secondValue keep their order as
     * the two long arguments, and swapping them would still compile.
     */
    public final Modifier style;
    public final boolean flag;
    public final long firstValue;
    public final long secondValue;

    public SurfaceLambda(Modifier style, boolean flag, long firstValue, long secondValue, int unused) {
        this.style = style;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SegmentComponents.toggleSection(this.style, this.flag, this.firstValue, this.secondValue, composer, flags);
        return Unit.INSTANCE;
    }
}
