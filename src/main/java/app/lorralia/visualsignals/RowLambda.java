/*
 * Replays LorraLiaVisualSignalsAnimationsKt.growActionCircle with captured sizes, elevation and
 * two one-argument lambdas.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



/**
 * There is no content slot: only the leading and trailing lambdas are forwarded, and neither is
 * called here.
 */
public final class RowLambda implements Function2 {
    public final float width;
    public final float height;
    public final long elevation;
    public final float padding;
    public final float radius;
    public final Function1 leading;
    public final Function1 trailing;
    /**
     * Changed mask of the original call, ORed with 1 before use.
     */
    public final int flags;
    public RowLambda(float width, float height, long elevation, float padding, float radius, Function1 leading, Function1 trailing, int flags) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.padding = padding;
        this.radius = radius;
        this.leading = leading;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed only, so a null value throws NullPointerException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        float width = this.width;
        float height = this.height;
        long elevation = this.elevation;
        float radius = this.radius;
        float padding = this.padding;
        Function1 leading = this.leading;
        Function1 trailing = this.trailing;
        // For example, flags 6 becomes 7, which adds the force bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
       // Padding is passed before radius, following the constructor order rather than the order
       // the locals are read in.
       LorraLiaVisualSignalsAnimationsKt.growActionCircle(width, height, elevation, padding, radius, leading, trailing, composer, changed);
        return Unit.INSTANCE;
    }
}
