/*
 * Reads a Dp out of a MutableState on every call and hands its float value, together with the
 * stored fraction, to UiUnitBridges.times, returning that result; a state holding anything other
 * than a Dp throws.
 */
package app.ui.components4;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.compose.bridge.UiUnitBridges;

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
        return UiUnitBridges.times(((Dp) this.state.getValue()).getValue(), this.fraction);
    }
}
