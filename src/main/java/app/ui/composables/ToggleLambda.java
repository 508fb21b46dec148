/*
 * Replays a renderCustomCheckBoxWithLabel call with the captured width, modifier, texts, click
 * handler and enabled state, using the Composer passed to invoke.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function2 {
    public final Modifier holder;
    public final String title;
    public final String subtitle;
    public final float width;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * The int n in second position is dropped; the fields are stored as given.
     */
    public ToggleLambda(final float width, final int n, final Modifier holder, final String title, final String subtitle, final Function0 onClick, final boolean enabled) {
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // A fixed 7 is updated on every invoke rather than any stored flags, and the result sits
        // right after width in the call.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(7);
        CustomCheckBoxKt2.renderCustomCheckBoxWithLabel(this.width, spreadBits, composer, this.holder, this.title, this.subtitle, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
