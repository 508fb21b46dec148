package app.blur;

import n1.i0_2;

/** Restart lambda that re-invokes TintedBox with the captured arguments. */
public final class ReviewCardContent implements iK.o {

    public final h1.k_2 modifier;
    public final float rating;
    public final float maxRating;
    public final i0_2 contentScale;
    public final long size;
    public final int existingFlags;
    public final int extraFlags;

    public ReviewCardContent(h1.k_2 modifier, float rating, float maxRating,
                      i0_2 contentScale, long size, int existingFlags, int extraFlags) {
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
        // Only existingFlags gets the low bit and the conversion. extraFlags goes to TintedBox
        // unchanged as its last argument.
        int changedBits = Bp.h_2.j(existingFlags | 1);
        // rating and maxRating are both floats, so swapping them still compiles.
        BlurComposablesKt.TintedBox(modifier, rating, maxRating, contentScale, size,
                (S0.o) composer, changedBits, extraFlags);
        return SJ.F_2.a;
    }
}
