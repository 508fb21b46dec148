/*
 * Replays a showTickLabel call with a stored flag, boxed value and list when invoked with a
 * Composer; the Integer second argument is unboxed, but its value is discarded.
 */
package app.compose.widgets;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


import java.util.List;

// Recomposes showTickLabel with the captured arguments.
public final class WidgetUpdaterI implements Function2 {

    public final boolean checked;

    public final Integer value;

    public final List items;

    public final int changed;

    public WidgetUpdaterI(final boolean checked, final Integer value, final List items, final int changed) {
        this.checked = checked;
        this.value = value;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final var composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For a stored mask of 0x6, updateChangedFlags receives 0x7.
        final var changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        SliderKt.showTickLabel(checked, value, items, composer, changed);
        return Unit.INSTANCE;
    }
}
