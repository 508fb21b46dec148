/*
 * Replays a Placeholder call with the stored text and font size; the constructor's middle int is
 * discarded and the flags always start from 1.
 */
package app.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes Placeholder with the captured text and size. */
public final class TextLabelContent implements Function2 {

    public final String text;
    public final float fontSize;

    public TextLabelContent(String text, int unused, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Placeholder takes fontSize, flags, composer and text, so text and size are the other way
        // round from the constructor.
        ChatComponentsKt.Placeholder(fontSize, changedBits, (Composer) composer, text);
        return Unit.INSTANCE;
    }
}
