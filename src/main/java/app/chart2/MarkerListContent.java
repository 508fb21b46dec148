/*
 * Replays a renderLabels call with the captured markers, timestamp and callback whenever it is
 * invoked with a composer.
 */
package app.chart2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.p_2;

import java.util.List;

public final class MarkerListContent implements Function2 {
    public final List markers;
    public final long timestamp;
    public final p_2 callback;


    public MarkerListContent(List markers, long timestamp, p_2 callback, int i) {
        this.markers = markers;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // A fixed flag word of 7 goes through RecomposeScopeImplKt.updateChangedFlags on every
        // invocation, independent of the composer's changed value.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(7);
        ChartLabelsKt.renderLabels(markers, timestamp, callback, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
