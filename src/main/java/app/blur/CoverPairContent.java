/*
 * Replays a BlurredOverlay call with two bitmaps, a shape, a callback, a duration and a layout
 * value captured at construction. invoke keeps the constructor's order when forwarding, then
 * appends the composer and the changed bits derived from existingFlags.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;


/** Restart lambda that re-invokes BlurredOverlay with the captured arguments. */
public final class CoverPairContent implements Function2 {

    public final Bitmap frontBitmap;
    public final Shape contentScale;
    public final Function1 onClick;
    public final long duration;
    /**
     * frontBitmap and backBitmap share a type, so swapping them in either the constructor call or
     * the BlurredOverlay call still compiles; the positions must match.
     */
    public final Bitmap backBitmap;
    public final androidx.compose.ui.layout.j_2 layoutCoordinates;
    public final int existingFlags;

    public CoverPairContent(Bitmap frontBitmap, Shape contentScale,
                     Function1 onClick, long duration, Bitmap backBitmap,
                     androidx.compose.ui.layout.j_2 layoutCoordinates, int existingFlags) {
        this.frontBitmap = frontBitmap;
        this.contentScale = contentScale;
        this.onClick = onClick;
        this.duration = duration;
        this.backBitmap = backBitmap;
        this.layoutCoordinates = layoutCoordinates;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Sets bit 0 of existingFlags before the update.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        BlurComposablesKt.BlurredOverlay(frontBitmap, contentScale, onClick, duration,
                backBitmap, layoutCoordinates, (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
