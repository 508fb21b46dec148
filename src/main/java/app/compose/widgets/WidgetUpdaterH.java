/*
 * Replays a showIndicator call with two booleans, a min and a max Integer and a list, each held in
 * a final field from construction. invoke reads the Composer from its first argument, requires an
 * Integer second argument, and rebuilds the change flags from the stored mask.
 */
package app.compose.widgets;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


import java.util.List;

// Recomposes showIndicator with the captured arguments.
public final class WidgetUpdaterH implements Function2 {

    public final boolean checked;

    public final Integer min;

    public final Integer max;

    public final List items;

    public final boolean enabled;

    public final int changed;

    /**
     * The constructor takes changed first and the two booleans last, while the fields and
     * showIndicator put checked first and enabled after the list.
     */
    public WidgetUpdaterH(final int changed, final Integer min, final Integer max, final List items, final boolean checked, final boolean enabled) {
        this.checked = checked;
        this.min = min;
        this.max = max;
        this.items = items;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final var composer = (Composer) p1;
        ((Integer) p2).getClass();
        final var changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        // Argument order follows showIndicator: checked, min, max, items, enabled, then the
        // composer and the flags.
        SliderKt.showIndicator(checked, min, max, items, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
