/*
 * Replays CalendarViewKt.calendarHeaderBar with a label, a minimum and a maximum int, the enabled
 * flag, and confirm and cancel callbacks. It also passes the original changed and default masks,
 * adjusting only the changed mask.
 */
package calendar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




/**
 * Composable lambda that re-invokes CalendarViewKt.calendarHeaderBar
 * with the captured arguments and default mask.
 */
public final class ButtonsRowContent implements Function2 {

    public final String label;
    public final int minValue;
    public final int maxValue;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changedBits;
    /**
     * Default mask forwarded to calendarHeaderBar as given, without going through
     * updateChangedFlags.
     */
    public final int defaultBits;

    public ButtonsRowContent(String label, int minValue, int maxValue,
            boolean enabled, Function0 onConfirm, Function0 onCancel,
            int changedBits, int defaultBits) {
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // Sets the lowest bit on the saved flags; for example, 2 becomes 3 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        CalendarViewKt.calendarHeaderBar(label, minValue, maxValue, enabled, onConfirm, onCancel,
                composer, changed, defaultBits);
        return Unit.INSTANCE;
    }

}
