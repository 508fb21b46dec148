/*
 * Restart lambda that calls TimerContent again with every value captured at construction:
 * modifier, timer state, duration, optional start time and progress, text, visibility, icon, theme
 * and action callback. It lets Compose recompose the timer content on its own.
 */
package app.timer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.metric.Metric;
import app.ui.timer.TimerColors;


import com.talratix.guarda.common.timer.TimerState;

import kotlin.jvm.functions.Function0;

public final class TimerStateContent implements Function2 {
    public final Modifier modifier;
    public final TimerState timerState;
    public final long durationMillis;
    /**
     * startTime and progress are boxed types, so they may hold null.
     */
    public final Long startTime;
    public final Float progress;
    public final String text;
    public final boolean visible;
    public final Metric icon;
    public final TimerColors theme;
    public final Function0 onAction;

    public TimerStateContent(Modifier modifier, TimerState timerState, long durationMillis, Long startTime, Float progress, String text, boolean visible, Metric icon, TimerColors theme, Function0 onAction, int flags) {
        this.modifier = modifier;
        this.timerState = timerState;
        this.durationMillis = durationMillis;
        this.startTime = startTime;
        this.progress = progress;
        this.text = text;
        this.visible = visible;
        this.icon = icon;
        this.theme = theme;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are built from 1 alone and not from a stored value, so every restart forces
        // recomposition and carries no other stability bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TimerScreenKt.TimerContent(this.modifier, this.timerState, this.durationMillis, this.startTime, this.progress, this.text, this.visible, this.icon, this.theme, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
