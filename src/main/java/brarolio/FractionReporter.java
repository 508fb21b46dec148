package brarolio;



import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Turns a float x position into progress between two entries of the points list and reports it to
 * onProgress, if one is set.
 */
public final class FractionReporter implements Function1<Float, Unit> {

    public final MutableState pointsState;

    public final int startIndex;

    public final int endIndex;

    public final Function1 onProgress;

    public FractionReporter(MutableState pointsState, int startIndex, int endIndex, Function1 onProgress) {
        this.pointsState = pointsState;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.onProgress = onProgress;
    }

    @Override
    public final Unit invoke(Float obj) {
        float position = obj;
        State points = this.pointsState;
        // Maps the x position to a 0..1 fraction between the x of the start and end points.
        float startX = Float.intBitsToFloat((int) (((BraroLioPoint) ((List) points.getValue()).get(this.startIndex)).getPosition() >> 32));
        // Example: start x 100, end x 300 and position 250 give 150 / 200 = 0.75 before coerceIn. Equal
        // start and end x give an infinite or NaN ratio. Both indices must lie inside the current
        // list.
        float fraction = RangesKt.coerceIn((position - startX)
                / (Float.intBitsToFloat((int) (((BraroLioPoint) ((List) points.getValue()).get(this.endIndex)).getPosition() >> 32)) - startX), 0.0F,
                1.0F);
        Function1 onProgress = this.onProgress;
        if (onProgress != null) {
            onProgress.invoke(fraction);
        }
        return Unit.INSTANCE;
    }
}
