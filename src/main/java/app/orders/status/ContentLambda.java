package app.orders.status;

import app.chat.navigation.ScreenNavigationKt;
import app.chat.ui3.MonaLisaChatViewModel;

import app.garteza.GarteZaUiState;
import app.garteza.GarteZaViewModel;
import app.garteza.SessionScreenKt;

import kit.delivery2.Address;

import app.navigation18.ActivityNavigationObserver;

import app.setup.ui2.SetupScreens;
import app.setup.ui2.SetupScreens.NotificationsAction;
import app.setup.ui2.SetupScreens.SkipAction;
import app.setup.ui2.SetupUiState;
import app.setup.ui2.SetupViewModel;

import app.textfield.TextFieldValidationState;

import com.talratix.guarda.mind.setup.ui.SetupState;

import demographics.DemographicsQuestions;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument content lambda over three captured values whose types depend on kind. A mismatch
 * throws ClassCastException inside the branch.
 */
public final class ContentLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor stores text in the second slot and the two objects in the first and third.
     */
    public ContentLambda(int i, D1.f_2 text, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = text;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h1.k_2 modifier = (h1.k_2) this.first;
                String text = (String) this.second;
                Address address = (Address) this.third;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                // The constant 1 is used for the flags, not a captured value.
                InfoTextKt.InfoText(modifier, text, address, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            case 1:
                GarteZaViewModel viewModel = (GarteZaViewModel) this.first;
                GarteZaUiState uiState = (GarteZaUiState) this.second;
                pK.g_2 callback = (pK.g_2) this.third;
                S0.o composer2 = (S0.o) obj;
                int intValue = (Integer) obj2;
                // The same gate as elsewhere: drawing happens only when r() accepts. An intValue
                // whose low two bits are 2 (for example 2 or 6) takes the H() path.
                if (composer2.r(intValue & 1, (intValue & 3) != 2)) {
                    // Only sessionState is read from the view model.
                    SessionScreenKt.SessionContent(viewModel.sessionState, uiState, callback, composer2, 0);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
            case 2:
                i5.J_2 navController = (i5.J_2) this.first;
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.second;
                MonaLisaChatViewModel chatViewModel = (MonaLisaChatViewModel) this.third;
                S0.o composer3 = (S0.o) obj;
                ((Integer) obj2).getClass();
                ScreenNavigationKt.ScreenNavigation(navController, navigationObserver, chatViewModel, composer3, Bp.h_2.j(1));
                return SJ.F_2.a;
            case 3:
                l1.p_2 fieldState = (l1.p_2) this.first;
                TextFieldValidationState validationState = (TextFieldValidationState) this.second;
                iK.k_2 onValueChange = (iK.k_2) this.third;
                S0.o composer4 = (S0.o) obj;
                ((Integer) obj2).getClass();
                DemographicsQuestions.restrictionsDetailsField(fieldState, validationState, onValueChange, composer4, Bp.h_2.j(1));
                return SJ.F_2.a;
            default:
                SetupState setupState = (SetupState) this.first;
                SetupUiState setupUiState = (SetupUiState) this.second;
                SetupViewModel setupViewModel = (SetupViewModel) this.third;
                S0.o composer5 = (S0.o) obj;
                int intValue2 = (Integer) obj2;
                // In this kind the two step callbacks are built inside the gate, so nothing is
                // created on the H() path.
                if (composer5.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean animationPaused = setupUiState.animationPaused;
                    boolean changed = composer5.C(setupViewModel);
                    Object remembered = composer5.z();
                    // The marker is compared by reference, not with equals.
                    Object empty = S0.o.a_2.a;
                    // A new action is built and handed to s() only when C(setupViewModel) is true
                    // or z() returned the marker. Otherwise the object from z() is reused.
                    if (changed || remembered == empty) {
                        NotificationsAction stepAction = new NotificationsAction(0, setupViewModel, SetupViewModel.class, "onStepActionClick", "onStepActionClick()V", 0);
                        composer5.s(stepAction);
                        remembered = stepAction;
                    }
                    // The reused object must be a pK.g_2 usable as Function0, or the cast fails.
                    Function0 onStepActionClick = (Function0) (pK.g_2) remembered;
                    boolean changed2 = composer5.C(setupViewModel);
                    Object remembered2 = composer5.z();
                    // The skip action follows the same reuse rule, checked separately for the same
                    // view model.
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new SkipAction(0, setupViewModel, SetupViewModel.class, "onSkipStep", "onSkipStep()V", 0);
                        composer5.s(remembered2);
                    }
                    // The first argument is always null and the flags are 0.
                    SetupScreens.StepButtons(null, setupState, animationPaused, onStepActionClick, (Function0) (pK.g_2) remembered2, composer5, 0);
                } else {
                    composer5.H();
                }
                return SJ.F_2.a;
        }
    }

    public ContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
