/*
 * Runs AnimatedLabel with the captured label, style and color unless shouldExecute returns false,
 * in which case skipToGroupEnd is called instead.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextLabelContent implements Function2 {
    public final String label;
    public final TextStyle style;
    public final long color;


    /**
     * Takes color first and label last, so callers must pass arguments in that order even though
     * the fields are declared with label first.
     */
    public TextLabelContent(long color, TextStyle style, String label) {
        this.label = label;
        this.style = style;
        this.color = color;

    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        if (!composer.shouldExecute((((Integer)changed).intValue() & 3) != 2, 1 & ((Integer)changed).intValue())) {
            composer.skipToGroupEnd();
        } else {
            TextFieldComposables.AnimatedLabel(label, style, color, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
