/*
 * Replays ShimmerKt.shimmer with a stored modifier, enabled flag, width, Dp and TextStyle, using
 * two int masks held alongside them. flags is OR-ed with 1 and converted with updateChangedFlags,
 * while defaultFlags is passed after it unchanged.
 */
package shimmer;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;

public final class SkeletonBoxLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final float width;
    public final Dp brush;
    public final TextStyle shape;
    public final int flags;
    public final int defaultFlags;

    public SkeletonBoxLambda(
            final Modifier modifier,
            final boolean isEnabled,
            final float width,
            final Dp brush,
            final TextStyle shape,
            final int flags,
            final int defaultFlags
    ) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.width = width;
        this.brush = brush;
        this.shape = shape;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // With flags 0 the call receives updateChangedFlags(1); defaultFlags skips this
        // conversion, unlike the defaultFlags in CameraCaptureLambda.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ShimmerKt.shimmer(
                modifier, isEnabled, width, brush, shape, composer2, changed, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
