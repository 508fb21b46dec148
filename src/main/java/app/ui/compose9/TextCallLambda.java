/*
 * Replays one ContentSection.Show call with the modifier, text, style, width and icon captured at
 * construction, so only that scope is recomposed. Of the two stored flag words, only the first
 * gets bit 0 set and is normalised; the second passes through untouched.
 */
package app.ui.compose9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.image.PlaceholderSize;

public final class TextCallLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;
    public final float width;
    public final PlaceholderSize icon;
    public final int changedBits;
    public final int changedBits2;

    public TextCallLambda(Modifier modifier, String text, TextStyle textStyle, float width, PlaceholderSize icon, int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.width = width;
        this.icon = icon;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ContentSection.Show(this.modifier, this.text, this.textStyle, this.width, this.icon, composer, flags, this.changedBits2);
        return Unit.INSTANCE;
    }
}
