/*
 * Captures all forty-five ordinary arguments of IconTextKt.ActionButton plus seven int values, and
 * on invoke repeats the call with the Composer it receives. The constructor writes each parameter
 * to one field, and invoke reads those fields back in exactly the constructor order, so the
 * mapping to keep straight is position, not field name. The Integer passed to invoke is unboxed
 * and dropped; a null or non-Integer value throws there.
 */
package app.ui.button;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.b_2;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;
import layout.PaddingSpec;
import motion2.DpValue;
import typography.FontWeightSpec;
import uikit.Alignment2;

public final class TextFieldContent2 implements Callback2 {
    /**
     * Field names do not match what is stored. For instance, $capitalization holds an
     * Alignment2.Vertical and $colorsFocused holds a FontWeightSpec, so check the constructor
     * assignment before using a field.
     */
    public final Alignment2.Vertical $capitalization;
    public final FontWeightSpec $colorsFocused;
    public final FontWeightSpec $colorsUnfocused;
    public final long $containerColor;
    public final TextStyle $effects;
    public final boolean $enabled;
    public final boolean $expanded;
    public final float $fontSize;
    public final DpValue $height;
    public final float $iconSize;
    public final boolean $isPassword;
    public final String $label;
    public final TextStyle $labelStyle;
    public final Callback2 $leadingContent;
    public final Integer $maxLines;
    public final int $maxShort;
    public final TextStyle $placeholderStyle;
    public final Function0 $onClick;
    public final PaddingSpec $options;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final long $tintError;
    public final long $tintFocused;
    public final long $tintPlaceholder;
    public final Callback2 $trailingContent;
    public final boolean $visible;
    public final float $weight;
    public final Color $widthIn;
    public final Modifier $yOffset;
    public final b_2 EffectsDispatcher;
    public final Integer RelativeLayout;
    public final float Rotation;
    public final int ScaleX;
    public final int ScaleY;
    public final String TransformOrigin;
    public final boolean TranslationX;
    public final boolean TranslationY;
    public final Integer alpha;
    public final Integer animateContentSize;
    public final String clip;
    public final int clipShape;
    public final long color;
    public final long context;
    public final long cursorColor;
    public final float padding;
    public final int releasePress;
    public final int scale;
    public final int setBounds;
    public final int setup;
    public final int values;
    public final Integer withAlpha;
    public final Integer withScale;

    /**
     * Many neighbours share a type: j to j3 and j4 to j7 are longs, num2 and num3 are Integers,
     * fontWeight and fontWeight2 are FontWeightSpecs, z3 to z6 are booleans, num5 and num6 are
     * Integers, and function2 and function22 are Callback2. Swapping any of these compiles and
     * silently changes the rendered result.
     */
    public TextFieldContent2(Modifier modifier, String str, float f, boolean z, Integer num, String str2, b_2 annotatedText, Integer num2, Integer num3, String str3, Integer num4, FontWeightSpec fontWeight, FontWeightSpec fontWeight2, long j, long j2, long j3, TextStyle textStyle2, float f2, float f3, boolean z2, Alignment2.Vertical vertical, TextStyle textLayoutParams, long j4, long j5, long j6, long j7, TextStyle textLayoutParams2, float f4, Color colorValue, DpValue dp, float f5, Integer num5, Integer num6, boolean z3, boolean z4, boolean z5, boolean z6, int i, int i2, PaddingSpec paddingValues, boolean z7, Callback2 function2, Callback2 function22, boolean z8, Function0 function0, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        this.$yOffset = modifier;
        this.TransformOrigin = str;
        this.Rotation = f;
        this.TranslationY = z;
        this.RelativeLayout = num;
        this.$label = str2;
        this.EffectsDispatcher = annotatedText;
        this.withAlpha = num2;
        this.alpha = num3;
        this.clip = str3;
        this.withScale = num4;
        this.$colorsFocused = fontWeight;
        this.$colorsUnfocused = fontWeight2;
        this.$containerColor = j;
        this.$tintFocused = j2;
        this.color = j3;
        // textStyle2, textLayoutParams and textLayoutParams2 are three TextStyle parameters in
        // separate positions, kept in $effects, $labelStyle and $placeholderStyle.
        this.$effects = textStyle2;
        this.$fontSize = f2;
        this.$weight = f3;
        this.$isPassword = z2;
        this.$capitalization = vertical;
        this.$labelStyle = textLayoutParams;
        this.$tintError = j4;
        this.cursorColor = j5;
        this.context = j6;
        this.$tintPlaceholder = j7;
        this.$placeholderStyle = textLayoutParams2;
        this.$iconSize = f4;
        this.$widthIn = colorValue;
        this.$height = dp;
        this.padding = f5;
        this.animateContentSize = num5;
        this.$maxLines = num6;
        this.$visible = z3;
        this.$expanded = z4;
        this.$enabled = z5;
        this.TranslationX = z6;
        this.setBounds = i;
        this.setup = i2;
        this.$options = paddingValues;
        this.$singleLine = z7;
        // function2 is stored as $trailingContent and function22 as $leadingContent, and
        // ActionButton receives them in that order, trailing first.
        this.$trailingContent = function2;
        this.$leadingContent = function22;
        this.$readOnly = z8;
        this.$onClick = function0;
        // i3 to i7 become $maxShort, releasePress, ScaleX, ScaleY and scale. These five go through
        // updateChangedFlags in invoke.
        this.$maxShort = i3;
        this.releasePress = i4;
        this.ScaleX = i5;
        this.ScaleY = i6;
        this.scale = i7;
        // values and clipShape, taken from i8 and i9, are the last two call arguments and are
        // passed without conversion.
        this.values = i8;
        this.clipShape = i9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Five flag words follow the Composer: first $maxShort | 1 (0 becomes 1), then
        // releasePress, ScaleX, ScaleY and scale, each converted as is. values and clipShape close
        // the call. Adding or removing an ActionButton parameter means adding or removing a field,
        // a constructor parameter and a call argument at the same position.
        IconTextKt.ActionButton(this.$yOffset, this.TransformOrigin, this.Rotation, this.TranslationY, this.RelativeLayout, this.$label, this.EffectsDispatcher, this.withAlpha, this.alpha, this.clip, this.withScale, this.$colorsFocused, this.$colorsUnfocused, this.$containerColor, this.$tintFocused, this.color, this.$effects, this.$fontSize, this.$weight, this.$isPassword, this.$capitalization, this.$labelStyle, this.$tintError, this.cursorColor, this.context, this.$tintPlaceholder, this.$placeholderStyle, this.$iconSize, this.$widthIn, this.$height, this.padding, this.animateContentSize, this.$maxLines, this.$visible, this.$expanded, this.$enabled, this.TranslationX, this.setBounds, this.setup, this.$options, this.$singleLine, this.$trailingContent, this.$leadingContent, this.$readOnly, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$maxShort | 1), RecomposeScopeImplKt.updateChangedFlags(this.releasePress), RecomposeScopeImplKt.updateChangedFlags(this.ScaleX), RecomposeScopeImplKt.updateChangedFlags(this.ScaleY), RecomposeScopeImplKt.updateChangedFlags(this.scale), this.values, this.clipShape);
        return Unit.INSTANCE;
    }
}
