/*
 * Replays one EnrollmentNavHostKt.ExitBottomSheet call with a stored visibility flag and two
 * callbacks against the Composer given to invoke.
 */
package app.navigation.destinations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class BooleanScreenLambda implements Function2 {
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public BooleanScreenLambda(int changed, Function0 onConfirm, Function0 onDismiss, boolean visible) {
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // ExitBottomSheet takes the mask first and the composer second, with visible last, unlike
        // the constructor's order.
        EnrollmentNavHostKt.ExitBottomSheet(RecomposeScopeImplKt.updateChangedFlags(1), composer, onConfirm, onDismiss, visible);
        return Unit.INSTANCE;
    }
}
