/*
 * Holds the arguments of one HealthConnectSetupScreenKt.HealthConnectPanel call and repeats that
 * call with the given composer each time it is invoked. The changed word is derived from the
 * stored notifications value.
 */
package app.ui8;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.functions.Function0;



public final class DialogStateLambda implements Function2 {

    public final boolean collapsed;
    public final boolean expanded;
    /**
     * Boxed, so unlike the other fields it can hold null, and it is forwarded as is.
     */
    public final Integer count;
    public final int position;
    public final boolean selected;
    public final Function0 onSelect;
    public final Function0 onToggle;
    /**
     * Not passed to the panel as an argument; it is used only to build the panel's changed word.
     */
    public final int notifications;

    public DialogStateLambda(
            boolean collapsed,
            boolean expanded,
            Integer count,
            int position,
            boolean selected,
            Function0 onSelect,
            Function0 onToggle,
            int notifications) {
        this.collapsed = collapsed;
        this.expanded = expanded;
        this.count = count;
        this.position = position;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.notifications = notifications;
    }

    @Override
    public final Object invoke(Object compose, Object flags) {
        // The flags passed to invoke are only unboxed and play no part in the call.
        Composer composer = (Composer) compose;
        ((Integer) flags).intValue();
        boolean collapsed = this.collapsed;
        boolean expanded = this.expanded;
        Integer count = this.count;
        int position = this.position;
        boolean selected = this.selected;
        Function0<Unit> onSelect = this.onSelect;
        Function0<Unit> onToggle = this.onToggle;
        // Sets the lowest bit before updateChangedFlags. A stored 6 becomes 7, and an odd value is
        // left as it is.
        int notifications = this.notifications | 1;
        HealthConnectSetupScreenKt.HealthConnectPanel(collapsed, expanded, count, position, selected, onSelect, onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(notifications));
        return Unit.INSTANCE;
    }
}
