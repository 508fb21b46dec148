/*
 * Compose lambda object that renders one of two screens: branch 0 calls FirstPrescriptionContent
 * with a Modifier and a String, and any other branch calls ActionBar with a Function0 and a
 * Function1. The constructor used fixes the branch, and with it how target and payload are cast in
 * invoke.
 */
package move.prescription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.callbacks4.ScheduleCalendarKt;



import function.Function1;




import kotlin.jvm.functions.Function0;

public final class WizardStepAction implements Function2 {
    public final int branch;
    /**
     * These are untyped slots whose runtime types must match the branch, or invoke throws
     * ClassCastException.
     */
    public final Object target;
    public final boolean enabled;
    public final Object payload;

    /**
     * The int argument only tells this overload apart; branch is always 0, so target must be a
     * Modifier and payload a String.
     */
    public WizardStepAction(int branch, Modifier target, String payload, boolean enabled) {
        this.branch = 0;
        this.target = target;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (branch) {
            case 0:
                {
                    Modifier target = (Modifier) this.target;
                    String payload = (String) this.payload;
                    // The changed argument must be a non-null Integer, or the cast and getClass
                    // call throw; its value is not forwarded.
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    // A fixed 1 is passed through updateChangedFlags in place of the incoming
                    // changed value.
                    FirstPrescriptionScreenKt.FirstPrescriptionContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, target, payload, enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 target = (Function0) this.target;
                    Function1 payload = (Function1) this.payload;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ScheduleCalendarKt.ActionBar(enabled, target, payload, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes branch to 1, so invoke renders ActionBar; the int argument is not stored.
     */
    public WizardStepAction(boolean enabled, Function0 target, Function1 payload, int branch) {
        this.branch = 1;
        this.enabled = enabled;
        this.target = target;
        this.payload = payload;
    }
}
