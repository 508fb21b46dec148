/*
 * Wraps a call to LorraLiaVisualSignalsAnimationsKt.holdActionCircle as a Compose Function2, so
 * the composable can be run again later with the exact arguments captured at construction.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



/**
 * Every argument is held in a final field, so each invoke forwards the same values and only the
 * composer differs between calls.
 */
public final class BoxLambda implements Function2 {
    public final float width;
    public final float height;
    public final long elevation;
    public final float padding;
    public final float radius;
    public final Function1 leading;
    public final Function1 trailing;
    public final Function2 content;
    /**
     * Compose changed mask captured from the original call; invoke ORs it with 1 before forwarding
     * it.
     */
    public final int flags;

    public BoxLambda(float width, float height, long elevation, float padding, float radius, Function1 leading, Function1 trailing, Function2 content, int flags) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.padding = padding;
        this.radius = radius;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is the boxed changed int from the runtime, which is unboxed
        // but not used, and a null p2 throws NullPointerException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        float width = this.width;
        float height = this.height;
        long elevation = this.elevation;
        float radius = this.radius;
        float padding = this.padding;
        Function1 leading = this.leading;
        Function1 trailing = this.trailing;
        // Setting bit 0 turns on the force flag in Compose's changed mask; for example, flags 6
        // becomes 7 before updateChangedFlags adjusts it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments follow the constructor order (padding before radius), not the order the locals
        // above are read in.
        LorraLiaVisualSignalsAnimationsKt.holdActionCircle(width, height, elevation, padding, radius, leading, trailing, content, composer, changed);
        return Unit.INSTANCE;
    }
}
