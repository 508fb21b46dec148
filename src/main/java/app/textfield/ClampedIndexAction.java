/*
 * Computes a target index from start and end and hands it, with items, to
 * OtpTextFieldKt2.clearFocusAt.
 */
package app.textfield;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClampedIndexAction implements Function0 {
    public final List items;
    public final int start;
    public final int end;


    public ClampedIndexAction(int start, int end, List items) {
        this.items = items;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke() {
        int start = this.start;
        int end = this.end;
        // Unequal bounds pick start + 1 and equal ones keep the shared value: start 2 and end 5
        // give 3, while start 4 and end 4 give 4.
        int index = start != end ? start + 1 : end;
        OtpTextFieldKt2.clearFocusAt(index, this.items);
        return Unit.INSTANCE;
    }
}
