/*
 * One-argument callback whose behaviour is chosen by kind. Kind 0 takes a Boolean, clears focus on
 * a BottomSheetState, then sets and validates a CustomClickableTextState's checked value. Any
 * other kind takes a Number and launches a coroutine that runs IndexInvokeCoroutine with the
 * stored Function2 and that int index.
 */
package app.testimonial.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.composables.CustomClickableTextState;
import function.Function1;
import sheet.BottomSheetState;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import editprofile.IndexInvokeCoroutine;

public final class BooleanSetterLambda implements Function1 {
    public final Object state;
    public final Object sheetState;
    /**
     * Selects the branch in invoke: 0 is the checkbox branch and every other value is the
     * coroutine branch, so state and sheetState are cast to different types per branch.
     */
    public final int kind;

    public BooleanSetterLambda(int i, Object o1, Object o2) {
        this.kind = i;
        this.state = o1;
        this.sheetState = o2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                BottomSheetState bottomSheetState = (BottomSheetState) this.state;
                CustomClickableTextState customClickableTextState = (CustomClickableTextState) this.sheetState;
                // Throws ClassCastException if the argument is not a Boolean, and
                // NullPointerException on null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Focus is cleared before the checked value changes.
                bottomSheetState.clearFocus(false);
                customClickableTextState.setChecked(booleanValue);
                customClickableTextState.validate();
                return Unit.INSTANCE;
            }
            default: {
                // Here state must be a CoroutineScope and sheetState a Function2; intValue
                // truncates a non-integer Number, so 2.7 becomes index 2.
                CoroutineLauncher.launch((CoroutineScope) this.state, null, null, new IndexInvokeCoroutine((Function2) this.sheetState, ((Number) obj).intValue(), null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
