package app.ui.compose9;

import app.core.Unit;
import function.Function2;
import ui.common.PermissionEffects;
import app.runtime.Composer;
import app.ui.graphics.TextStyle2;
import app.ui.image.PlaceholderSize;
import app.ui.modifier.Modifier2;

/**
 * Replays the ContentSection.Show call with the arguments captured at construction.
 */
public final class TextCallLambda implements Function2 {
    public final Modifier2 modifier;
    public final String text;
    public final TextStyle2 textStyle;
    public final float width;
    public final PlaceholderSize icon;
    public final int changedBits;
    public final int changedBits2;

    public TextCallLambda(Modifier2 modifier, String text, TextStyle2 textStyle, float width, PlaceholderSize icon, int changedBits, int changedBits2) {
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
        // Bit 0 is always set before the captured bits are spread. changedBits2 is passed on
        // unchanged, and the incoming changed value is only cast.
        int flags = PermissionEffects.spreadBits(this.changedBits | 1);
        ContentSection.Show(this.modifier, this.text, this.textStyle, this.width, this.icon, composer, flags, this.changedBits2);
        return Unit.INSTANCE;
    }
}
