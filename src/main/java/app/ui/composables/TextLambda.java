/*
 * Replays a CheckBoxText call with the captured text, tag, style and letterSpacing, drawing with
 * the Composer given to invoke and returning Unit.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final String tag;
    public final TextStyle style;
    public final long letterSpacing;

    /**
     * The trailing int n is not stored, so it has no effect on the call.
     */
    public TextLambda(final String text, final String tag, final TextStyle style, final long letterSpacing, final int n) {
        this.text = text;
        this.tag = tag;
        this.style = style;
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The change word is always the constant 1 updated, since no flags are kept.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        CustomCheckBoxKt.CheckBoxText(this.text, this.tag, this.style, this.letterSpacing, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
