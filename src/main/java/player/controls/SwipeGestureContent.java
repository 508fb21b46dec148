/*
 * Replays PlayerControlButtons.SeekBar with captured coordinates, threshold, duration and two
 * callbacks whenever it is invoked as a (Composer, Integer) callback.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.k_2;

import kotlin.jvm.functions.Function0;


public final class SwipeGestureContent implements Function2 {
    public final float startX;
    public final float startY;
    public final float threshold;
    public final long durationMs;
    /**
     * onSwipe is a k_2 and onDismiss a Function0; this class stores and forwards both but never
     * calls either.
     */
    public final k_2 onSwipe;
    public final Function0 onDismiss;

    public SwipeGestureContent(float startX, float startY, float threshold, long durationMs, k_2 onSwipe, Function0 onDismiss, int flags) {
        this.startX = startX;
        this.startY = startY;
        this.threshold = threshold;
        this.durationMs = durationMs;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer stream = (Composer) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = RecomposeScopeImplKt.updateChangedFlags(0x1);
        // The three floats go in a fixed order (startX, startY, threshold), and swapping any two
        // still compiles. The mask is always 1.
        PlayerControlButtons.SeekBar(this.startX, this.startY, this.threshold, this.durationMs, this.onSwipe, this.onDismiss, stream, bits);
        return Unit.INSTANCE;
    }
}
