/*
 * Replays a BlurredBackground call with two floats, a long and a shape captured at construction.
 * invoke forwards them in constructor order, then the composer and changed bits derived from
 * existingFlags with the lowest bit set.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/** Restart lambda that re-invokes BlurredBackground with the captured arguments. */
public final class SpacerContent implements Function2 {

    public final float width;
    public final float height;
    public final long padding;
    public final Shape contentScale;
    public final int existingFlags;

    public SpacerContent(float width, float height, long padding,
                  Shape contentScale, int existingFlags) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.contentScale = contentScale;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // With existingFlags 0 the update receives 1; with 2 it receives 3.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        BlurComposablesKt.BlurredBackground(width, height, padding, contentScale,
                (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
