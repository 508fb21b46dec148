/*
 * When given a true Boolean, calls OtpTextFieldKt2.clearFocusAt for the position before index;
 * false does nothing.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class DecrementIndexAction implements Function1 {

    public final List items;
    public final int index;

    public DecrementIndexAction(List items, int index) {
        this.items = items;
        this.index = index;
    }


    @Override
    public final Object invoke(Object flag) {
        if (((Boolean) flag).booleanValue()) {
            // Example: index 3 passes 2, and index 0 passes -1 unchanged.
            OtpTextFieldKt2.clearFocusAt(index - 1, items);
        }
        return Unit.INSTANCE;
    }

    }
