/*
 * Captures the arguments of TextButtonKt.TextButton and repeats the call on invoke, passing the
 * given Composer and two flag words.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;

public final class DialogContent implements Callback2 {
    public final float $containerColor;
    public final String $enabled;
    public final Function0 $invoke;
    public final Function0 $onClick;
    public final Modifier $yOffset;
    public final String TransformOrigin;
    public final boolean TranslationX;
    public final int $maxShort;
    public final int releasePress;

    /**
     * str and str2 are both Strings, and function0 and function02 are both Function0. They land in
     * TransformOrigin/$enabled and $invoke/$onClick and reach TextButton in that order, so
     * swapping either pair compiles but changes the output.
     */
    public DialogContent(Modifier modifier, String str, boolean z, String str2, float f, Function0 function0, Function0 function02, int i, int i2) {
        this.$yOffset = modifier;
        this.TransformOrigin = str;
        this.TranslationX = z;
        this.$enabled = str2;
        this.$containerColor = f;
        this.$invoke = function0;
        this.$onClick = function02;
        this.$maxShort = i;
        this.releasePress = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only $maxShort has its lowest bit set before updateChangedFlags. releasePress is
        // converted without it.
        TextButtonKt.TextButton(this.$yOffset, this.TransformOrigin, this.TranslationX, this.$enabled, this.$containerColor, this.$invoke, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$maxShort | 1), RecomposeScopeImplKt.updateChangedFlags(this.releasePress));
        return Unit.INSTANCE;
    }
}
