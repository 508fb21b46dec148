/*
 * Re-renders StatusIcon with the captured modifier, optional icon, tint and highlight state,
 * passing the stored changed flags with their lowest bit set. The Integer at invoke time is only
 * type-checked.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SectionLambda implements Function2 {
    public final Modifier modifier;
    public final Integer icon;
    /**
     * Held as a raw long and passed to StatusIcon unchanged.
     */
    public final long tint;
    public final boolean highlighted;
    public final int changed;

    public SectionLambda(Modifier modifier, Integer icon, long tint, boolean highlighted, int changed) {
        this.modifier = modifier;
        this.icon = icon;
        this.tint = tint;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example a stored changed value of 0 becomes 1, and 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StatusIconKt.StatusIcon(this.modifier, this.icon, this.tint, this.highlighted, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
