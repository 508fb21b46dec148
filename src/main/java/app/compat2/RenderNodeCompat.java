/*
 * Creates a RenderNode with a fixed debug name; each call returns a new node.
 */
package app.compat2;

import android.graphics.RenderNode;

public final class RenderNodeCompat {
     public static RenderNode createRenderNode(){
            return new RenderNode("AndroidEdgeEffectOverscrollEffect");
     }
}
