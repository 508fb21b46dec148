/*
 * Composable content lambda that draws a shimmer placeholder of the stored size, using the default
 * rounded corner shape.
 */
package app.ui.badge2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.corner.RoundedCornerShapes;

import motion2.Dp;

import shimmer.ShimmerKt;




public final class SpacerContent implements Function2 {
    public final float size;

    public SpacerContent(final float size) {
        super();
        this.size = size;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer obj = (Composer) composerObject;
        final int intValue = (int) changedObject;
        if(obj.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // The same size feeds both the raw float argument and a new Dp wrapper, and the
            // remaining arguments and masks are fixed constants. When shouldExecute declines,
            // skipToGroupEnd runs instead.
            final float size = this.size;
            ShimmerKt.shimmer(null, false, size, new Dp(size), RoundedCornerShapes.defaultShape, obj, 0x0, 0x3);
        }
        else{
            obj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
