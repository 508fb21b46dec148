/*
 * Replays a ScheduleSlotsKt.SlotList call with one item list, the click and long-click callbacks,
 * the enabled flag and the caller's changed flags. All of these are fixed when the object is built
 * and forwarded as they are each time Compose invokes it.
 */
package calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.booking.slot.AvailableSlot;

import function.Function1;
import function.Function3;

import java.util.List;



/**
 * Composable lambda that re-invokes ScheduleSlotsKt.SlotList
 * with the captured arguments.
 */
public final class ActionsListContent implements Function2 {

    public final Modifier modifier;
    public final AvailableSlot uiState;
    public final List items;
    public final Function1 onItemClick;
    public final Function3 onLongClick;
    public final boolean enabled;
    /**
     * Changed flags from the original call, reused except for the lowest bit that invoke adds.
     */
    public final int changedBits;

    public ActionsListContent(
            Modifier modifier,
            AvailableSlot uiState,
            List items,
            Function1 onItemClick,
            Function3 onLongClick,
            boolean enabled,
            int changedBits) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // For example, changedBits 4 becomes 5 here. The lowest bit is the Compose force flag, and
        // the other bits are kept.
        int changed = RecomposeScopeImplKt.updateChangedFlags(
                this.changedBits | 1);
        // Arguments follow SlotList's positional order, with composer and changed last.
        ScheduleSlotsKt.SlotList(modifier, uiState, items,
                onItemClick, onLongClick, enabled, composer, changed);
        return Unit.INSTANCE;
    }

}
