package app.player2;

import Bp.h_2;

import SJ.F_2;

import app.ui.resources.ScreenHelper;

import function.k_2;

import kotlin.jvm.functions.Function0;

/**
 * Passes the captured values unchanged to ScreenHelper.showPlayerSheet, in constructor order.
 */
public final class ControlsLambda implements iK.o {
    
    public final int startIndex;public final int endIndex;public final boolean isActive;public final long delay;public final k_2 onChange;
    
    public final Function0 onPlay;
    
    public final Function0 onPause;
    
    public ControlsLambda(int startIndex, int endIndex, boolean isActive, long delay, k_2 onChange, Function0 onPlay, Function0 onPause, int i) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.isActive = isActive;
        this.delay = delay;
        this.onChange = onChange;
        this.onPlay = onPlay;
        this.onPause = onPause;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        // The flags are always h_2.j(1), whatever p2 holds. Unboxing p2 still throws if it is null
        // or not an Integer.
        int n = h_2.j(1);
        ScreenHelper.showPlayerSheet(startIndex,
                endIndex,
                isActive,
                delay,
                onChange,
                onPlay,
                onPause,
                composer,
                n);
        return F_2.a;
    }
}
