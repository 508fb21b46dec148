/*
 * Two actions on one MutableState, picked by CallingConvention. Value 0 sets the state to false
 * and returns Unit. Any other value treats the stored value as a Function0, calls it and returns
 * its result cast to GraphicsValue.
 */
package editprofile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import graphics.GraphicsValue;

import kotlin.jvm.functions.Function0;



public final class ToggleStateAction implements Function0 {
    public final MutableState state;
    public final int CallingConvention;

    public ToggleStateAction(MutableState mutableState2, int i) {
        this.CallingConvention = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        if (this.CallingConvention != 0) {
            return (GraphicsValue) ((Function0) this.state.getValue()).invoke();
        }
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
