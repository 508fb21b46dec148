package app.lorralia.visualsignals;

import S0.t0_2;
import SJ.F_2;

/**
 * Stores the threshold in state when a reported value matches it, then passes every value on to
 * onChange.
 */
public final class ThresholdChangeHandler implements iK.k_2 {
    public final float threshold;
    public final t0_2 state;
    public final iK.k_2 onChange;

    public ThresholdChangeHandler(float threshold, t0_2 state, iK.k_2 onChange) {
        this.threshold = threshold;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1) {
        a2.f_2 value = (a2.f_2) p1;
        float threshold = this.threshold;
        // Stores the threshold when the reported value equals it, then forwards the value
        if (value == null ? false : a2.f_2.b(value.a, threshold)) {
            a2.f_2 stored = new a2.f_2(threshold);
            state.setValue(stored);
        }
        // Runs for every input, including null, which skips the store above, so onChange must
        // accept null.
        onChange.invoke(value);
        return F_2.a;
    }
}
