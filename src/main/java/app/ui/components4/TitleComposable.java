package app.ui.components4;

import appbar.AppBarKt;
import font.FontWeight;
import modifier.Modifier2;
import results.Unit;
import runtime.Composer;

import function.Function2;

/**
 * Keeps the arguments for one TextBlock call; the two styles go in title-then-body order.
 */
public final class TitleComposable implements Function2 {
    public final FontWeight fontWeight;
    public final androidx.compose.ui.text.S_2 titleStyle;
    public final androidx.compose.ui.text.S_2 bodyStyle;
    public final Modifier2 modifier;
    public final String text;
    public final int number;

    /**
     * The last int argument is not kept; the call below always passes a fixed flag value of 1.
     */
    public TitleComposable(Modifier2 modifier2, int i2, String str, androidx.compose.ui.text.S_2 titleStyle, androidx.compose.ui.text.S_2 bodyStyle, FontWeight fontWeight, int i3) {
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
        TextBlockKt.TextBlock(this.modifier, this.number, this.text, this.titleStyle, this.bodyStyle, this.fontWeight, composer, AppBarKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
