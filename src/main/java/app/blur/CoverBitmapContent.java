package app.blur;

import android.graphics.Bitmap;

import n1.i0_2;

/** Restart lambda that re-invokes BlurredImage with the captured arguments. */
public final class CoverBitmapContent implements iK.o {

    public final Bitmap bitmap;
    public final float elevation;
    public final androidx.compose.ui.layout.j_2 layoutCoordinates;
    public final i0_2 contentScale;
    public final long backgroundColor;
    public final long tint;
    public final float cornerRadius;
    public final int existingFlags;

    public CoverBitmapContent(Bitmap bitmap, float elevation, androidx.compose.ui.layout.j_2 layoutCoordinates,
                       i0_2 contentScale, long backgroundColor, long tint,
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
        // The low bit is always set. For example, existingFlags 0 gives 1.
        int changedBits = Bp.h_2.j(existingFlags | 1);
        // backgroundColor and tint are both longs, and elevation and cornerRadius are both floats.
        // Swapping either pair still compiles, so keep the order matching BlurredImage.
        BlurComposablesKt.BlurredImage(bitmap, elevation, layoutCoordinates,
                contentScale, backgroundColor, tint, cornerRadius,
                (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
