/*
 * Holds a modifier, two long values, a text style, a string and two floats, and passes them in
 * that order with the composer to TextComponents.StyledText when invoked.
 */
package app.text;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.ui.text.TextStyle;




public final class TextStyleLambda implements Function2 {
    public final Modifier modifier;
    public final long startOffset;
    public final long endOffset;
    public final TextStyle textStyle;
    public final String text;
    public final float fontSize;
    public final float lineHeight;

    public TextStyleLambda(Modifier modifier, long j, long j2, TextStyle textStyle, String str, float f, float f2, int i) {
        this.modifier = modifier;
        this.startOffset = j;
        this.endOffset = j2;
        this.textStyle = textStyle;
        this.text = str;
        this.fontSize = f;
        this.lineHeight = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is the constant 7 for every call, whatever the caller passes; the boxed
        // second argument is unboxed and discarded.
        int s = RecomposeScopeImplKt.updateChangedFlags(7);
        TextComponents.StyledText(this.modifier, this.startOffset, this.endOffset, this.textStyle, this.text, this.fontSize, this.lineHeight, composer, s);
        return Unit.INSTANCE;
    }
}
