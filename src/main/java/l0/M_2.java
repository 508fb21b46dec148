/*
 * When invoked, compares its captured start and end numbers with those in an L_2.a_2 via equals;
 * on any mismatch it writes the new pair and K_2 there and builds a fresh n0_2, otherwise it
 * changes nothing.
 */
package l0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


// Restarts the animation when its start or end value has changed.
public final class M_2 implements Function0 {
    public final Number a;
    public final L_2.a_2 d;
    public final Number e;
    public final K_2 g;

    public M_2(Number startValue, L_2.a_2 state, Number endValue, K_2 animSpec) {
        a = startValue;
        d = state;
        e = endValue;
        g = animSpec;
    }

    @Override
    public final Object invoke() {
        L_2.a_2 state = d;
        Number startValue = a;
        // Number.equals is type-sensitive: Integer 1 against Float 1.0 counts as changed.
        boolean sameStart = startValue.equals(state.a);
        Number endValue = e;
        if (!sameStart || !endValue.equals(state.d)) {
            state.a = startValue;
            state.d = endValue;
            K_2 animSpec = (K_2) (state.r = g);
            state.s = new n0_2<>(animSpec, state.e, startValue, endValue, null);
            state.this$0.b.setValue(Boolean.TRUE);
            state.x = false;
            state.y = true;
        }
        return Unit.INSTANCE;
    }
}
