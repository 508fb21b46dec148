/*
 * Captures every argument of CalendarContent plus a caller-supplied changed mask, and replays that
 * call when invoked with a Composer and an Integer. The Integer only has its type checked. The
 * mask passed on is derived from the stored changed value, never from the invoke argument, so each
 * replay uses the same flags.
 */
package app.callbacks4;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.booking.slot.AvailableSlot;
import app.booking.slot.ScheduleInfo;
import kotlin.jvm.functions.Function0;

public final class CardLambda implements Function2 {
    public final Modifier style;
    public final LazyListState listState;
    public final String firstText;
    public final String secondText;
    public final ScheduleInfo scheduleInfo;
    public final String thirdText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AvailableSlot slot;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function0 action;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    /**
     * The changed mask captured at construction. invoke ORs 1 into it before updateChangedFlags,
     * so a stored 4 becomes 5 and a stored 5 stays 5.
     */
    public final int changed;

    /**
     * Four handlers share the type Function1 and three texts are Strings, so swapping them compiles
     * but wires the wrong callback or label.
     */
    public CardLambda(Modifier style, LazyListState listState, String firstText, String secondText, ScheduleInfo scheduleInfo, String thirdText, boolean firstFlag, boolean secondFlag, AvailableSlot slot, Function1 firstHandler,
            Function1 secondHandler, Function0 action, Function1 thirdHandler, Function1 fourthHandler, int changed) {
        this.style = style;
        this.listState = listState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.scheduleInfo = scheduleInfo;
        this.thirdText = thirdText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.slot = slot;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.action = action;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        ((Integer) a2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go out in the constructor's order, followed by composer and flags. A change to
        // CalendarContent's parameter order must be mirrored here and in the constructor, since
        // many neighbours share a type.
        ScheduleCalendarKt.CalendarContent(this.style, this.listState, this.firstText, this.secondText, this.scheduleInfo, this.thirdText, this.firstFlag, this.secondFlag, this.slot, this.firstHandler, this.secondHandler, this.action, this.thirdHandler, this.fourthHandler, composer, flags);
        return Unit.INSTANCE;
    }
}
