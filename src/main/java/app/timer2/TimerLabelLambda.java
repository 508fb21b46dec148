package app.timer2;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

import com.talratix.guarda.common.timer.TimerState;

import function.o;

import ui.common.PermissionEffects;

public final class TimerLabelLambda implements o {
    public final TimerState timerState;
    public final long duration;
    public final Long remaining;
    public final int index;
    public final long offset;
    public final S_2 labelStyle;
    public final S_2 valueStyle;
    public final long spacing;
    public final S_2 suffixStyle;

    /**
     * The final int argument is ignored.
     */
    public TimerLabelLambda(TimerState timerState, long duration, Long remaining, int index, long offset, S_2 labelStyle, S_2 valueStyle, long spacing, S_2 suffixStyle, int unused) {
        this.timerState = timerState;
        this.duration = duration;
        this.remaining = remaining;
        this.index = index;
        this.offset = offset;
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        this.spacing = spacing;
        this.suffixStyle = suffixStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) intArg).getClass();
        // spreadBits always gets 1 here; intArg only has to be a non-null Integer.
        int bits = PermissionEffects.spreadBits(1);
        // The three S_2 styles share a type, as do duration, offset and spacing. A swapped
        // argument still compiles, so keep the order matching timerAnimation.
        TimerComposables.timerAnimation(timerState, duration, remaining, index, offset, labelStyle, valueStyle, spacing, suffixStyle, composer, bits);
        return F_2.a;
    }
}
