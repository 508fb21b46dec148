/*
 * Works as one of two one-argument functions, chosen by kind. Kind 0 reacts to a Boolean by
 * clearing or running validation on a text field and storing the value in a MutableState. Any
 * other kind registers an entry under a key in a StateRegistry, returning a StateHandle and
 * rejecting keys that are already present.
 */
package app.signup.eligibility;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import runtime.DisposableEffect2;
import runtime.MutableStateHolder;

import app.textfield.TextFieldValidationState;

import collection.ScatterMap;
import function.Function1;
import lang.NoWhenBranchMatchedException;
import saveable.RegistryEntry;
import saveable.StateEntry;
import saveable.StateHandle;
import saveable.StateRegistry;
import strings.ParcelUtils;

public final class StateBindingFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StateBindingFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextFieldValidationState textFieldValidationState = (TextFieldValidationState) this.first;
                MutableStateHolder isZipCodeVisible = (MutableState) this.second;
                MutableState sesameLite = (MutableState) this.third;
                Boolean it = (Boolean) obj;
                boolean value = it;
                // true clears the error and stores true; false runs validation and stores false
                // only when the flag held in second is true.
                if (value) {
                    textFieldValidationState.clearError();
                } else if (!value) {
                    // Example: with input false and the flag false, the function returns here,
                    // leaving both the field and the state in third untouched.
                    if (!((Boolean) isZipCodeVisible.getValue()).booleanValue()) {
                        return Unit.INSTANCE;
                    }
                    textFieldValidationState.validate(true);
                } else {
                    throw new NoWhenBranchMatchedException(0);
                }
                sesameLite.setValue(it);
                return Unit.INSTANCE;
            default:
                StateRegistry stateRegistry = (StateRegistry) this.first;
                Object key = this.second;
                StateEntry stateEntry = (StateEntry) this.third;
                DisposableEffect2 disposableEffect2 = (DisposableEffect2) obj;
                ScatterMap<Object, RegistryEntry> entries = stateRegistry.entries;
                // Duplicate keys fail: a key already in entries throws IllegalArgumentException
                // instead of replacing the existing entry.
                if (!entries.contains(key)) {
                    // A key waiting in pendingRemovals is taken out of it before it is registered
                    // again.
                    stateRegistry.pendingRemovals.remove(key);
                    entries.set(key, stateEntry);
                    return new StateHandle(stateRegistry, key, stateEntry);
                }
                throw new IllegalArgumentException(ParcelUtils.format(key, "Key ", " was used multiple times ").toString());
        }
    }
}
