package app.screens4;

import app.ui.dimens11.Dimens;
import kotlin.jvm.functions.Function0;

// Yields 1 - offset / stored size, or 0 unless both are positive and the offset is the smaller one.
public final class ProgressFraction implements Function0 {
    public final S0.t0_2 state;
    public final float offset;

    public ProgressFraction(S0.t0_2 state, float offset) {
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // Stored size 200 with offset 50 gives 1 - 50/200 = 0.75. An offset of 200 or more gives
        // 0.
        return Float.valueOf((a2.f_2.a(((a2.f_2) this.state.getValue()).a, Dimens.spacingNone) <= 0 || a2.f_2.a(this.offset, Dimens.spacingNone) <= 0 || a2.f_2.a(this.offset, ((a2.f_2) this.state.getValue()).a) >= 0) ? 0.0f : 1 - (this.offset / ((a2.f_2) this.state.getValue()).a));
    }
}
