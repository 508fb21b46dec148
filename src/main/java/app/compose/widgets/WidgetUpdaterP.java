/*
 * Replays a TogglesSection call with a stored modifier, count, list, two booleans, two floats, a
 * long and a content function. invoke builds its first flags argument from updateChangedFlags(0x1)
 * alone and passes the stored changed field as the last argument.
 */
package app.compose.widgets;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.util.List;


/**
 * Recomposes TogglesSection with the captured arguments.
 */
public final class WidgetUpdaterP implements Function2 {

    public final Modifier modifier;

    public final int count;

    public final List items;

    public final boolean enabled;

    public final boolean checked;

    public final float spacing;

    public final float padding;

    /**
     * Passed between padding and content.
     */
    public final long duration;

    /**
     * Composable content forwarded to TogglesSection; invoke never calls it directly.
     */
    public final Function2 content;

    /**
     * Taken from the constructor's last parameter and forwarded as TogglesSection's final argument
     * without normalization.
     */
    public final int changed;

    public WidgetUpdaterP(final Modifier modifier, final int count, final List items, final boolean enabled, final boolean checked, final float spacing, final float padding, final long duration, final Function2 content, final int duration1, final int changed) {
        this.modifier = modifier;
        this.count = count;
        this.items = items;
        this.enabled = enabled;
        this.checked = checked;
        this.spacing = spacing;
        this.padding = padding;
        this.duration = duration;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // The input is the constant 0x1, so this flags argument is the same on every replay,
        // whatever the original call's mask was.
        int flags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        TogglesSectionKt.TogglesSection(modifier, count, items, enabled, checked, spacing, padding, duration, content, composer, flags, changed);
        return Unit.INSTANCE;
    }
}
