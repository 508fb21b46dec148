package app.blur;

import n1.i0_2;

/** Restart lambda that re-invokes BlurredBackground with the captured arguments. */
public final class SpacerContent implements iK.o {

    public final float width;
    public final float height;
    public final long padding;
    public final i0_2 contentScale;
    public final int existingFlags;

    public SpacerContent(float width, float height, long padding,
                  i0_2 contentScale, int existingFlags) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.contentScale = contentScale;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = Bp.h_2.j(existingFlags | 1);
        // width and height are both floats, so swapping them still compiles. Keep the order
        // matching BlurredBackground; the flags are existingFlags with the low bit set.
        BlurComposablesKt.BlurredBackground(width, height, padding, contentScale,
                (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
