package app.academy.tutorial;

import Bp.h_2;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Replays showTutorialOverlay with the captured flag and content. The constructor's changed value
 * is not stored.
 */
public final class ComposeBlockWrapper implements o {
    public final Function0 $onBoardingContent;
    public final boolean $shouldShowOnBoarding;

    public ComposeBlockWrapper(int changed, Function0 onBoardingContent, boolean shouldShowOnBoarding) {
        this.$shouldShowOnBoarding = shouldShowOnBoarding;
        this.$onBoardingContent = onBoardingContent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Number) changedObject).intValue();
        // The flags come from the constant 1, so the incoming changedObject never affects the
        // call.
        int access$updateChangedFlags = h_2.j(1);
        TutorialOverlay.showTutorialOverlay(this.$shouldShowOnBoarding, this.$onBoardingContent, composer, access$updateChangedFlags);
        return F_2.a;
    }
}
