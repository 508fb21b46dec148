/*
 * One-argument callback that receives a Dp, may write a new Dp built from threshold into a
 * MutableState, and then passes the received value to onChange.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;



public final class ThresholdChangeHandler implements Function1 {
    public final float threshold;
    public final MutableState state;
    public final Function1 onChange;

    public ThresholdChangeHandler(float threshold, MutableState state, Function1 onChange) {
        this.threshold = threshold;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Dp or null; any other type throws ClassCastException.
        Dp value = (Dp) p1;
        float threshold = this.threshold;
        // Stores the threshold when the reported value equals it, then forwards the value
        if (value == null ? false : Dp.b(value.a, threshold)) {
            // The stored Dp is built from threshold, not from the received object, so the state
            // gets a fresh instance.
            Dp stored = new Dp(threshold);
            // The state is written before onChange runs, so code in onChange that reads the state
            // already sees the stored threshold.
            state.setValue(stored);
        }
        // A null value skips the store but is still forwarded here.
        onChange.invoke(value);
        return Unit.INSTANCE;
    }
}
