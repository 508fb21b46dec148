/*
 * Holds four composable bodies behind one Function2 of a Composer and an Integer flag value,
 * chosen by kind. kind 0 lists pending home actions, 1 draws the onboarding weight text field, 2
 * draws a digit keypad for the authentication UI state, and any other kind draws
 * IntroScreenContent. Both constructors copy kind and the three captured values as given. The
 * caller must pass values whose types match the casts in the chosen branch, or invoke throws
 * ClassCastException. Branches 0 and 1 check shouldExecute and keep their callback objects in
 * remembered slots. Branch 2 and the default branch always call their target, with flags from
 * updateChangedFlags.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import app.form.ActionDispatcher;
import app.form.TotalStars;
import app.home.viewmodel.HomeViewModel;
import app.layout.FillModifierElement;
import app.navigation.BackStackEntry;
import app.onboarding.demographics.callbacks.WeightFieldClickLambda;
import app.onboarding.errors.FormErrorMessages;
import app.pending.model.PendingActions;
import app.home.pendingactions.PendingActionsKt;
import app.input2.DigitKeypad;
import authentication.LoginOnDTAuthenticationUiState;
import app.reflect.EvveVioKt;
import app.ui.composables.CustomClickableFormTextFieldKt;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.ui.focus.FocusController;
import app.ui.resources.StringResources;
import app.ui.scope.IntroContentScope;
import app.ui.testing.TestTags;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    /**
     * Both constructors take this from the caller. Only 0, 1 and 2 have their own branches, so
     * every other value, negative ones included, reaches default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores a Function in third. This fits the branches that cast third to a function type, not
     * branch 0, which casts third to Context.
     */
    public FormFieldLambda(Object first, Object second, Function function, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        third = function;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HomeDataUiState uiState = (HomeDataUiState) this.first;
                    HomeViewModel viewModel = (HomeViewModel) this.second;
                    Context context = (Context) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        FillModifierElement fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        PendingActions pendingActions = uiState.pendingActions;
                        // The list shows as loading when either flag is set, so isLoading false
                        // with isRefreshing true still gives true.
                        boolean loading = uiState.isLoading || uiState.isRefreshing;
                        // The non-short-circuit | runs composer.changed on both inputs on every
                        // pass. With ||, the context check would be skipped whenever the view
                        // model had changed.
                        boolean inputsChanged = composer.changed(viewModel) | composer.changed(context);
                        // rememberedValue reads slots in call order. This first read pairs with
                        // the TotalStars slot and the later read with the ActionDispatcher slot,
                        // so swapping the two blocks would swap which stored object each read
                        // returns.
                        Object firstRemembered = composer.rememberedValue();
                        Object empty = Composer.Companion.a;
                        if (inputsChanged || firstRemembered == empty) {
                            // Rebuilt when either the view model or the context changes, because
                            // both are handed to it.
                            firstRemembered = new TotalStars(2, viewModel, context);
                            composer.updateRememberedValue(firstRemembered);
                        }
                        Function1 onAction = (Function1) firstRemembered;
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object secondRemembered = composer.rememberedValue();
                        // The dispatcher depends only on the view model, so a context change alone
                        // keeps the earlier dispatcher.
                        if (viewModelChanged || secondRemembered == empty) {
                            secondRemembered = new ActionDispatcher(viewModel, 3);
                            composer.updateRememberedValue(secondRemembered);
                        }
                        // onAction is the TotalStars object and the last callback is the
                        // dispatcher. Both reach the list as Function1.
                        PendingActionsKt.PendingActionsList(fillMaxSize, pendingActions, loading, null, onAction, (Function1) secondRemembered, composer, 6, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CustomClickableFormTextFieldState state = (CustomClickableFormTextFieldState) this.first;
                    FocusController focusController = (FocusController) this.second;
                    Function2 onClick = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The test tag is applied first, and the tagged modifier then fills the
                        // full width.
                        Modifier modifier = SizeKt.fillMaxWidth(TestTags.withTestTag(Modifier.Companion.INSTANCE, "onboarding_demographics_screen_weight_field"), 1.0F);
                        String label = StringResources.get(composer, 2131961779);
                        MutableState weightText = state.weightText;
                        MutableState weightError = state.weightError;
                        // The weight text is cast to String and its error state to the error type.
                        // The field shows whatever the two states hold at the time this branch
                        // runs.
                        String value = (String) weightText.getValue();
                        CustomClickableFormTextFieldErrorType errorType = (CustomClickableFormTextFieldErrorType) weightError.getValue();
                        // errorMessage reads weightError a second time and maps it through
                        // FormErrorMessages, so the error type and its message come from the same
                        // state.
                        String errorMessage = FormErrorMessages.errorMessage((CustomClickableFormTextFieldErrorType) weightError.getValue(), composer);
                        // The focus controller is compared with changed and the callback with
                        // changedInstance. The | makes both comparisons run on every pass.
                        boolean inputsChanged = composer.changed(focusController) | composer.changedInstance(onClick);
                        Object remembered = composer.rememberedValue();
                        if (inputsChanged || remembered == Composer.Companion.a) {
                            // The click lambda captures the focus controller and onClick, so it is
                            // rebuilt when either one changes.
                            remembered = new WeightFieldClickLambda(focusController, onClick);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered WeightFieldClickLambda is passed as the Function0 click
                        // callback, next to the label, value, error type and error message.
                        CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier, label, value, null, null, errorType, null, 0.0F, 0.0F, errorMessage, (Function0) remembered, false, composer, 0,
                                0, 2520);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LoginOnDTAuthenticationUiState uiState = (LoginOnDTAuthenticationUiState) this.first;
                    Function1 onDigit = (Function1) this.second;
                    Function0 onDelete = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // This branch has no shouldExecute check, so Keypad runs on every call. Its
                    // flag argument comes from updateChangedFlags(1), not from changedArg.
                    DigitKeypad.Keypad(uiState, onDigit, onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by every kind other than 0, 1 and 2. It expects a back stack entry,
                    // an intro content scope and a ComposableLambda, in that slot order.
                    BackStackEntry backStackEntry = (BackStackEntry) this.first;
                    IntroContentScope scope = (IntroContentScope) this.second;
                    ComposableLambda content = (ComposableLambda) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    EvveVioKt.IntroScreenContent(backStackEntry, scope, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same as the other constructor, except that third is a plain Object, which branch 0 needs for
     * its Context.
     */
    public FormFieldLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
