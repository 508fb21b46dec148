/*
 * Replays LorraLiaVisualSignalsAnimationsKt.shakeActionCircle with a captured size and
 * two-argument content lambda.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class SpacedContentLambda implements Function2 {
    public final float size;
    /**
     * content is forwarded only; it is never called here.
     */
    public final Function2 content;
    public final int flags;
    public SpacedContentLambda(float size, Function2 content, int flags) {
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed and discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        float size = this.size;
        Function2 content = this.content;
        // For example, flags 8 becomes 9, which adds the force bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LorraLiaVisualSignalsAnimationsKt.shakeActionCircle(size, content, composer, changed);
        return Unit.INSTANCE;
    }
}
