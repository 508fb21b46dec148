/*
 * Runs IconTextKt.TextWithContent again, with a stored text, two Integers, a long, a text style,
 * two floats and nested Callback2 content, using the Composer passed to invoke.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import callbacks.Callback2;

public final class LabelContent implements Callback2 {
    public final long $color;
    public final Callback2 $content;
    public final float $endPadding;
    public final Integer $halfHeight;
    public final Integer $maxHeight;
    public final float $startPadding;
    public final String $text;
    public final TextStyle $textStyle;

    /**
     * num and num2 are both Integer, and f and f2 are both float. The first of each pair becomes
     * $halfHeight or $startPadding, so swapping them compiles and silently exchanges the values.
     */
    public LabelContent(String str, Integer num, Integer num2, long j, TextStyle textLayoutParams, float f, float f2, Callback2 function2, int i) {
        this.$text = str;
        this.$halfHeight = num;
        this.$maxHeight = num2;
        this.$color = j;
        this.$textStyle = textLayoutParams;
        this.$startPadding = f;
        this.$endPadding = f2;
        this.$content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The flag word is the constant 1, independent of any constructor argument.
        IconTextKt.TextWithContent(this.$text, this.$halfHeight, this.$maxHeight, this.$color, this.$textStyle, this.$startPadding, this.$endPadding, this.$content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
