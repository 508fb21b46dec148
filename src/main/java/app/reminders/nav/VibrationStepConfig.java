/*
 * Serves as one of two functions, chosen by constructor. The three-argument form, mode 0, draws
 * WeeklyGoalSummary.showGoalSummary with the two stored values and returns Unit. The two-argument
 * form, mode 1, maps an Integer index and a Float to one of the two stored values by parity.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class VibrationStepConfig implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final int mode;

    /**
     * Mode 1: p1 must be an Integer and p2 a non-null Float.
     */
    public VibrationStepConfig(int firstValue, int secondValue) {
        this.mode = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Mode 0: changedFlags is discarded.
     */
    public VibrationStepConfig(int firstValue, int secondValue, int changedFlags) {
        this.mode = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int bits = RecomposeScopeImplKt.updateChangedFlags(1);
                // The Composer sits between the two values in this call's argument order.
                WeeklyGoalSummary.showGoalSummary(this.firstValue, composer, this.secondValue, bits);
                return Unit.INSTANCE;
            default:
                // Alternates between the two values by the parity of the index.
                int index = ((Integer) p1).intValue();
                ((Float) p2).getClass();
                // Java's remainder keeps the sign, so with values 10 and 20, index 3 or -3 gives
                // 20 and index -2 gives 10.
                return index % 2 == 0 ? this.firstValue : this.secondValue;
        }
    }
}
