/*
 * Stores the arguments of ButtonKt.Button: a modifier, an int, a float, a DpValue, a long, a
 * Color, three booleans, a click callback and a String. invoke calls Button again with them.
 */
package app.ui.button;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;
import motion2.DpValue;

public final class ProgressContent2 implements Callback2 {
    public final DpValue $base;
    public final int $context;
    public final Color $error;
    public final boolean $invoke;
    public final String $left;
    public final Function0 $onClick;
    public final boolean $this_ImageContent;
    public final float $top;
    public final long $viewportHeight;
    public final Modifier TransformOrigin;
    public final boolean TranslationX;
    public final int verifyPhone;
    public final int with;
    public final int $maxShort;

    /**
     * Three boolean parameters (z before function0, z2 and z3 after it) map to $invoke,
     * TranslationX and $this_ImageContent in that order. Swapping z2 and z3 compiles and goes
     * unnoticed.
     */
    public ProgressContent2(Modifier modifier, int i, float f, DpValue dp, long j, Color colorValue, boolean z, Function0 function0, boolean z2, boolean z3, String str, int i2, int i3, int i4) {
        this.TransformOrigin = modifier;
        this.$context = i;
        this.$top = f;
        this.$base = dp;
        this.$viewportHeight = j;
        this.$error = colorValue;
        this.$invoke = z;
        this.$onClick = function0;
        this.TranslationX = z2;
        this.$this_ImageContent = z3;
        this.$left = str;
        this.verifyPhone = i2;
        this.with = i3;
        this.$maxShort = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // verifyPhone gets its lowest bit set before updateChangedFlags (8 becomes 9). with passes
        // through updateChangedFlags as is, and $maxShort goes last without conversion.
        ButtonKt.Button(this.TransformOrigin, this.$context, this.$top, this.$base, this.$viewportHeight, this.$error, this.$invoke, this.$onClick, this.TranslationX, this.$this_ImageContent, this.$left, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.verifyPhone | 1), RecomposeScopeImplKt.updateChangedFlags(this.with), this.$maxShort);
        return Unit.INSTANCE;
    }
}
