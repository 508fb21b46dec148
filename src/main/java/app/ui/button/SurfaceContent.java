/*
 * Holds two modifiers, a String, an int, two booleans, eight longs and a click callback for
 * AnimatedButtonKt.AnimatedButton, and repeats that call on invoke with the Composer supplied.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;

public final class SurfaceContent implements Callback2 {
    public final long $baseAlpha;
    public final long $baseSeed;
    public final Modifier $containerColor;
    public final long $input;
    public final long $op;
    public final long $state;
    public final long $this_ImageContent;
    public final Modifier TransformOrigin;
    public final boolean TranslationX;
    public final long TranslationY;
    public final String getOffsetHit;
    public final boolean sizeWithSkins;
    public final int $maxShort;
    public final long verifyPhone;
    public final int with;
    public final Function0 $onClick;

    /**
     * The eight long parameters j to j8 are stored in fields whose names do not follow their
     * order, but invoke reads them back as j, j2 and so on up to j8. A swap between any two of
     * them, or between modifier and modifier2, compiles and silently changes the output.
     */
    public SurfaceContent(Modifier modifier, Modifier modifier2, String str, int i, boolean z, boolean z2, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, Function0 function0, int i2) {
        this.TransformOrigin = modifier;
        this.$containerColor = modifier2;
        this.getOffsetHit = str;
        this.with = i;
        this.sizeWithSkins = z;
        this.TranslationX = z2;
        this.$this_ImageContent = j;
        this.verifyPhone = j2;
        this.$op = j3;
        this.$baseSeed = j4;
        this.TranslationY = j5;
        this.$input = j6;
        this.$baseAlpha = j7;
        this.$state = j8;
        this.$onClick = function0;
        this.$maxShort = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only i2, held in $maxShort, is a flag word. It is ORed with 1 before updateChangedFlags,
        // while with is an ordinary argument.
        AnimatedButtonKt.AnimatedButton(this.TransformOrigin, this.$containerColor, this.getOffsetHit, this.with, this.sizeWithSkins, this.TranslationX, this.$this_ImageContent, this.verifyPhone, this.$op, this.$baseSeed, this.TranslationY, this.$input, this.$baseAlpha, this.$state, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$maxShort | 1));
        return Unit.INSTANCE;
    }
}
