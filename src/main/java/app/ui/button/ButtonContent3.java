/*
 * Captures every argument of CrossfadeButtonKt.CrossfadeButton plus two int flag words, and
 * repeats that call whenever invoke receives a Composer. The constructor stores the values and
 * invoke reads them back in the same order, so constructor order, field and call position must
 * stay aligned. The Integer passed to invoke is unboxed and ignored. A null or non-Integer value
 * throws there, before anything is drawn.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.material.U_2;
import buttons.ButtonPalette;
import callbacks.Callback2;
import content.ContentLambda;
import kotlin.jvm.functions.Function0;
import layout.PaddingSpec;
import motion2.DpValue;

public final class ButtonContent3 implements Callback2 {
    public final boolean $enabled;
    public final ButtonPalette $iconDescription;
    public final int $maxShort;
    public final Function0 $onClick;
    public final DpValue $onClickLabel;
    public final ContentLambda $removedItems;
    public final TextStyle $resetContent;
    public final PaddingSpec $selected;
    public final U_2 $size;
    public final Modifier $yOffset;
    public final Modifier TransformOrigin;
    public final int releasePress;

    /**
     * modifier and modifier2 are both Modifier and are stored in $yOffset and TransformOrigin in
     * that order. Swapping them compiles and silently trades the two modifiers.
     */
    public ButtonContent3(Modifier modifier, Modifier modifier2, DpValue dp, TextStyle textStyle2, ButtonPalette buttonColors, boolean z, Function0 function0, U_2 buttonSizes, PaddingSpec paddingValues, ContentLambda composableLambda, int i, int i2) {
        this.$yOffset = modifier;
        this.TransformOrigin = modifier2;
        this.$onClickLabel = dp;
        this.$resetContent = textStyle2;
        this.$iconDescription = buttonColors;
        this.$enabled = z;
        this.$onClick = function0;
        this.$size = buttonSizes;
        this.$selected = paddingValues;
        this.$removedItems = composableLambda;
        // $maxShort is the changed-flag word. Before updateChangedFlags, invoke ORs in the lowest
        // bit, so for example 4 becomes 5.
        this.$maxShort = i;
        // releasePress reaches CrossfadeButton as the last argument, unchanged and without
        // updateChangedFlags.
        this.releasePress = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        CrossfadeButtonKt.CrossfadeButton(this.$yOffset, this.TransformOrigin, this.$onClickLabel, this.$resetContent, this.$iconDescription, this.$enabled, this.$onClick, this.$size, this.$selected, this.$removedItems, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$maxShort | 1), this.releasePress);
        return Unit.INSTANCE;
    }
}
