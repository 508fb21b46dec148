/*
 * Wraps a PatientAddressScreen call as a kotlin Function2 so it can be passed as composable
 * content; invoke uses its first argument as the Composer, ignores the second and returns Unit.
 */
package app.accountsuspended;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SuspendedContentLambda
        implements Function2 {

    public final app.accountsuspended.CalibrationRepository suspendedActivity;
    public final int changed;

    public SuspendedContentLambda(
            app.accountsuspended.CalibrationRepository suspendedActivity,
            int changed) {
        this.suspendedActivity = suspendedActivity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The stored changed flags are passed on with their lowest bit set, through
        // updateChangedFlags.
        app.accountsuspended.PatientAddressScreenKt.PatientAddressScreen(
                suspendedActivity,
                (Composer) composer,
                ui.common.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
