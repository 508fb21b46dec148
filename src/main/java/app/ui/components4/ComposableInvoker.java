/*
 * Repeats StarRatingKt.StarRatingBody with ten captured values and two change masks. Both masks go
 * through updateChangedFlags on each invoke, but only the first also gets bit 0 set. There is no
 * default mask, so the call ends with the two updated masks.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.animation.AnimationStyle;

public final class ComposableInvoker implements Function2 {
    public final Modifier $modifier;
    public final float $size;
    public final int $textScale;
    public final float $textSize;
    public final int $starCount;
    public final int $filledStars;
    public final long $starColor;
    public final AnimationStyle $animationStyle;
    public final boolean $enabled;
    public final Function1 $onChange;
    public final int $$changed;
    public final int $$changed1;

    /**
     * n4 is stored as $$changed and n5 as $$changed1. The other ten values keep the order in which
     * StarRatingBody receives them.
     */
    public ComposableInvoker(Modifier modifier, float f, int n, float f2, int n2, int n3, long l, AnimationStyle animationStyle, boolean bl, Function1 function1, int n4, int n5) {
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

    public final void invoke(Composer composer, int n) {
        // For example, a stored $$changed of 2 is updated as 3.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second mask gets no OR, so a stored 2 is updated as 2.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        StarRatingKt.StarRatingBody(this.$modifier, this.$size, this.$textScale, this.$textSize, this.$starCount, this.$filledStars, this.$starColor, this.$animationStyle, this.$enabled, this.$onChange, composer, n, n2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Casts the first argument to Composer and unboxes the second as a Number; any other type
        // throws ClassCastException.
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
