/*
 * Holds a caption's text, colour and size, and calls captionText with them whenever this Function2
 * is invoked.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatTimedLambda implements Function2 {
    public final String text;
    public final long color;
    public final float size;
    public final int changedBits;

    /**
     * The parameter order differs from the field order: changedBits comes second here and color
     * comes last.
     */
    public FloatTimedLambda(String text, int changedBits, float size, long color) {
        this.text = text;
        this.color = color;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // OR-ing 1 into the stored bits sets the force flag. For example, changedBits 6 becomes 7
        // before Compose updates it.
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        DemoVideoComponentsKt.captionText(text, color, size, composer, j);
        return Unit.INSTANCE;
    }
}
