/*
 * Expresses the holder's current Dp value as a percentage of total.
 */
package app.ui.components4;

import motion2.Dp;
import runtime.MutableStateHolder;

import kotlin.jvm.functions.Function0;

public final class PercentOfTotal implements Function0 {
    public final float total;
    public final MutableStateHolder holder;

    public PercentOfTotal(float total, MutableStateHolder holder) {
        this.holder = holder;
        this.total = total;
    }

    @Override
    public final Object invoke() {
        // For example, 30 out of 120 gives 25.0; a total of 0 yields Infinity or NaN under float
        // division instead of throwing.
        return Float.valueOf((((Dp) this.holder.getValue()).value / this.total) * 100.0f);
    }
}
