package app.graphics;

import android.graphics.Paint;
import android.graphics.RenderNode;

/**
 * Helper that turns off the compositing layer of a RenderNode.
 */
public final class RenderNodeCompositing {
    /**
     * False stops forcing a layer, so the paint matters only if a layer is still used.
     */
    public static void disableCompositingLayer(RenderNode renderNode, final Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }
}
