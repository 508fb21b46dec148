/*
 * Reacts to a boolean toggle. True clears the enabled state's error and records true in
 * offsetState. False validates and records false, but only when animationState currently holds
 * true; otherwise nothing changes.
 */
package app.compose.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.textfield.TextFieldValidationState;

import function.Function1;

import kotlin.NoWhenBranchMatchedException;


public final class ToggleStateHandler implements Function1 {
    public final TextFieldValidationState enabledState;
    public final MutableState animationState;
    public final MutableState offsetState;

    public ToggleStateHandler(
            TextFieldValidationState enabledState, MutableState animationState, MutableState offsetState) {
        this.enabledState = enabledState;
        this.animationState = animationState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean val = (Boolean) p0;
        if (val) {
            enabledState.clearError();
        } else {
            if (val) {
                throw new NoWhenBranchMatchedException();
            }
            // animationState must hold a non-null Boolean: a null fails on booleanValue and any
            // other type fails on the cast.
            if (!((Boolean) animationState.getValue()).booleanValue()) {
                return Unit.INSTANCE;
            }
            enabledState.validate(true);
        }
        // p0 itself is stored, so offsetState receives the same Boolean object that was passed in.
        offsetState.setValue(p0);
        return Unit.INSTANCE;
    }
}
