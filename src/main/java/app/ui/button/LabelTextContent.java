/*
 * Captures a modifier, a String, a styled text, two Integers, two font weights, a boolean, a text
 * style, a long and two ints for IconTextKt.LabeledChip, then repeats that call from invoke with
 * the Composer it receives.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.b_2;
import callbacks.Callback2;
import typography.FontWeightSpec;

public final class LabelTextContent implements Callback2 {
    public final TextStyle $textStyle;
    public final int $containerColor;
    public final FontWeightSpec $effects;
    public final FontWeightSpec $hasSkins;
    public final boolean $hasStarted;
    public final int $isPortrait;
    public final Integer $maxLines;
    public final Integer $minLines;
    public final b_2 $style;
    public final String $text;
    public final long $tint;
    public final Modifier $yOffset;

    /**
     * Same-typed pairs sit side by side: num and num2, fontWeight and fontWeight2, i and i2. Each
     * pair keeps its order through the fields into LabeledChip, so swapping one compiles without
     * error.
     */
    public LabelTextContent(Modifier modifier, String str, b_2 annotatedText, Integer num, Integer num2, FontWeightSpec fontWeight, FontWeightSpec fontWeight2, boolean z, TextStyle textLayoutParams, long j, int i, int i2, int i3) {
        this.$yOffset = modifier;
        this.$text = str;
        this.$style = annotatedText;
        this.$minLines = num;
        this.$maxLines = num2;
        this.$effects = fontWeight;
        this.$hasSkins = fontWeight2;
        this.$hasStarted = z;
        this.$textStyle = textLayoutParams;
        this.$tint = j;
        this.$containerColor = i;
        this.$isPortrait = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $containerColor and $isPortrait are ordinary arguments here, placed before the Composer.
        // The changed flags are the constant 1.
        IconTextKt.LabeledChip(this.$yOffset, this.$text, this.$style, this.$minLines, this.$maxLines, this.$effects, this.$hasSkins, this.$hasStarted, this.$textStyle, this.$tint, this.$containerColor, this.$isPortrait, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
