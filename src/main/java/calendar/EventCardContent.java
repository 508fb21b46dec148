/*
 * Replays ScheduleComposablesKt.showTwoLineText with ten captured values: a modifier, a padding
 * value, a title, two long times, a location, a long color, a long border width and two floats.
 * The saved changed and default masks follow. Only the changed mask is altered before the call.
 */
package calendar;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.a_2.e_2;




/**
 * Composable lambda that re-invokes ScheduleComposablesKt.showTwoLineText
 * with the captured arguments and default mask.
 */
public final class EventCardContent implements Function2 {

    public final Modifier modifier;
    public final e_2 padding;
    public final String title;
    /**
     * startTime and endTime are forwarded as longs, with no check that start comes before end.
     */
    public final long startTime;
    public final long endTime;
    public final String location;
    /**
     * color and borderWidth are also forwarded as the raw longs received.
     */
    public final long color;
    public final long borderWidth;
    public final float elevation;
    public final float cornerRadius;
    public final int changedBits;
    public final int defaultBits;

    public EventCardContent(Modifier modifier, e_2 padding,
            String title, long startTime, long endTime, String location,
            long color, long borderWidth, float elevation, float cornerRadius,
            int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.padding = padding;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.location = location;
        this.color = color;
        this.borderWidth = borderWidth;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The lowest bit is added to the saved flags; for example, 16 becomes 17.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Three longs in a row (startTime, endTime, then color after location) can be swapped
        // without a compile error, so keep this order exactly.
        ScheduleComposablesKt.showTwoLineText(modifier, padding,
                title, startTime, endTime, location, color, borderWidth,
                elevation, cornerRadius, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }

}
