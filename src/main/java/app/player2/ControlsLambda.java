/*
 * Captures the arguments of ScreenHelper.showPlayerSheet and replays them, in constructor order,
 * against the Composer that invoke receives.
 */
package app.player2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.resources.ScreenHelper;

import function.k_2;

import kotlin.jvm.functions.Function0;

public final class ControlsLambda implements Function2 {
    
    /**
     * These are forwarded in exactly this order. startIndex and endIndex are both int, so a swap
     * between them would compile and silently pass the wrong values.
     */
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
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever p2 holds. Unboxing p2 still throws if it is null
        // or not an Integer.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // onChange, onPlay and onPause are passed through as captured. Nothing here wraps or
        // remembers them, so every invoke uses the instances given at construction.
        ScreenHelper.showPlayerSheet(startIndex,
                endIndex,
                isActive,
                delay,
                onChange,
                onPlay,
                onPause,
                composer,
                n);
        return Unit.INSTANCE;
    }
}
