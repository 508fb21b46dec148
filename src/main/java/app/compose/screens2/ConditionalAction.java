/*
 * Wraps one of two no-argument actions, chosen by which constructor ran and recorded in variant.
 * The bottom-sheet form hides the sheet, passes TRUE to a one-argument callback and then runs
 * action. The state form runs action when the holder has a value and runs the fallback otherwise.
 */
package app.compose.screens2;

import kotlin.Unit;
import runtime.MutableStateHolder;

import function.Function1;

import kotlin.jvm.functions.Function0;

import sheet.BottomSheetState;


public final class ConditionalAction implements Function0 {

    /**
     * Set to 0 by the BottomSheetState constructor and to 1 by the MutableStateHolder one; invoke
     * treats every value other than 0 like 1.
     */
    public final int variant;

    public final Object target;

    public final Function0 action;

    /**
     * Typed Object so that it can hold either shape. The cast in invoke must match the
     * variant.
     */
    public final Object callback;

    public ConditionalAction(MutableStateHolder mutableState, Function0 function0, Function0 function02) {
        this.variant = 1;
        this.target = mutableState;
        this.action = function0;
        this.callback = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BottomSheetState bottomSheetState = (BottomSheetState) this.target;
                Function1 function1 = (Function1) this.callback;
                bottomSheetState.setVisible(false);
                function1.invoke(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                MutableStateHolder stateHolder = (MutableStateHolder) this.target;
                Function0 fallback = (Function0) this.callback;
                // A null value selects the fallback; any non-null value, even an empty or false
                // one, runs action.
                if (stateHolder.getValue() != null) {
                    this.action.invoke();
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ConditionalAction(BottomSheetState bottomSheetState, Function1 function1, Function0 function0) {
        this.variant = 0;
        this.target = bottomSheetState;
        this.callback = function1;
        this.action = function0;
    }
}
