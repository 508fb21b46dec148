package app.textfield;

import java.util.List;

public final class DecrementIndexAction implements iK.k_2 {

    public final List items;
    public final int index;

    public DecrementIndexAction(List items, int index) {
        this.items = items;
        this.index = index;
    }


    @Override
    public final Object invoke(Object flag) {
        // Unboxing a null flag throws here.
        if (((Boolean) flag).booleanValue()) {
            // index 0 passes -1 to clearFocusAt.
            OtpTextFieldKt2.clearFocusAt(index - 1, items);
        }
        return SJ.F_2.a;
    }

    }
