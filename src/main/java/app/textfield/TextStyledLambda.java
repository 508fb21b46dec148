/*
 * Replays TextFieldComposables.AnimatedLabel with the captured text, TextStyle and long color when
 * invoked with a Composer, returning Unit.
 */
package app.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class TextStyledLambda implements Function2 {
    public final String text;
    public final TextStyle style;
    public final long color;

    public TextStyledLambda(String text, TextStyle style,
            long color, int changed) {
        this.text = text;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // The changed word is derived from the constant 1 alone; none of the stored values take
        // part in it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TextFieldComposables.AnimatedLabel(this.text, this.style, this.color, composer, changed);
        return Unit.INSTANCE;
    }
}
