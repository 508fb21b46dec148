/*
 * Two-value lambda whose body is chosen by kind, which is passed straight to a constructor. Kinds
 * 0, 1 and the default hand first and second to a composable with fixed flags. Kinds 3, 4 and 5
 * are skippable composables that build a kit return card, an action button with two string
 * resources and two callbacks, or a clickable form field. Kind 2 is not a composable: it takes an
 * Integer slot and an object, and dispatches on the object's runtime type against holder and
 * writer. Any kind other than 0 to 5 falls to the default body.
 */
package app.contextmenu;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import S0.S0_2;
import S0.a1_2;
import S0.d1_2;
import S0.l1_2;
import S0.p1_2;

import android.graphics.drawable.Icon;

import app.about.AboutScreen;
import app.about.AboutUiState;
import app.actions.ActionUtils;
import app.bridge.ScreenNavigator;
import app.compose.lambda.ErrorMessages;
import dashboard.home.datafactory.HomeDataUiState;
import app.dispatch.ViewModelTask;
import app.home.viewmodel.HomeViewModel;
import app.homeactions.ViewModelCallback;
import app.homeinput.ViewModelInputCallback;
import app.kitreturn.KitReturnCardKt;
import app.navhost.NavigationController;
import app.textfield.OtpFieldState;
import app.pickup2.SchedulePickup;
import app.textfield.FormFieldState;
import app.ui.button.ActionButtonKt;
import app.ui.composables.ClickableFormFieldState;
import app.ui.composables.CustomClickableFormTextFieldKt;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;

import kotlin.jvm.functions.Function0;

import t0.m0_2;

/**
 * Lambda with two captured values whose body is chosen by {@code kind}.
 */
public final class MultiPurposeLambda implements Function2 {
    /**
     * Not range-checked: values other than 0 to 5 all run the default branch, which casts first to
     * NavigationController and second to ScreenNavigator.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the casts in the branch for kind, or invoke throws
     * ClassCastException.
     */
    public MultiPurposeLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    EligibilityState state = (EligibilityState) this.first;
                    Icon icon = (Icon) this.second;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // o2 is only null-checked. The flags sent on come from the fixed value 49, not
                    // from the caller's changed value.
                    state.showIcon(icon, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AboutUiState state = (AboutUiState) this.first;
                    Function1 onEvent = (Function1) this.second;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    AboutScreen.Content(state, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    a1.o holder = (a1.o) this.first;
                    l1_2 writer = (l1_2) this.second;
                    int slot = (Integer) o1;
                    // Dispatch is by runtime type, and the first matching test wins. S0.j_2 goes
                    // to holder.f.b and d1_2 is ignored. a1_2 and S0_2 are each first passed with
                    // writer and slot to S0.v_2.d; then a1_2 goes to holder.e and S0_2 has d()
                    // called. Any other type does nothing.
                    if (o2 instanceof S0.j_2) {
                        S0.j_2 node = (S0.j_2) o2;
                        holder.f.b(node);
                    } else if (!(o2 instanceof d1_2)) {
                        if (o2 instanceof a1_2) {
                            S0.v_2.d(writer, slot, o2);
                            holder.e((a1_2) o2);
                        } else if (o2 instanceof S0_2) {
                            S0.v_2.d(writer, slot, o2);
                            ((S0_2) o2).d();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    HomeDataUiState state = (HomeDataUiState) this.first;
                    HomeViewModel viewModel = (HomeViewModel) this.second;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // The body is skipped only when the two low bits of changed equal 2 and the
                    // composer allows it.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        boolean loading = state.isLoading;
                        SchedulePickup schedulePickup = state.schedulePickup;
                        // The three remember blocks each read the next slot in turn, and each
                        // rebuilds when viewModel changed. Reordering or dropping one would shift
                        // the slots the others read. Because each is rebuilt on a viewModel
                        // change, none keeps a view model that has since been replaced.
                        boolean firstChanged = composer.changed(viewModel);
                        Object firstRemembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstChanged || firstRemembered == empty) {
                            firstRemembered = new ViewModelCallback(viewModel, 5);
                            composer.updateRememberedValue(firstRemembered);
                        }
                        Function0 primaryAction = (Function0) (pK.g_2) firstRemembered;
                        boolean secondChanged = composer.changed(viewModel);
                        Object secondRemembered = composer.rememberedValue();
                        if (secondChanged || secondRemembered == empty) {
                            secondRemembered = new ViewModelInputCallback(viewModel);
                            composer.updateRememberedValue(secondRemembered);
                        }
                        Function1 inputAction = (Function1) (pK.g_2) secondRemembered;
                        boolean thirdChanged = composer.changed(viewModel);
                        Object thirdRemembered = composer.rememberedValue();
                        if (thirdChanged || thirdRemembered == empty) {
                            thirdRemembered = new ViewModelTask(viewModel, 4);
                            composer.updateRememberedValue(thirdRemembered);
                        }
                        // loading and schedulePickup are read from state on each run. The
                        // remembered callbacks are passed in the order ViewModelCallback,
                        // ViewModelInputCallback, ViewModelTask.
                        KitReturnCardKt.KitReturnCard(loading, schedulePickup, primaryAction, inputAction,
                                (Function0) (pK.g_2) thirdRemembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function0 onConfirm = (Function0) this.first;
                    Function0 onDismiss = (Function0) this.second;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The modifier is Modifier.Companion passed through m0_2.d. Both texts are
                        // string resources resolved with this composer. onConfirm and onDismiss
                        // are the last two values passed before composer.
                        ActionButtonKt.ActionButton(m0_2.d(Modifier.Companion), false, false,
                                StringResources_androidKt.stringResource(2131969151, composer, 0), null, StringResources_androidKt.stringResource(2131969147, composer, 0), 0.0F, false, 0,
                                0L, null, null, null, onConfirm, onDismiss, composer, 0, 0, 8150);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // first is cast to ClickableFormFieldState, but only the value and error
                    // states declared on FormFieldState are read.
                    FormFieldState field = (ClickableFormFieldState) this.first;
                    Function0 onClick = (Function0) this.second;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The field fills the full width and carries a fixed test tag, so UI tests
                        // can find it by that tag.
                        Modifier modifier = SizeKt.fillMaxWidth(
                                OtpFieldState.withTestTag(Modifier.Companion, "onboarding_demographics_screen_employment_field"),
                                1.0F);
                        String label = StringResources_androidKt.stringResource(2131961764, composer, 0);
                        p1_2 value = field.value;
                        p1_2 error = field.error;
                        // error is read twice: once as the field's error type, and once to build
                        // its message through ErrorMessages.clickableFieldError. value must hold a
                        // String, or the cast throws.
                        CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier, label,
                                (String) value.getValue(), null, null,
                                (CustomClickableFormTextFieldErrorType) error.getValue(), null, 0.0F, 0.0F,
                                ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType) error.getValue(),
                                        composer),
                                onClick, false, composer, 0, 0, 2520);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavigationController controller = (NavigationController) this.first;
                    ScreenNavigator navigator = (ScreenNavigator) this.second;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Like kinds 0 and 1, o2 is only null-checked and a fixed
                    // updateChangedFlags(1) is passed on.
                    ActionUtils.GoogleSignInActionUtil(controller, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Gives the same result as the three-argument constructor, with first, kind and second taken
     * from these positions.
     */
    public MultiPurposeLambda(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
