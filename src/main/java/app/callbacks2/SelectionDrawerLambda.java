/*
 * A cache-draw callback that derives half the drawing width and registers a content-then-handle
 * drawer built from that half width and a colour filter made from the stored colour.
 */
package app.callbacks2;

import drawcache.CacheDrawScope;
import graphics.ColorFilterHelper;

import function.Function1;

public final class SelectionDrawerLambda implements Function1 {
    public final long color;

    public SelectionDrawerLambda(long j) {
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        // The width is the high 32 bits of the packed size. For example, a 48px-wide area gives
        // 24.
        float intBitsToFloat = Float.intBitsToFloat((int) (cacheDrawScope.drawContext.getSize() >> 32)) / 2.0f;
        // The half width is passed both to the drawer as its offset and to the shape builder, so
        // both use the same value.
        return cacheDrawScope.onDrawWithContent(new SelectionHandleDrawer(intBitsToFloat, androidx.compose.foundation.text.selection.j_2.d(cacheDrawScope, intBitsToFloat), new ColorFilterHelper(this.color, 5)));
    }
}
