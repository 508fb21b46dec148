/*
 * Keeps a modifier, an int, a string, two text styles and a FontWeight, and replays
 * TextBlockKt.TextBlock with them on the Composer passed to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import font.FontWeight;


public final class TitleComposable implements Function2 {
    public final FontWeight fontWeight;
    /**
     * titleStyle and bodyStyle share a type and are forwarded in that order, so the constructor
     * order decides which style goes where.
     */
    public final TextStyle titleStyle;
    public final TextStyle bodyStyle;
    public final Modifier modifier;
    public final String text;
    public final int number;

    public TitleComposable(Modifier modifier2, int i2, String str, TextStyle titleStyle, TextStyle bodyStyle, FontWeight fontWeight, int i3) {
        this.modifier = modifier2;
        this.number = i2;
        this.text = str;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.fontWeight = fontWeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are fixed at updateChangedFlags(1); no stored field feeds them.
        TextBlockKt.TextBlock(this.modifier, this.number, this.text, this.titleStyle, this.bodyStyle, this.fontWeight, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
