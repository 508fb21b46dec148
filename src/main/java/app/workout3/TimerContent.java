/*
 * Replays a WorkoutTimer call with fourteen captured values: modifier, title, timer state,
 * duration, total seconds, start time, state holder, paused flag, icon count, icon and four
 * callbacks. Fourteen arguments exceed one flags word, so the caller's flags span changed and
 * changedHigh. defaults passes through as the defaults mask, and the second invocation argument is
 * ignored.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.talratix.guarda.common.timer.TimerState;
import icons.Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.StateHolder;
import obvera.UiModifier;

public final class TimerContent implements Function2 {
    public final UiModifier modifier;
    public final String title;
    public final TimerState timerState;
    public final long durationMillis;
    public final int totalSeconds;
    /**
     * Boxed, so a null start time reaches WorkoutTimer unchanged.
     */
    public final Long startTime;
    public final StateHolder stateHolder;
    /**
     * Boxed like startTime, so null is passed through as well.
     */
    public final Boolean paused;
    public final int iconCount;
    public final Icon icon;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onTick;
    public final Function0 onFinished;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public TimerContent(UiModifier modifier, String title, TimerState timerState, long durationMillis, int totalSeconds, Long startTime, StateHolder stateHolder, Boolean paused, int iconCount, Icon icon, Function0 onStart, Function0 onStop, Function0 onTick, Function0 onFinished, int changed, int changedHigh, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.timerState = timerState;
        this.durationMillis = durationMillis;
        this.totalSeconds = totalSeconds;
        this.startTime = startTime;
        this.stateHolder = stateHolder;
        this.paused = paused;
        this.iconCount = iconCount;
        this.icon = icon;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onTick = onTick;
        this.onFinished = onFinished;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word gets the force bit, because bit 0 of the first word is what forces
        // execution.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The high word is normalized as it is, with nothing OR-ed in.
        int j1 = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        // Arguments follow constructor order, with the composer and both flag words placed before
        // defaults.
        WorkoutTimerKt.WorkoutTimer(this.modifier, this.title, this.timerState, this.durationMillis, this.totalSeconds, this.startTime, this.stateHolder, this.paused, this.iconCount, this.icon, this.onStart, this.onStop, this.onTick, this.onFinished, composer, j, j1, this.defaults);
        return Unit.INSTANCE;
    }
}
