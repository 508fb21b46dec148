package shimmer;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.talratix.guarda.common.ui.components.shimmereffect.SkeletonListOrientation;

import function.o;
import layout.Modifier2;
import ui.common.PermissionEffects;

/**
 * Replays ShimmerKt.skeletonList. content is passed through as the same object given to the
 * constructor.
 */
public final class SkeletonListLambda implements o {
    public final Modifier2 modifier;
    public final int count;
    public final float height;
    public final SkeletonListOrientation orientation;
    public final o content;
    public final int flags;
    public final int defaultFlags;

    public SkeletonListLambda(
            final Modifier2 modifier,
            final int count,
            final float height,
            final SkeletonListOrientation orientation,
            final o content,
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
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // flags has its low bit forced before spreading (0 gives 1). defaultFlags is passed
        // unspread, after the composer and changed.
        final int changed = PermissionEffects.spreadBits(flags | 1);
        ShimmerKt.skeletonList(
                modifier, count, height, orientation, content, composer2, changed, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
