/*
 * Click handler that flips a boolean MutableState and reports the new value. When the value became
 * true, it also sets an expanded state and fires an expand callback.
 */
package app.calendar;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.k_2;

import kotlin.jvm.functions.Function0;


public final class ToggleCallbackAction implements Function0 {
    public final MutableState $toggleState;
    public final k_2 $onToggleChanged;
    public final MutableState $expandedState;
    public final Function0 $onExpand;

    public ToggleCallbackAction(MutableState toggleState, k_2 onToggleChanged, MutableState expandedState, Function0 onExpand) {
        this.$toggleState = toggleState;
        this.$onToggleChanged = onToggleChanged;
        this.$expandedState = expandedState;
        this.$onExpand = onExpand;
    }

    @Override
    public final Object invoke() {
        MutableState toggleState = $toggleState;
        // A false value becomes true and a true value becomes false; a null value would throw on
        // unboxing.
        toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
        // The callback gets the value read after the write. For false-to-true it receives true and
        // the expansion below runs; for true-to-false it receives false and nothing else happens.
        this.$onToggleChanged.invoke(toggleState.getValue());
        // Turning the toggle on also expands the section
        if (((Boolean) toggleState.getValue()).booleanValue()) {
            this.$expandedState.setValue(true);
            this.$onExpand.invoke();
        }
        return Unit.INSTANCE;
    }
}
