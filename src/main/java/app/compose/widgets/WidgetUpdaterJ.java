/*
 * Replays a showLabel call for a stored text and style integer, rebuilding the change flags from
 * the stored mask on each invocation.
 */
package app.compose.widgets;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


// Recomposes showLabel with the captured arguments.
public final class WidgetUpdaterJ implements Function2 {

    public final String text;

    public final int style;

    public final int changed;

    public WidgetUpdaterJ(final String text, final int style, final int changed) {
        this.text = text;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final var composer = (Composer) p1;
        ((Integer) p2).getClass();
        final var changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        // showLabel takes style and flags before the composer and the text last, which differs
        // from the field order.
        SliderKt.showLabel(style, changed, composer, text);
        return Unit.INSTANCE;
    }
}
