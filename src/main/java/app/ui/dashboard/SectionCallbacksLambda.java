/*
 * Keeps the onboarding call section, its expanded and visible flags and its open and close
 * callbacks, and redraws OnboardingCard from them when invoked with a Composer.
 */
package app.ui.dashboard;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall;


import kotlin.jvm.functions.Function0;



public final class SectionCallbacksLambda implements Function2 {
    public final OnboardingCall section;
    public final boolean expanded;
    public final boolean visible;
    public final Function0 onOpen;
    public final Function0 onClose;

    public SectionCallbacksLambda(OnboardingCall onboardingCall, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.section = onboardingCall;
        this.expanded = z;
        this.visible = z2;
        this.onOpen = function0;
        this.onClose = function02;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // expanded and visible go in the constructor's order, so swapping the two boolean
        // arguments at construction swaps them in the card.
        OnboardingCallComponents.OnboardingCard(this.section, this.expanded, this.visible, this.onOpen, this.onClose, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
