/*
 * Replays ShimmerKt.skeletonList with a stored modifier, count, height, orientation and Function2
 * content each time it is invoked with a Composer. Like SkeletonBoxLambda it keeps two masks:
 * flags gets its lowest bit set and goes through updateChangedFlags, while defaultFlags is
 * forwarded raw as the last argument.
 */
package shimmer;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.talratix.guarda.common.ui.components.shimmereffect.SkeletonListOrientation;


public final class SkeletonListLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final float height;
    public final SkeletonListOrientation orientation;
    /**
     * Nested composable content, handed to skeletonList as is; this class neither calls nor wraps
     * it.
     */
    public final Function2 content;
    public final int flags;
    public final int defaultFlags;

    public SkeletonListLambda(
            final Modifier modifier,
            final int count,
            final float height,
            final SkeletonListOrientation orientation,
            final Function2 content,
            final int flags,
            final int defaultFlags
    ) {
        this.modifier = modifier;
        this.count = count;
        this.height = height;
        this.orientation = orientation;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // Throws for a non-Composer or for a null or non-Integer second argument; that number is
        // ignored.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ShimmerKt.skeletonList(
                modifier, count, height, orientation, content, composer2, changed, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
