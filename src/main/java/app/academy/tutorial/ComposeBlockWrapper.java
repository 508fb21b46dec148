/*
 * Holds the arguments of the tutorial overlay call so the Compose runtime can run it again with a
 * new Composer. Each invoke passes the stored flag and content callback to
 * TutorialOverlay.showTutorialOverlay.
 */
package app.academy.tutorial;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeBlockWrapper implements Function2 {
    public final Function0 $onBoardingContent;
    public final boolean $shouldShowOnBoarding;

    public ComposeBlockWrapper(int changed, Function0 onBoardingContent, boolean shouldShowOnBoarding) {
        this.$shouldShowOnBoarding = shouldShowOnBoarding;
        this.$onBoardingContent = onBoardingContent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming changed value is read and dropped, so the flags passed on always come from
        // the constant 1.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TutorialOverlay.showTutorialOverlay(this.$shouldShowOnBoarding, this.$onBoardingContent, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
