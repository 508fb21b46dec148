/*
 * Replays a QualityRating call with a stored modifier, count, text, text style, color, list,
 * enabled flag and click function. The first flags argument comes from updateChangedFlags(0x1),
 * and the stored changed field is forwarded last.
 */
package app.compose.widgets;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;


/**
 * Recomposes QualityRating with the captured arguments.
 */
public final class WidgetUpdaterR implements Function2 {

    public final Modifier modifier;

    public final int count;

    public final String text;

    public final TextStyle textStyle;

    public final long color;

    public final List items;

    public final boolean enabled;

    /**
     * Function1 forwarded to QualityRating; invoke does not call it.
     */
    public final Function1 onClick;

    public final int changed;

    /**
     * The changed field is filled from the final parameter, changed2.
     */
    public WidgetUpdaterR(final Modifier mod, final int count, final String text, final TextStyle textStyle, final long color, final List items, final boolean enabled, final Function1 onClick, final int changed, final int changed2) {
        this.modifier = mod;
        this.count = count;
        this.text = text;
        this.textStyle = textStyle;
        this.color = color;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed2;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // With a constant 0x1 input, these flags do not vary between replays; the stored mask
        // travels separately as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        QualityRatingKt.QualityRating(modifier, count, text, textStyle, color, items, enabled, onClick, composer, flags, this.changed);

        return Unit.INSTANCE;
    }
}
