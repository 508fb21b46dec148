package app.ui.components4;

import androidx.compose.runtime.MutableState;
import motion2.Dp;

import kotlin.jvm.functions.Function0;

public final class FractionOfValue implements Function0 {
    public final float fraction;
    public final MutableState state;

    public FractionOfValue(MutableState state, float fraction) {
        this.state = state;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        // The state is read on every call, so the result follows later changes to the held Dp.
        return Dp.combine(((Dp) this.state.getValue()).value, this.fraction);
    }
}
