package app.callbacks4;

import app.booking.slot.AvailableSlot;
import app.booking.slot.ScheduleInfo;
import kotlin.jvm.functions.Function0;
import ui.common.PermissionEffects;

/**
 * Holds every argument of CalendarContent and forwards them unchanged and in the same order on
 * invoke.
 */
public final class CardLambda implements iK.o {
    public final h1.k_2 style;
    public final v0.F_2 listState;
    public final String firstText;
    public final String secondText;
    public final ScheduleInfo scheduleInfo;
    public final String thirdText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AvailableSlot slot;
    public final iK.k_2 firstHandler;
    public final iK.k_2 secondHandler;
    public final Function0 action;
    public final iK.k_2 thirdHandler;
    public final iK.k_2 fourthHandler;
    public final int changed;

    /**
     * Four handlers share the type iK.k_2 and three texts are Strings, so swapping them compiles
     * but wires the wrong callback or label.
     */
    public CardLambda(h1.k_2 style, v0.F_2 listState, String firstText, String secondText, ScheduleInfo scheduleInfo, String thirdText, boolean firstFlag, boolean secondFlag, AvailableSlot slot, iK.k_2 firstHandler,
            iK.k_2 secondHandler, Function0 action, iK.k_2 thirdHandler, iK.k_2 fourthHandler, int changed) {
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
        S0.o composer = (S0.o) a1;
        ((Integer) a2).getClass();
        // The low bit of changed is always set before spreadBits: changed = 6 gives 7, and changed
        // = 7 stays 7.
        int flags = PermissionEffects.spreadBits(this.changed | 1);
        ScheduleCalendarKt.CalendarContent(this.style, this.listState, this.firstText, this.secondText, this.scheduleInfo, this.thirdText, this.firstFlag, this.secondFlag, this.slot, this.firstHandler, this.secondHandler, this.action, this.thirdHandler, this.fourthHandler, composer, flags);
        return SJ.F_2.a;
    }
}
