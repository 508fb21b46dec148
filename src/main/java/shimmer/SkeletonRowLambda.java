/*
 * Replays ShapedBoxes.ShapedBoxRows with a stored count, Integer width array, spacing, TextStyle
 * and corner radius, plus the Composer it is invoked with.
 */
package shimmer;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SkeletonRowLambda implements Function2 {
    public final int count;
    /**
     * The array reference is kept, not copied, so edits to its elements show up at the next
     * invoke.
     */
    public final Integer[] widths;
    public final float spacing;
    public final TextStyle shape;
    public final float cornerRadius;

    public SkeletonRowLambda(
            final int count,
            final Integer[] widths,
            final float spacing,
            final TextStyle shape,
            final float cornerRadius,
            final int defaultsSlot
    ) {
        this.count = count;
        this.widths = widths;
        this.spacing = spacing;
        this.shape = shape;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // The mask is updateChangedFlags(7), where 7 has its three lowest bits set. It is the same
        // on every call and does not depend on any constructor argument.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        ShapedBoxes.ShapedBoxRows(
                this.count, this.widths, this.spacing, this.shape, this.cornerRadius, composer2,
                changed
        );
        return Unit.INSTANCE;
    }
}
