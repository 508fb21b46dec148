/*
 * Writes a Boolean into a Compose MutableState when invoked as a one-argument function, and
 * returns Unit.
 */
package app.video;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.k_2;

public final class BooleanStateSetter implements k_2 {
    public final int index;
    public final MutableState state;

    /**
     * Takes state before index, the reverse of the field order.
     */
    public BooleanStateSetter(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Boolean bool = ((Boolean) obj).booleanValue();
        // All three branches make the same setValue call, so index selects no different behaviour.
        // A null or non-Boolean argument throws before any write.
        switch (i) {
            case 0:
                this.state.setValue(bool);
                break;
            case 1:
                this.state.setValue(bool);
                break;
            default:
                this.state.setValue(bool);
                break;
        }
        return Unit.INSTANCE;
    }
}
