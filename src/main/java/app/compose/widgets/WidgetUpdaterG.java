/*
 * Replays a SliderKt.showBackdrop call with a stored flag, boxed Integer value and color, deriving
 * new flags from the stored change mask each time it is invoked with a Composer.
 */
package app.compose.widgets;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


// Recomposes showBackdrop with the captured arguments.
public final class WidgetUpdaterG implements Function2 {

    public final boolean enabled;

    public final Integer value;

    public final long color;

    public final int changed;

    public WidgetUpdaterG(final boolean enabled, final Integer value, final long color, final int changed) {
        this.enabled = enabled;
        this.value = value;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final var composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The local changed shadows the field, so the field is read through this.changed to make
        // the stored mask, not the result, the input.
        final var changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        SliderKt.showBackdrop(enabled, value, color, composer, changed);
        return Unit.INSTANCE;
    }
}
