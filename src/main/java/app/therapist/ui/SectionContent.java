/*
 * Packs seven Compose contents into one Function2 over two captured objects whose types depend on
 * kind: a therapist card, a signup footer, a product term title, an option group, the weekly
 * progress report screen, an onboarding modal, and for the default a bilateral introduction
 * screen. Kind 1 alone tests the change flags and remembers its two callbacks in the composer; the
 * others forward updateChangedFlags(1) and call through. The three constructors take their
 * arguments in different orders, so each must match the reads in invoke.
 */
package app.therapist.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sessionsetup.SetupActionFunction;

import app.signup.eligibility.SignupScreensKt;
import app.signup.eligibility.SignupViewModel;


import weekly.report.SyteNixViewModel;

import app.mind.screens.MindScreens;

import app.effects2.StoryViewModelBase;



import navigation.NavController;

import java.util.List;

import kotlin.jvm.functions.Function0;

import callbacks.ActionCallback;

import app.ui.dashboard.OnboardingModal;

import modal.ModalComponentState;

import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall;

import app.callbacks3.ReferenceFunction0;

import app.product.UnderstandToastKt;

import app.loki.introduction.BilateralIntroductionScreenKt;

import report.WeeklyProgressReportScreenKt;


public final class SectionContent implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * second is declared before first, but invoke reads both by name, so the order of declaration
     * has no effect.
     */
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object first;

    /**
     * Fixed to kind 2. Case 2 reads second as the Modifier and first as the text, the reverse of
     * the generic constructor's order.
     */
    public /* synthetic */ SectionContent(int ignored, Modifier modifier, String text) {
        this.kind = 2;
        this.second = modifier;
        this.first = text;
    }

    public final Object invoke(Object o, Object o1) {
        switch(this.kind) {
            case 0:
                // Kind 0 passes first and then second to the therapist card, both as strings.
                String s = (String)this.first;
                String s1 = (String)this.second;
                Composer composer7 = (Composer)o;
                ((Integer)o1).intValue();
                TherapistCardKt.therapistCard(s, s1, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SignupViewModel signupViewModel = (SignupViewModel)this.first;
                MutableState mutableState = (MutableState)this.second;
                Composer composer1 = (Composer)o;
                int flags = ((Integer)o1).intValue();
                if(composer1.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // changed compares with the previous value, so the action is rebuilt when the
                    // view model changes; EMPTY marks the first composition.
                    boolean changed = composer1.changed(signupViewModel);
                    Object cachedAction = composer1.rememberedValue();
                    if(changed || cachedAction == Composer.Companion.EMPTY) {
                        cachedAction = new ReferenceFunction0(signupViewModel, 1);
                        composer1.updateRememberedValue(cachedAction);
                    }

                    Function0 onAction = (Function0)(ActionCallback)cachedAction;
                    // This second rememberedValue reads the next slot, so the two remember steps
                    // must keep this order in every composition. The setup action is built only
                    // when the slot is EMPTY, so a later, different state object does not replace
                    // it.
                    Object cachedSetup = composer1.rememberedValue();
                    if(cachedSetup == Composer.Companion.EMPTY) {
                        cachedSetup = new SetupActionFunction(mutableState, 1);
                        composer1.updateRememberedValue(cachedSetup);
                    }

                    // The view model action and the setup callback go to the footer in that order.
                    SignupScreensKt.signupFooter(onAction, ((Function0)cachedSetup), composer1, 0x30);
                    return Unit.INSTANCE;
                }

                composer1.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Modifier modifier = (Modifier)this.second;
                String s2 = (String)this.first;
                Composer composer2 = (Composer)o;
                ((Integer)o1).intValue();
                // ProductTermTitle takes the flags first, then the composer, the modifier and the
                // text.
                UnderstandToastKt.ProductTermTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, s2);
                return Unit.INSTANCE;
            case 3:
                String s3 = (String)this.first;
                List list = (List)this.second;
                Composer composer3 = (Composer)o;
                ((Integer)o1).intValue();
                MindScreens.OptionGroup(s3, list, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                NavController navController = (NavController)this.first;
                SyteNixViewModel syteNixViewModel = (SyteNixViewModel)this.second;
                Composer composer4 = (Composer)o;
                ((Integer)o1).intValue();
                WeeklyProgressReportScreenKt.SyteNixScreen(navController, syteNixViewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ModalComponentState modalState = (ModalComponentState)this.first;
                OnboardingCall onboardingCall = (OnboardingCall)this.second;
                Composer composer5 = (Composer)o;
                ((Integer)o1).intValue();
                OnboardingModal.ModalContent(modalState, onboardingCall, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The default covers kind 6 and any other value, reading first as the Modifier.
                Modifier storyModifier = (Modifier)this.first;
                StoryViewModelBase storyViewModel = (StoryViewModelBase)this.second;
                Composer composer6 = (Composer)o;
                ((Integer)o1).intValue();
                BilateralIntroductionScreenKt.BilateralIntroductionScreen(storyModifier, storyViewModel, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1, matching the signup footer case.
     */
    public SectionContent(SignupViewModel viewModel, MutableState state) {
        this.kind = 1;
        this.first = viewModel;
        this.second = state;
    }

    /**
     * The int between the two objects is not stored; any kind above 5 reaches the default case.
     */
    public SectionContent(Object first, int ignored, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
