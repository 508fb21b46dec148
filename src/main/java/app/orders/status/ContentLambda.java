/*
 * Renders one of five composables from three captured objects, chosen by kind, when called as a
 * Function2 of Composer and Integer. Kinds 1 and 4 read the Integer as changed flags and may skip
 * their body; the others only type-check it and pass fixed flags. The default branch also
 * remembers two click callbacks in the composer's slots, so they are rebuilt only when the view
 * model instance changes.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores text in second and the two objects in first and third, so callers must order the
     * arguments for the branch that will read them.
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
                Modifier modifier = (Modifier) this.first;
                String text = (String) this.second;
                Address address = (Address) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                InfoTextKt.InfoText(modifier, text, address, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                GarteZaViewModel viewModel = (GarteZaViewModel) this.first;
                GarteZaUiState uiState = (GarteZaUiState) this.second;
                pK.g_2 callback = (pK.g_2) this.third;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs when the low two bits of the flags are not exactly 2 or the
                // composer decides to run it; for example 3 runs it, while 2 may skip to the group
                // end and keep the earlier output.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes the view model's sessionState rather than the view model itself.
                    SessionScreenKt.SessionContent(viewModel.sessionState, uiState, callback, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                i5.J_2 navController = (i5.J_2) this.first;
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.second;
                MonaLisaChatViewModel chatViewModel = (MonaLisaChatViewModel) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreenNavigationKt.ScreenNavigation(navController, navigationObserver, chatViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // Despite the local name, first is cast to FocusManager, so that is the type the
                // constructor must be given for kind 3.
                FocusManager fieldState = (FocusManager) this.first;
                TextFieldValidationState validationState = (TextFieldValidationState) this.second;
                Function1 onValueChange = (Function1) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                DemographicsQuestions.restrictionsDetailsField(fieldState, validationState, onValueChange, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 renders the setup step buttons.
            default:
                SetupState setupState = (SetupState) this.first;
                SetupUiState setupUiState = (SetupUiState) this.second;
                SetupViewModel setupViewModel = (SetupViewModel) this.third;
                Composer composer5 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer5.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // animationPaused is read before either remembered slot is touched, so it
                    // always reflects the current state.
                    boolean animationPaused = setupUiState.animationPaused;
                    // changed() and rememberedValue() both advance through the composer's slots,
                    // so the two remember blocks must keep this order on every recomposition or
                    // each would read the other's stored value.
                    boolean changed = composer5.changed(setupViewModel);
                    Object remembered = composer5.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new callback is created only when the view model changed or the slot is
                    // still empty; otherwise the stored one is reused, keeping the same instance
                    // across recompositions.
                    if (changed || remembered == empty) {
                        // Wraps onStepActionClick on this view model as a function reference; it
                        // is stored before being used so the next pass can find it.
                        NotificationsAction stepAction = new NotificationsAction(0, setupViewModel, SetupViewModel.class, "onStepActionClick", "onStepActionClick()V", 0);
                        composer5.updateRememberedValue(stepAction);
                        remembered = stepAction;
                    }
                    Function0 onStepActionClick = (Function0) (pK.g_2) remembered;
                    boolean changed2 = composer5.changed(setupViewModel);
                    Object remembered2 = composer5.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // Same pattern for onSkipStep, in the slot that follows the step action's.
                        remembered2 = new SkipAction(0, setupViewModel, SetupViewModel.class, "onSkipStep", "onSkipStep()V", 0);
                        composer5.updateRememberedValue(remembered2);
                    }
                    // null is passed as the first argument of StepButtons, and flags 0 are passed.
                    SetupScreens.StepButtons(null, setupState, animationPaused, onStepActionClick, (Function0) (pK.g_2) remembered2, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * kind comes from the last int; the int before it is not stored.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
