/*
 * Replays ShapedBoxes.ShapedBox with a stored width and TextStyle, deriving the change mask from
 * the stored flags.
 */
package shimmer;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SkeletonSpacerLambda implements Function2 {
    public final float width;
    public final TextStyle shape;
    public final int flags;

    public SkeletonSpacerLambda(final float width, final TextStyle shape, final int flags) {
        this.width = width;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // Because the lowest bit is set first, flags 0 and flags 1 both yield
        // updateChangedFlags(1).
        final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ShapedBoxes.ShapedBox(this.width, this.shape, composer2, changed);
        return Unit.INSTANCE;
    }
}
