/*
 * Replays CallMessage with a stored string and boolean when invoked with a Composer.
 */
package app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class TitledSectionLambda implements Function2 {
    public final boolean charSequence;
    public final String size;

    public TitledSectionLambda(int i, String str, boolean z) {
        this.charSequence = z;
        this.size = str;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // CallMessage takes its flags and composer first and its data last, unlike the other
        // replays here; size is the String and charSequence the boolean.
        OnboardingCallComponents.CallMessage(spreadBits, composer2, this.size, this.charSequence);
        return Unit.INSTANCE;
    }
}
