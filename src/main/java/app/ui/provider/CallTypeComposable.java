/*
 * Restart lambda that re-renders CallSectionComponents.CallTypeHeader for a stored call type and
 * active state.
 */
package app.ui.provider;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.dashboard.home.logic.sections.CallType;


public final class CallTypeComposable implements Function2 {
    public final CallType callType;
    public final boolean isActive;
    public final int changed;

    public CallTypeComposable(final CallType callType, final boolean isActive, final int changed) {
        this.callType = callType;
        this.isActive = isActive;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed value keeps its other bits and gains bit 0; for example, 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CallSectionComponents.CallTypeHeader(callType, isActive, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
