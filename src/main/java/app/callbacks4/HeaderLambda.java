package app.callbacks4;

import app.booking.slot.AvailableSlot;
import app.booking.slot.ScheduleInfo;
import ui.common.PermissionEffects;

/**
 * Forwards its captured values to ScheduleCalendar. The field named style holds the ScheduleInfo,
 * and options holds the first String.
 */
public final class HeaderLambda implements iK.o {
    public final ScheduleInfo style;
    public final String options;
    public final String secondText;
    public final String thirdText;
    public final AvailableSlot slot;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final iK.k_2 firstHandler;
    public final iK.k_2 secondHandler;
    public final iK.k_2 thirdHandler;

    /**
     * The trailing int is not stored. The three iK.k_2 handlers share a type, so their order must
     * match ScheduleCalendar's.
     */
    public HeaderLambda(
            ScheduleInfo style,
            String options,
            String secondText,
            String thirdText,
            AvailableSlot slot,
            boolean firstFlag,
            boolean secondFlag,
            iK.k_2 firstHandler,
            iK.k_2 secondHandler,
            iK.k_2 thirdHandler,
            int unused) {
        this.style = style;
        this.options = options;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.slot = slot;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        S0.o composer = (S0.o) a1;
        ((Integer) a2).getClass();
        // Flags are always spreadBits(1), whatever the caller passed.
        int flags = PermissionEffects.spreadBits(1);
        ScheduleCalendarKt.ScheduleCalendar(
                this.style,
                this.options,
                this.secondText,
                this.thirdText,
                this.slot,
                this.firstFlag,
                this.secondFlag,
                this.firstHandler,
                this.secondHandler,
                this.thirdHandler,
                composer,
                flags);
        return SJ.F_2.a;
    }
}
