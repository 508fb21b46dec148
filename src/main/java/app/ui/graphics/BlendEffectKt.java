/*
 * Combines two render effects with RenderEffect.createBlendModeEffect in DST_ATOP mode, passing
 * the destination first and the source second.
 */
package app.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.RenderEffect;

public final class BlendEffectKt {
    public static RenderEffect createBlendEffect(RenderEffect destination, RenderEffect source) {
        return RenderEffect.createBlendModeEffect(destination, source, BlendMode.DST_ATOP);
    }
}
