package com.talratix.guarda.cv.session.ui.components;

import ui.common.PermissionEffects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import obvera.Modifier2;

public final class IconLambda implements Function2 {
    public final Modifier2 modifier;
    public final int width;
    public final int height;

    /**
     * Only the modifier and the two ints are kept.
     */
    public IconLambda(Modifier2 modifier, int width, int height, int unusedBits) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        S0.o composer = (S0.o) o1;
        ((Integer) o2).intValue();

        // Always spreadBits(1), regardless of construction.
        int j = PermissionEffects.spreadBits(1);
        // SetCounterText takes width and height first, then the mask and composer, and the
        // modifier last.
        SetCounter.SetCounterText(width, height, j, composer, modifier);
        return Unit.INSTANCE;
    }
}
