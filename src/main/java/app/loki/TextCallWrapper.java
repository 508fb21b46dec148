/*
 * Captures the arguments of a LokiTextMessageCard call, including the text, line limits, font size
 * and click callback, and replays that call when invoked with a ComposeContext.
 */
package app.loki;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.ComposeContext;

import function.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import material.ComponentColors;
import material.ComponentStyle;

import modifiers.UiModifier;

import results.UnitValue;


public final class TextCallWrapper implements TwoArgFunction {
    public final float fontSize;
    public final UiModifier modifier;
    public final int maxLines;
    public final String text;
    public final ComponentColors colors;
    public final int style;
    public final ComponentStyle textStyle;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final int minLines;
    public final boolean enabled;

    /**
     * Parameters map in order: i to maxLines, i2 to minLines, i3 to style, i4 to changedFlags and
     * i5 to defaultFlags. Swapping integer arguments at a call site therefore compiles but changes
     * behaviour.
     */
    public TextCallWrapper(UiModifier modifier2, boolean z, String str, int i, int i2, int i3, float f, ComponentColors componentColors, ComponentStyle componentStyle, Function0 function0, int i4, int i5) {
        this.modifier = modifier2;
        this.enabled = z;
        this.text = str;
        this.maxLines = i;
        this.minLines = i2;
        this.style = i3;
        this.fontSize = f;
        this.colors = componentColors;
        this.textStyle = componentStyle;
        this.onClick = function0;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Here changedFlags gets bit 0 set and goes after the composer, and defaultFlags is passed
        // unchanged last. This is the reverse of the pairing the other wrappers use for these
        // field names.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LokiTextMessageCardKt.LokiTextMessageCard(this.modifier, this.enabled, this.text, this.maxLines, this.minLines, this.style, this.fontSize, this.colors, this.textStyle, this.onClick, composer, iSpreadBits, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
