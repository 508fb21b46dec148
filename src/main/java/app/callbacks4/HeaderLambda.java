/*
 * Captures the arguments of ScheduleCalendar and replays that call on invoke, passing the Composer
 * it receives and a changed mask of updateChangedFlags(1). No changed value is kept from
 * construction, so the mask is identical on every call. The Integer argument only has its type
 * checked.
 */
package app.callbacks4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.booking.slot.AvailableSlot;
import app.booking.slot.ScheduleInfo;

public final class HeaderLambda implements Function2 {
    /**
     * style holds the ScheduleInfo and options holds the first String. They are passed as
     * ScheduleCalendar's first two arguments despite their names.
     */
    public final ScheduleInfo style;
    public final String options;
    public final String secondText;
    public final String thirdText;
    public final AvailableSlot slot;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;

    /**
     * The trailing int is not stored. The three Function1 handlers share a type, so their order must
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
            Function1 firstHandler,
            Function1 secondHandler,
            Function1 thirdHandler,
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
        Composer composer = (Composer) a1;
        ((Integer) a2).getClass();
        // The constant 1 sets only the lowest bit of the mask, unlike CardLambda, which ORs that
        // bit into a stored value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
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
        return Unit.INSTANCE;
    }
}
