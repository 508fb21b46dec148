/*
 * Holds one status value and calls StatusComponents.StatusIcon with it each time the lambda is
 * invoked.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class StatusIconContent implements Function2 {
    public final int status;

    public StatusIconContent(int status, int unused) {
        this.status = status;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Always updateChangedFlags(1), since the constructor's second int is not stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StatusComponents.StatusIcon(status, composer, flags);
        return Unit.INSTANCE;
    }
}
