package app.screens4;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.ui.dimens11.Dimens;
import kotlin.jvm.functions.Function0;

// Yields 1 - offset / stored size, or 0 unless both are positive and the offset is the smaller one.
public final class ProgressFraction implements Function0 {
    public final MutableState state;
    public final float offset;

    public ProgressFraction(MutableState state, float offset) {
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // Stored size 200 with offset 50 gives 1 - 50/200 = 0.75. An offset of 200 or more gives
        // 0.
        return Float.valueOf((Dp.a(((Dp) this.state.getValue()).a, Dimens.spacingNone) <= 0 || Dp.a(this.offset, Dimens.spacingNone) <= 0 || Dp.a(this.offset, ((Dp) this.state.getValue()).a) >= 0) ? 0.0f : 1 - (this.offset / ((Dp) this.state.getValue()).a));
    }
}
