/*
 * Stores a modifier and two colours for ProgressOverlay and repeats that call each time it is
 * invoked with a Composer and an Integer. The caller's changedBits are kept and passed on with bit
 * 0 set, which is the flag Compose uses to force the call to run.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderedBoxLambda implements Function2 {
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final int changedBits;

    public BorderedBoxLambda(Modifier modifier, long startColor, long endColor, int changedBits) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A first argument that is not a Composer, or a null Integer, throws here before
        // ProgressOverlay is reached.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        SessionOverlayKt.ProgressOverlay(modifier, startColor, endColor, composer, j);
        return Unit.INSTANCE;
    }
}
