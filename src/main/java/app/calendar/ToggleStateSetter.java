/*
 * One-argument callback that writes the Boolean it receives into a captured MutableState,
 * whichever $id it was built with.
 */
package app.calendar;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.k_2;


public final class ToggleStateSetter implements k_2 {
    public final int $id;
    public final MutableState $state;

    public ToggleStateSetter(MutableState state, int id) {
        this.$id = id;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean value = (Boolean) o;
        // Unboxing here throws NullPointerException for a null argument before any state is
        // written.
        value.booleanValue();
        switch ($id) {
            case 0:
                $state.setValue(value);
                break;
            default:
                $state.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
