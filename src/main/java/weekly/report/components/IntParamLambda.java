/*
 * On each invoke, calls SyteNixSessionKt.SessionTitle again with the captured session id and the
 * given Composer.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class IntParamLambda implements Function2 {
    public final int $sessionId;

    public IntParamLambda(final int i, final int i2) {
        this.$sessionId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags passed on are the fixed updateChangedFlags(1) rather than anything the caller
        // supplies.
        SyteNixSessionKt.SessionTitle(this.$sessionId, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
