package app.workout3;

import app.whiteboard.StarSystemState;
import ui.common.PermissionEffects;

/**
 * Forwards to drawStarRing. The field named style holds a long and options holds a float. Flags
 * are always spreadBits(1), and the trailing constructor int is not stored.
 */
public final class ColorLambda implements iK.o {
    public final h1.k_2 modifier;
    public final long style;
    public final StarSystemState starSystemState;
    public final float options;

    public ColorLambda(h1.k_2 modifier, long style, StarSystemState starSystemState, float options, int unused) {
        this.modifier = modifier;
        this.style = style;
        this.starSystemState = starSystemState;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int flags = PermissionEffects.spreadBits(1);
        StarRingComponents.drawStarRing(this.modifier, this.style, this.starSystemState, this.options, composer, flags);
        return SJ.F_2.a;
    }
}
