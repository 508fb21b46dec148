package shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import layout.Modifier2;
import function.o;
import text.TextStyle2;
import ui.common.PermissionEffects;

/**
 * Replays ShimmerKt.shimmer with the captured arguments and two flag words.
 */
public final class SkeletonBoxLambda implements o {
    public final Modifier2 modifier;
    public final boolean isEnabled;
    public final float width;
    public final Dp brush;
    public final TextStyle2 shape;
    public final int flags;
    public final int defaultFlags;

    public SkeletonBoxLambda(
            final Modifier2 modifier,
            final boolean isEnabled,
            final float width,
            final Dp brush,
            final TextStyle2 shape,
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
        // Only flags is spread, with its low bit forced (flags 2 gives 3). defaultFlags goes to
        // the call exactly as stored.
        final int changed = PermissionEffects.spreadBits(flags | 1);
        ShimmerKt.shimmer(
                modifier, isEnabled, width, brush, shape, composer2, changed, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
