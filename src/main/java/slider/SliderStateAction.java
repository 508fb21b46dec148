/*
 * A single Function0 whose invoke branches on variant over three separate actions, using the
 * generic first, second and third fields. Variant 0 snaps a value state to the closest step and
 * reports it. Variant 1 clears a text state and sets a list state. Any other variant returns one
 * of two stored functions without running it. The fields' real types depend on variant and are
 * recovered by casts, so a mismatched constructor call fails with ClassCastException only when
 * invoke runs.
 */
package slider;


import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SliderStateAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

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
                MutableState valueState = (MutableState) this.first;
                List steps = (List) this.third;
                Function1 onValueChange = (Function1) this.second;
                valueState.setValue(SliderKt2.findClosestValue((Float) valueState.getValue(), steps));
                onValueChange.invoke(valueState.getValue());
                return Unit.INSTANCE;
            case 1:
                MutableState textState = (MutableState) this.first;
                MutableState listState = (MutableState) this.second;
                List items = (List) this.third;
                textState.setValue("");
                listState.setValue(items);
                return Unit.INSTANCE;
            default:
                PagerState state = (y0.b_2) this.first;
                Function0 whenZero = (Function0) this.third;
                Function0 whenNonZero = (Function0) this.second;
                // The chosen function is returned, not called, so the caller must invoke it.
                return state.l() != 0 ? whenNonZero : whenZero;
        }
    }

    public SliderStateAction(MutableState textState, MutableState listState, List items) {
        this.variant = 1;
        this.first = textState;
        this.second = listState;
        this.third = items;
    }
}
