package editprofile;

import graphics.GraphicsValue;

import kotlin.jvm.functions.Function0;

import results.UnitResult;

import runtime.MutableState2;

/**
 * Mode 0 sets the state to false. Any other mode reads the state as a Function0 and returns its
 * result as a GraphicsValue.
 */
public final class ToggleStateAction implements Function0 {
    public final MutableState2 state;
    public final int CallingConvention;

    public ToggleStateAction(MutableState2 mutableState2, int i) {
        this.CallingConvention = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        if (this.CallingConvention != 0) {
            return (GraphicsValue) ((Function0) this.state.getValue()).invoke();
        }
        this.state.setValue(Boolean.FALSE);
        return UnitResult.INSTANCE;
    }
}
