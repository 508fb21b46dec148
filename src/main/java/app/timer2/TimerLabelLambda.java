/*
 * Holds the arguments of TimerComposables.timerAnimation and calls it again whenever invoked with
 * a Composer and an Integer, returning Unit.INSTANCE.
 */
package app.timer2;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import com.talratix.guarda.common.timer.TimerState;



public final class TimerLabelLambda implements Function2 {
    public final TimerState timerState;
    public final long duration;
    /**
     * Stays a nullable boxed Long and is passed as is, so null reaches timerAnimation unchanged.
     */
    public final Long remaining;
    public final int index;
    public final long offset;
    public final TextStyle labelStyle;
    public final TextStyle valueStyle;
    public final long spacing;
    public final TextStyle suffixStyle;

    public TimerLabelLambda(TimerState timerState, long duration, Long remaining, int index, long offset, TextStyle labelStyle, TextStyle valueStyle, long spacing, TextStyle suffixStyle, int unused) {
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
        // A null second argument throws NullPointerException at the getClass call below, and a
        // non-Integer throws ClassCastException, before anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) intArg).getClass();
        // Unlike TimerBodyLambda and TimerLayoutLambda, no captured flags feed the changed bits:
        // updateChangedFlags always receives the constant 1 here.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three TextStyle styles share a type, as do duration, offset and spacing. A swapped
        // argument still compiles, so keep the order matching timerAnimation.
        TimerComposables.timerAnimation(timerState, duration, remaining, index, offset, labelStyle, valueStyle, spacing, suffixStyle, composer, bits);
        return Unit.INSTANCE;
    }
}
