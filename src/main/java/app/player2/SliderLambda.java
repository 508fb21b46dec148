package app.player2;

import Bp.h_2;

import SJ.F_2;

import function.k_2;

/**
 * Forwards its values unchanged to PlaybackSpeedControls.
 */
public final class SliderLambda implements iK.o {
    
    public final boolean isEnabled;
    
    public final int steps;
    
    public final float value;
    
    public final k_2 onValueChange;

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        // The flags are always h_2.j(1). p2 is only unboxed, which still throws if it is null or
        // not an Integer.
        int n = h_2.j(1);
        PlaybackSpeedControlsKt.PlaybackSpeedControls(isEnabled, steps, value, onValueChange, composer, n);
        return F_2.a;
    }

    public SliderLambda(boolean isEnabled, int steps, float value, k_2 onValueChange, int i) {
        this.isEnabled = isEnabled;
        this.steps = steps;
        this.value = value;
        this.onValueChange = onValueChange;
    }

}
