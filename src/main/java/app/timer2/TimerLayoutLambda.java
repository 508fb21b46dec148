/*
 * Replays TimerComposables.timerControls each time it is invoked with a Composer and an Integer.
 * It passes a captured modifier, timer state, sizes, shape, spacing, duration, two a_2 slots and
 * three Function0 callbacks.
 */
package app.timer2;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import buttons.a_2;

import com.talratix.guarda.common.timer.TimerState;


import kotlin.jvm.functions.Function0;


public final class TimerLayoutLambda implements Function2 {
    public final Modifier state;
    public final TimerState timerState;
    public final float width;
    public final float height;
    public final Shape font;
    public final float spacing;
    public final long duration;
    public final a_2 startContent;
    public final a_2 endContent;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onReset;
    /**
     * flags, not changedFlags, feeds updateChangedFlags with bit 0 set. changedFlags goes to
     * timerControls unchanged as the final argument.
     */
    public final int flags;
    public final int changedFlags;

    public TimerLayoutLambda(Modifier state, TimerState timerState, float width, float height, Shape font, float spacing, long duration, a_2 startContent, a_2 endContent, Function0 onStart, Function0 onStop, Function0 onReset, int flags, int changedFlags) {
        this.state = state;
        this.timerState = timerState;
        this.width = width;
        this.height = height;
        this.font = font;
        this.spacing = spacing;
        this.duration = duration;
        this.startContent = startContent;
        this.endContent = endContent;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onReset = onReset;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) intArg).getClass();
        // Example: flags 4 becomes 5 before updateChangedFlags.
        int bits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments share types in runs: width, height and spacing are floats, startContent and
        // endContent are both a_2, and onStart, onStop and onReset are all Function0. A swap still
        // compiles, so keep the order matching timerControls.
        TimerComposables.timerControls(state, timerState, width, height, font, spacing, duration, startContent, endContent, onStart, onStop, onReset, composer, bits, changedFlags);
        return Unit.INSTANCE;
    }
}
