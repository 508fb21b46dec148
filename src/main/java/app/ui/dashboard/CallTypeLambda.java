/*
 * Stores the call type, two flags and the start and end callbacks of one CallButtons call, and
 * recomposes those buttons with them when invoked with a Composer.
 */
package app.ui.dashboard;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dashboard.home.logic.sections.CallType;


import kotlin.jvm.functions.Function0;



public final class CallTypeLambda implements Function2 {
    public final CallType knownCall;
    public final boolean enabled;
    public final boolean active;
    public final Function0 onStart;
    public final Function0 onEnd;

    public CallTypeLambda(CallType callType, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.knownCall = callType;
        this.enabled = z;
        this.active = z2;
        this.onStart = function0;
        this.onEnd = function02;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // The changed flags are always derived from the constant 1, so every replay passes the
        // same value to CallButtons.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingCallComponents.CallButtons(this.knownCall, this.enabled, this.active, this.onStart, this.onEnd, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
