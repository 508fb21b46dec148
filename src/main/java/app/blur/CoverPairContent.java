package app.blur;

import android.graphics.Bitmap;

import n1.i0_2;

/** Restart lambda that re-invokes BlurredOverlay with the captured arguments. */
public final class CoverPairContent implements iK.o {

    public final Bitmap frontBitmap;
    public final i0_2 contentScale;
    public final iK.k_2 onClick;
    public final long duration;
    public final Bitmap backBitmap;
    public final androidx.compose.ui.layout.j_2 layoutCoordinates;
    public final int existingFlags;

    public CoverPairContent(Bitmap frontBitmap, i0_2 contentScale,
                     iK.k_2 onClick, long duration, Bitmap backBitmap,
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
        // The low bit is always set. For example, existingFlags 2 becomes 3 before conversion.
        int changedBits = Bp.h_2.j(existingFlags | 1);
        // frontBitmap and backBitmap share a type, so swapping them compiles without error. Keep
        // the argument order matching BlurredOverlay.
        BlurComposablesKt.BlurredOverlay(frontBitmap, contentScale, onClick, duration,
                backBitmap, layoutCoordinates, (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
