/*
 * Resolves a tap offset to a data point: it takes the first HitArea in markerLayers whose contains
 * check accepts the offset and uses that area's point, otherwise it projects the pixel position
 * into chart space through mapProjection. The offset and the resolved point then go to onResolved.
 */
package app.chart2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui9.ChartContext;

import app.ui9.HitArea;

import java.util.Iterator;

import plot.DataPoint2;

import plot.PointFactory;

import plot.Viewport;

public final class MarkerHitHandler implements Function1 {
    public final MutableState markerLayers;
    public final ChartContext mapProjection;
    public final Function2 onResolved;


    public MarkerHitHandler(MutableState markerLayers, ChartContext mapProjection, Function2 onResolved) {
        this.markerLayers = markerLayers;
        this.mapProjection = mapProjection;
        this.onResolved = onResolved;
    }


    @Override
    public final Object invoke(Object offsetArg) {
        Offset offset = (Offset) offsetArg;
        Iterator iterator = ((Iterable) markerLayers.getValue()).iterator();
        Object candidate;
        // Linear scan in list order, so where areas overlap the earliest one wins; an empty list
        // leaves candidate null.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!((HitArea) candidate).contains(offset.a));
        HitArea area = (HitArea) candidate;
        DataPoint2 hit;
        // Without a matching area, convert the pixel offset into chart coordinates.
        if (area == null || (hit = area.point()) == null) {
            // The high 32 bits of offset.a are read as a float for x; for example 50 with scaleX 5
            // and minX 2 gives dataX 12.
            float pixelX = Float.intBitsToFloat((int) (offset.a >> 32));
            ChartContext projection = this.mapProjection;
            float scaleX = projection.scaleX;
            Viewport viewport = projection.viewport;
            Float dataX = pixelX / scaleX + viewport.minX;
            float pixelY = Float.intBitsToFloat((int) (offset.a & 0xffffffffL));
            // y is subtracted from the low half of packedSize read as a float, then scaled.
            // Example: 400, pixelY 100, scaleY 2 and minY 10 give 160.
            hit = PointFactory.create(dataX, (Float.intBitsToFloat((int) (projection.packedSize & 0xffffffffL)) - pixelY) / projection.scaleY + viewport.minY);
        }
        // onResolved runs on every invocation, whether or not an area matched.
        onResolved.invoke(offset, hit);
        return Unit.INSTANCE;
    }
}
