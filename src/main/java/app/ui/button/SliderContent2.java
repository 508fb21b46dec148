/*
 * Captures the arguments of IconBoxKt.IconBox, including a long, a text style, two floats, an
 * interaction holder, a palette and a callback, and calls IconBox again from invoke with the given
 * Composer.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import app.ui.components.SliderPalette;
import callbacks.Callback2;
import interaction.InteractionHolder;
import kotlin.jvm.functions.Function0;

public final class SliderContent2 implements Callback2 {
    public final InteractionHolder $base;
    public final long $color;
    public final boolean $effects;
    public final float $left;
    public final Function0 $onValueChange;
    public final SliderPalette $right;
    public final TextStyle $x;
    public final float $y;
    public final Modifier TransformOrigin;
    public final int $this_ImageContent;
    public final int $maxShort;

    /**
     * f and f2 are both float and become $left and $y in that order. i is the flag word, and i2 is
     * a second int passed through raw.
     */
    public SliderContent2(Modifier modifier, long j, TextStyle textStyle2, float f, float f2, InteractionHolder interactionSource, SliderPalette sliderColors, Function0 function0, boolean z, int i, int i2) {
        this.TransformOrigin = modifier;
        this.$color = j;
        this.$x = textStyle2;
        this.$left = f;
        this.$y = f2;
        this.$base = interactionSource;
        this.$right = sliderColors;
        this.$onValueChange = function0;
        this.$effects = z;
        this.$this_ImageContent = i;
        this.$maxShort = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $this_ImageContent is ORed with 1 before updateChangedFlags (2 gives 3). $maxShort is
        // appended unchanged after the flags.
        IconBoxKt.IconBox(this.TransformOrigin, this.$color, this.$x, this.$left, this.$y, this.$base, this.$right, this.$onValueChange, this.$effects, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$this_ImageContent | 1), this.$maxShort);
        return Unit.INSTANCE;
    }
}
