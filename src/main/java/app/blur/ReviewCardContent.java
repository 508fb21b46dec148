/*
 * Replays a TintedBox call with a modifier, two floats, a shape and a long captured at
 * construction. invoke derives changed bits from existingFlags and passes extraFlags unchanged as
 * the last argument, after the composer and the bits.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/** Restart lambda that re-invokes TintedBox with the captured arguments. */
public final class ReviewCardContent implements Function2 {

    public final Modifier modifier;
    public final float rating;
    public final float maxRating;
    public final Shape contentScale;
    public final long size;
    public final int existingFlags;
    /**
     * Never combined with the | 1 step; TintedBox receives the stored value exactly.
     */
    public final int extraFlags;

    public ReviewCardContent(Modifier modifier, float rating, float maxRating,
                      Shape contentScale, long size, int existingFlags, int extraFlags) {
        this.modifier = modifier;
        this.rating = rating;
        this.maxRating = maxRating;
        this.contentScale = contentScale;
        this.size = size;
        this.existingFlags = existingFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only existingFlags is updated; with existingFlags 8 the input is 9.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        BlurComposablesKt.TintedBox(modifier, rating, maxRating, contentScale, size,
                (Composer) composer, changedBits, extraFlags);
        return Unit.INSTANCE;
    }
}
