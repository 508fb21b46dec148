package app.graphics;

import android.graphics.RenderNode;

/**
 * Helper that turns on overlapping rendering for a RenderNode.
 */
public final class RenderNodeOverlap {
    /**
     * Marks the node's content as overlapping, which affects how alpha is applied to it.
     */
    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
