/*
 * Reacts to a Boolean toggle change by running onTrue or onFalse and then storing the new value in
 * the shared MutableState. A switch to false is ignored entirely unless enabled is set, so the
 * state only changes when one of the two callbacks has run.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.Function1;
import results.IllegalBranchException;

import kotlin.jvm.functions.Function0;

public final class BooleanToggleHandler implements Function1 {

    public final Function0 onTrue;
    public final boolean enabled;
    public final Function0 onFalse;
    public final MutableState state;

    public BooleanToggleHandler(Function0 onTrue, boolean enabled, Function0 onFalse, MutableState state) {
        this.onTrue = onTrue;
        this.enabled = enabled;
        this.onFalse = onFalse;
        this.state = state;
    }

    @Override
    public final Object invoke(Object newValue) {
        // A null argument fails here with a NullPointerException when it is unboxed, before any
        // callback runs.
        Boolean newValue2 = (Boolean) newValue;
        if (newValue2) {
            this.onTrue.invoke();
        } else if (newValue2) {
            throw new IllegalBranchException(0);
        } else {
            // With enabled false and input false, this returns before onFalse and before setValue,
            // so the state keeps its previous value.
            if (!this.enabled) {
                return Unit.INSTANCE;
            }
            this.onFalse.invoke();
        }
        this.state.setValue(newValue);
        return Unit.INSTANCE;
    }
}
