/*
 * Captures the arguments of a renderCustomCheckBox call and replays them with the Composer that
 * invoke receives. The second argument is discarded and Unit is returned.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ClickableLambda implements Function2 {
    public final Modifier holder;
    public final float width;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameter order differs from the field order; flags comes second here and is stored for
     * invoke.
     */
    public ClickableLambda(final float width, final int flags, final Modifier holder, final String title, final String subtitle, final Function0 onClick, final boolean enabled) {
        this.holder = holder;
        this.width = width;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, and the result is passed right
        // after width rather than after the composer.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        CustomCheckBoxKt2.renderCustomCheckBox(this.width, spreadBits, composer, this.holder, this.title, this.subtitle, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
