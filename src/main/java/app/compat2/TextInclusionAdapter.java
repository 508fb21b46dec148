/*
 * Adapts a two-argument lambda into the platform TextInclusionStrategy, so each
 * segment-inside-area test is delegated to it.
 */
package app.compat2;

import android.graphics.RectF;
import android.text.Layout;

import app.game.ui2.ComposeActionLambda;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy{
    public final ComposeActionLambda inclusionFunction;
    public TextInclusionAdapter(ComposeActionLambda inclusionFunction) {
        this.inclusionFunction = inclusionFunction;
    }

    @Override
    public final boolean isSegmentInside(RectF segment, RectF area) {
        // The lambda's result is cast and unboxed, so a null or non-Boolean return throws at this
        // line.
        return  (Boolean) this.inclusionFunction.invoke(segment, area);
    }
}
