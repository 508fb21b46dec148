/*
 * Captures a modifier and two ints, and repeats a SetCounterText call with them on each invoke.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final Modifier modifier;
    public final int width;
    public final int height;

    /**
     * The fourth int is dropped.
     */
    public IconLambda(Modifier modifier, int width, int height, int unusedBits) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        // SetCounterText takes the mask third and the Composer fourth, with the modifier last, so
        // this order must follow its signature exactly.
        SetCounter.SetCounterText(width, height, j, composer, modifier);
        return Unit.INSTANCE;
    }
}
