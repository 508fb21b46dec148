/*
 * Composable lambda body that takes an index, a Composer and a change mask, and copies one Integer
 * from each of two captured Pairs into two captured MutableStates. Index 0 takes field d of the
 * first pair and field a of the second; any other index takes the opposite fields. A null Pair
 * writes null into its state.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;


public final class PairValueSetter implements Function3 {
    public final MutableState $minState$inlined;
    public final Pair $range$delegate$inlined;
    public final MutableState $maxState$inlined;
    public final Pair $scaledRange$delegate$inlined;

    public PairValueSetter(MutableState mutableState, Pair pair, MutableState mutableState2, Pair pair2) {
        this.$minState$inlined = mutableState;
        this.$range$delegate$inlined = pair;
        this.$maxState$inlined = mutableState2;
        this.$scaledRange$delegate$inlined = pair2;
    }

    public final void invoke(int n, Composer composer, int n2) {
        // Record in the change flags whether the index argument changed.
        if ((n2 & 0x6) == 0) {
            // For example, n2 of 0 becomes 4 when composer.changed reports a change and 2
            // otherwise. If bit 1 or bit 2 is already set, the check is skipped.
            n2 |= composer.changed(n) ? 4 : 2;
        }
        // When composer.r returns false, composer.skipToGroupEnd() runs instead and neither state is touched.
        if (composer.shouldExecute((n2 & 0x13) != 18, n2 & 1)) {
            if (n == 0) {
                // The cast throws ClassCastException if the pair element is not an Integer.
                this.$minState$inlined.setValue(this.$range$delegate$inlined != null ? (Integer)this.$range$delegate$inlined.d : null);
                this.$maxState$inlined.setValue(this.$scaledRange$delegate$inlined != null ? (Integer)this.$scaledRange$delegate$inlined.a : null);
            } else {
                this.$minState$inlined.setValue(this.$range$delegate$inlined != null ? (Integer)this.$range$delegate$inlined.a : null);
                this.$maxState$inlined.setValue(this.$scaledRange$delegate$inlined != null ? (Integer)this.$scaledRange$delegate$inlined.d : null);
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        // The index is unboxed from Integer, so a null first argument throws NullPointerException.
        this.invoke((Integer)object, (Composer)object2, ((Number)object3).intValue());
        return Unit.INSTANCE;
    }
}
