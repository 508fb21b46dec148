package app.ui.components4;

import app.animation.AnimationStyle;

/**
 * Holds every argument of one StarRatingBody call, so the same call can be repeated later with a
 * new composer.
 */
public final class ComposableInvoker implements iK.o {
    public final h1.k_2 $modifier;
    public final float $size;
    public final int $textScale;
    public final float $textSize;
    public final int $starCount;
    public final int $filledStars;
    public final long $starColor;
    public final AnimationStyle $animationStyle;
    public final boolean $enabled;
    public final iK.k_2 $onChange;
    public final int $$changed;
    public final int $$changed1;

    public ComposableInvoker(h1.k_2 modifier, float f, int n, float f2, int n2, int n3, long l, AnimationStyle animationStyle, boolean bl, iK.k_2 function1, int n4, int n5) {
        this.$modifier = modifier;
        this.$size = f;
        this.$textScale = n;
        this.$textSize = f2;
        this.$starCount = n2;
        this.$filledStars = n3;
        this.$starColor = l;
        this.$animationStyle = animationStyle;
        this.$enabled = bl;
        this.$onChange = function1;
        this.$$changed = n4;
        this.$$changed1 = n5;
    }

    /**
     * The incoming int is never read; the flag words come only from the stored $$changed, with bit
     * 0 set, and from $$changed1.
     */
    public final void invoke(S0.o composer, int n) {
        n = Bp.h_2.j(this.$$changed | 1);
        int n2 = Bp.h_2.j(this.$$changed1);
        StarRatingKt.StarRatingBody(this.$modifier, this.$size, this.$textScale, this.$textSize, this.$starCount, this.$filledStars, this.$starColor, this.$animationStyle, this.$enabled, this.$onChange, composer, n, n2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Casts the first argument to S0.o and unboxes the second as a Number; any other type
        // throws ClassCastException.
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
