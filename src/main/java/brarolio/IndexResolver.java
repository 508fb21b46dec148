/*
 * Resolves the current pointer offset to the nearest point: it reads both states, asks
 * BraroLioKt.findClosestPoint for a match, reports its index and the point to onPointSelected,
 * then passes the offset's x to onPositionChange.
 */
package brarolio;



import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class IndexResolver implements Function0<Unit> {

    public final MutableState pointsState;

    public final MutableState offsetState;

    public final Function2 onPointSelected;

    public final Function1 onPositionChange;

    public IndexResolver(MutableState pointsState, MutableState offsetState, Function2 onPointSelected, Function1 onPositionChange) {
        this.pointsState = pointsState;
        this.offsetState = offsetState;
        this.onPointSelected = onPointSelected;
        this.onPositionChange = onPositionChange;
    }

    @Override
    public final Unit invoke() {
        Integer index;
        List points = (List) this.pointsState.getValue();
        State offsetState = this.offsetState;
        BraroLioPoint closestPoint = BraroLioKt.findClosestPoint(((Offset) offsetState.getValue()).getPackedValue(), points);
        if (closestPoint != null) {
            // indexOf returns the first element equal to the match, so duplicate points report the
            // earliest index.
            index = Integer.valueOf(points.indexOf(closestPoint));
        } else {
            // No match sends a null index together with the null point.
            index = null;
        }
        Function2 onPointSelected = this.onPointSelected;
        onPointSelected.invoke(index, closestPoint);
        // The x sits in the high 32 bits of the packed offset; the state is read again here, so a
        // change made by onPointSelected is what gets reported.
        Float x = Float.intBitsToFloat((int) (((Offset) offsetState.getValue()).getPackedValue() >> 32));
        this.onPositionChange.invoke(x);
        return Unit.INSTANCE;
    }
}
