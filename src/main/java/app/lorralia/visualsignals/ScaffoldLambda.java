/*
 * Replays LorraLiaVisualSignalsAnimationsKt.animateCircle with ten captured values, the composer,
 * a forced changed mask and a second int passed through untouched.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class ScaffoldLambda implements Function2 {
    public final float width;
    public final float height;
    /**
     * elevation is a float here, while padding and margin are longs; the field types must stay in
     * step with the callee's parameter positions.
     */
    public final float elevation;
    public final long padding;
    public final long margin;
    public final float leading;
    public final float trailing;
    /**
     * topBar and bottomBar take one argument and content takes two; all three are only forwarded.
     */
    public final Function1 topBar;
    public final Function1 bottomBar;
    public final Function2 content;
    /**
     * flags is ORed with 1 before use; extraFlags is passed last, unmodified, after the composer
     * and changed mask.
     */
    public final int flags;
    public final int extraFlags;

    public ScaffoldLambda(float width, float height, float elevation, long padding, long margin, float leading, float trailing, Function1 topBar, Function1 bottomBar, Function2 content, int flags, int extraFlags) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.padding = padding;
        this.margin = margin;
        this.leading = leading;
        this.trailing = trailing;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the runtime's changed int in p2 is unboxed and then not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        float width = this.width;
        float height = this.height;
        float elevation = this.elevation;
        long padding = this.padding;
        long margin = this.margin;
        float trailing = this.trailing;
        Function1 topBar = this.topBar;
        Function1 bottomBar = this.bottomBar;
        Function2 content = this.content;
        // For example, flags 2 becomes 3, setting the force bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // leading is read straight from the field instead of a local, so the value is the same as
        // if it had been copied first.
        LorraLiaVisualSignalsAnimationsKt.animateCircle(width, height, elevation, padding, margin, this.leading, trailing, topBar, bottomBar, content, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
