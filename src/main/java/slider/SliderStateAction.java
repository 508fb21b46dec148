package slider;

import S0.t0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * One class for three actions chosen by variant. What first, second and third hold depends on the
 * variant, and any value other than 0 or 1 takes the default branch.
 */
public final class SliderStateAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameters arrive as first, third, second, which differs from the field order.
     */
    public SliderStateAction(Object first, Object third, SJ.e_2 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Snap the current value to the closest step and report it
                t0_2 valueState = (t0_2) this.first;
                List steps = (List) this.third;
                iK.k_2 onValueChange = (iK.k_2) this.second;
                // The value is snapped and stored before the callback runs, so onValueChange
                // receives the snapped value read back from state.
                valueState.setValue(SliderKt2.findClosestValue((Float) valueState.getValue(), steps));
                onValueChange.invoke(valueState.getValue());
                return SJ.F_2.a;
            case 1:
                t0_2 textState = (t0_2) this.first;
                t0_2 listState = (t0_2) this.second;
                List items = (List) this.third;
                textState.setValue("");
                listState.setValue(items);
                return SJ.F_2.a;
            default:
                y0.K_2 state = (y0.b_2) this.first;
                Function0 whenZero = (Function0) this.third;
                Function0 whenNonZero = (Function0) this.second;
                // Returns one of the two functions without calling it.
                return state.l() != 0 ? whenNonZero : whenZero;
        }
    }

    public SliderStateAction(t0_2 textState, t0_2 listState, List items) {
        this.variant = 1;
        this.first = textState;
        this.second = listState;
        this.third = items;
    }
}
