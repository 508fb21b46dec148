/*
 * Composes HelperText with the stored text and color, or skips to the group end when shouldExecute
 * returns false.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextBodyContent implements Function2 {
    public final String text;
    public final long color;

    public TextBodyContent(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        if (!composer.shouldExecute((((Integer)changed).intValue() & 3) != 2, 1 & ((Integer)changed).intValue())) {
            composer.skipToGroupEnd();
        } else {
            // HelperText gets a flag word of 0 rather than anything derived from changed.
            TextFieldComposables.HelperText(text, color, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
