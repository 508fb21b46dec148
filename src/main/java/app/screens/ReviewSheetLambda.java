/*
 * Supplies the content of three button groups as Compose lambdas: a start button, a get-started
 * button, and an onboarding step's pair of action buttons. Kinds 0 and 1 pass target, handler and
 * enabled straight through. Kind 2 builds its two callbacks from the view model and caches each
 * one in the composer's remembered slots, so they are rebuilt only when the view model instance
 * changes. The two remember blocks read and write slots in call order, so swapping them would hand
 * each callback the other's cached value.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.modal.ModalActions;

import app.compose3.GetStartedSectionsKt;

import academy.activity.OnboardingStep;

import app.onboarding3.OnboardingViewModel;


import session.intro.ReceiverDelegateFunction0;

import session.intro.IntroActionAdapter;


import kotlin.jvm.functions.Function0;

public final class ReviewSheetLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Holds a Function0 for kinds 0 and 1 but the OnboardingViewModel for kind 2, which is why it
     * is typed as Object.
     */
    public final Object handler;
    public final boolean enabled;

    /**
     * Meant for kinds 0 and 1: with kind 2, invoke would cast target to OnboardingStep and handler
     * to OnboardingViewModel.
     */
    public ReviewSheetLambda(Object target, boolean enabled, Function0 handler, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.handler = handler;
    }

    /**
     * Fixes kind at 2. The view model stored in handler is what both remembered callbacks are
     * built around.
     */
    public ReviewSheetLambda(OnboardingStep onboardingStep, OnboardingViewModel onboardingViewModel, boolean enabled) {
        this.kind = 2;
        this.target = onboardingStep;
        this.handler = onboardingViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlanPreviewScreen.StartButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, (Modifier) this.target, (Function0) this.handler, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                GetStartedSectionsKt.GetStartedButton(RecomposeScopeImplKt.updateChangedFlags(1), composer2, (String) this.target, (Function0) this.handler, this.enabled);
                return Unit.INSTANCE;
            default:
                OnboardingStep onboardingStep = (OnboardingStep) this.target;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.handler;
                Composer composer3 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The whole body, including both remember blocks, is skipped when the changed bits
                // show nothing changed and the composer allows skipping.
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String buttonText = onboardingStep.primaryButtonText;
                    // changed is called once per remembered value because each call records the
                    // view model in its own slot for the next comparison.
                    boolean viewModelChanged = composer3.changed(onboardingViewModel);
                    Object remembered = composer3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The primary action is rebuilt and stored with s only when C reports the view
                    // model changed or z returns the Composer.Companion.getEmpty() marker.
                    if (viewModelChanged || remembered == empty) {
                        remembered = new ReceiverDelegateFunction0(onboardingViewModel, 2);
                        composer3.updateRememberedValue(remembered);
                    }
                    // The cached objects are cast here and again to Function0 when passed to
                    // ActionButtons; a cached value of another type would fail at this point.
                    pK.g_2 primaryAction = (pK.g_2) remembered;
                    boolean viewModelChanged2 = composer3.changed(onboardingViewModel);
                    Object remembered2 = composer3.rememberedValue();
                    if (viewModelChanged2 || remembered2 == empty) {
                        remembered2 = new IntroActionAdapter(onboardingViewModel, 3);
                        composer3.updateRememberedValue(remembered2);
                    }
                    pK.g_2 secondaryAction = (pK.g_2) remembered2;
                    // The step's primaryButtonText is the label, enabled comes from the field, and
                    // the flags are 0.
                    ModalActions.ActionButtons(null, buttonText, this.enabled, (Function0) primaryAction, (Function0) secondaryAction, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
