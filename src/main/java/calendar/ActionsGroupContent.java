/*
 * Replays a ScheduleSlotsKt.AvailableSlotList call with the modifier, slot state, two item lists,
 * item-click and long-click callbacks and the enabled flag captured at construction. The two lists
 * are held as Object fields and cast back to List in invoke, and no argument is changed on the way
 * through.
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
 * Composable lambda that re-invokes ScheduleSlotsKt.AvailableSlotList
 * with the captured arguments.
 */
public final class ActionsGroupContent implements Function2 {

    public final Modifier modifier;
    public final AvailableSlot uiState;
    /**
     * Stored as Object, but only the List-typed constructor sets it, so the cast in invoke holds
     * for any value placed here.
     */
    public final Object primaryItems;
    public final Object secondaryItems;
    public final Function1 onItemClick;
    public final Function3 onLongClick;
    public final boolean enabled;

    public ActionsGroupContent(
            Modifier modifier,
            AvailableSlot uiState,
            List primaryItems,
            List secondaryItems,
            Function1 onItemClick,
            Function3 onLongClick,
            boolean enabled,
            int changedBits) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The changed mask is built from the constant 1 alone, so only the lowest flag bit reaches
        // AvailableSlotList.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // primaryItems comes before secondaryItems, the same order the constructor takes them;
        // swapping them would still compile.
        ScheduleSlotsKt.AvailableSlotList(modifier, uiState,
                (List) primaryItems, (List) secondaryItems,
                onItemClick, onLongClick,
                enabled, composer, changed);
        return Unit.INSTANCE;
    }

}
