/*
 * Replays CallHeader with one stored boolean whenever it is invoked with a Composer; the second
 * argument is only type-checked.
 */
package app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class SectionToggleLambda implements Function2 {
    public final boolean enabled;

    public SectionToggleLambda(boolean z, int i) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Each replay uses the flag fixed at construction, so a changed value needs a new
        // instance.
        OnboardingCallComponents.CallHeader(this.enabled, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
