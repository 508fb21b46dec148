/*
 * Replays a BlurredImage call with the bitmap, sizes, shape, colours and corner radius captured
 * when the call first ran. invoke derives changed bits from existingFlags and passes the seven
 * stored values in constructor order, followed by the composer and the bits.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;


/** Restart lambda that re-invokes BlurredImage with the captured arguments. */
public final class CoverBitmapContent implements Function2 {

    public final Bitmap bitmap;
    public final float elevation;
    public final androidx.compose.ui.layout.j_2 layoutCoordinates;
    public final Shape contentScale;
    /**
     * backgroundColor and tint are held as long values and forwarded to BlurredImage without any
     * conversion.
     */
    public final long backgroundColor;
    public final long tint;
    public final float cornerRadius;
    public final int existingFlags;

    public CoverBitmapContent(Bitmap bitmap, float elevation, androidx.compose.ui.layout.j_2 layoutCoordinates,
                       Shape contentScale, long backgroundColor, long tint,
                       float cornerRadius, int existingFlags) {
        this.bitmap = bitmap;
        this.elevation = elevation;
        this.layoutCoordinates = layoutCoordinates;
        this.contentScale = contentScale;
        this.backgroundColor = backgroundColor;
        this.tint = tint;
        this.cornerRadius = cornerRadius;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // existingFlags | 1 sets the lowest bit; for example a stored 6 becomes 7 before
        // updateChangedFlags derives the bits for this re-invocation.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        BlurComposablesKt.BlurredImage(bitmap, elevation, layoutCoordinates,
                contentScale, backgroundColor, tint, cornerRadius,
                (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
