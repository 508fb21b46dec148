/*
 * Lets one Function2 class serve two composable bodies chosen by variant, which each constructor
 * fixes: variant 0 renders PasswordForm for the reset-password view model and variant 1 renders
 * FennoRaContent. Fields are typed loosely (Object, Serializable) so that both constructors can
 * store different values in the same slots, and invoke casts them back according to variant.
 * Variant 0 remembers three callbacks keyed on the view model and form inputs. Variant 1 passes
 * its stored values straight through with a recomputed changed value.
 */
package resetpassword;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import clientselection.ViewModelAction;

import fennora.FennoRaScreenKt;
import fennora.FennoRaViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.login.ui.LoginSubmitAction;

import app.audio.player.ViewActionReference;

import app.textfield.CustomPhoneNumberFormState;
import app.textfield.PasswordTextFieldState;

public final class ComposeLambda implements Function2 {
    // 0: reset-password form, 1: finish-account content
    public final int variant;
    /**
     * Holds the Modifier in both variants.
     */
    public final Modifier scope;
    /**
     * Slot contents depend on variant: for 0, state is a DragLambda, items a
     * PasswordTextFieldState, config the view model, and label and title are strings; for 1, state
     * is a LazyListState, items the FennoRa view model, config the phone number form state, label
     * an ArrayList and title a Function1.
     */
    public final Object state;
    public final PasswordTextFieldState actions;
    public final Object items;
    public final Object config;
    public final Serializable label;
    public final Object title;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                DragLambda state = (DragLambda) this.state;
                PasswordTextFieldState items = (PasswordTextFieldState) this.items;
                ResetPasswordViewModel config = (ResetPasswordViewModel) this.config;
                String label = (String) this.label;
                String title = (String) this.title;
                Composer composer = (Composer) composerArg;
                int i = (Integer) changedArg;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The loading and email-error flags are read from the DragLambda on every run
                    // and are not remembered.
                    boolean isLoading = state.isLoading;
                    boolean hasEmailError = state.hasEmailError;
                    boolean argsChanged = composer.changed(config);
                    Object onActionTrigger = composer.rememberedValue();
                    Object emptySlot = Composer.Companion.getEmpty();
                    if (argsChanged || onActionTrigger == emptySlot) {
                        // The action is bound to config with code 2 and is rebuilt only when
                        // config changes.
                        onActionTrigger = new ViewModelAction(config, 2);
                        composer.updateRememberedValue(onActionTrigger);
                    }
                    Function0 passwordAction = (Function0) onActionTrigger;
                    PasswordTextFieldState actions = this.actions;
                    // The non-short-circuit | runs every check, so the composer sees the same
                    // sequence of reads each time; a change in either text field state, the label,
                    // the view model or the title rebuilds the submit action.
                    boolean formChanged = composer.changedInstance(actions) | composer.changedInstance(items) | composer.changedInstance(label) | composer.changed(config) | composer.changedInstance(title);
                    Object onSubmit = composer.rememberedValue();
                    if (formChanged || onSubmit == emptySlot) {
                        onSubmit = new LoginSubmitAction(actions, items, label, config, title);
                        composer.updateRememberedValue(onSubmit);
                    }
                    Function0 onAuthenticationChange = (Function0) onSubmit;
                    boolean argsChanged2 = composer.changed(config);
                    Object onInputChange = composer.rememberedValue();
                    if (argsChanged2 || onInputChange == emptySlot) {
                        // Bound to config with code 1 and rebuilt only when config changes.
                        onInputChange = new ViewActionReference(config, 1);
                        composer.updateRememberedValue(onInputChange);
                    }
                    Function0 onSearchCommandHandledEffect = (Function0) (pK.g_2) onInputChange;
                    // The three callbacks fill PasswordForm's primary, submit and secondary action
                    // positions in that order, the same order ScreenLambda stores them, and the
                    // changed value passed is 0.
                    ResetPasswordComposablesKt.PasswordForm(scope, isLoading, hasEmailError, actions, items, passwordAction, onAuthenticationChange, onSearchCommandHandledEffect, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, which in practice means the second constructor.
            // The incoming changed value is unboxed but replaced by the fixed value from
            // RecomposeScopeImplKt.updateChangedFlags(1).
            default: {
                LazyListState error = (LazyListState) this.state;
                FennoRaViewModel scrollState = (FennoRaViewModel) this.items;
                CustomPhoneNumberFormState onAdd = (CustomPhoneNumberFormState) this.config;
                ArrayList l = (ArrayList) this.label;
                Function1 spinnerState = (Function1) this.title;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here actions holds the PasswordTextFieldState from the second constructor and is
                // passed in the fourth position.
                FennoRaScreenKt.FennoRaContent(scope, error, scrollState, this.actions, onAdd, l, spinnerState, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * In this constructor, both actions and items are PasswordTextFieldState values, and the view
     * model goes into config.
     */
    public ComposeLambda(Modifier scope, DragLambda state, PasswordTextFieldState actions, PasswordTextFieldState items, ResetPasswordViewModel config, String label, String title) {
        this.variant = 0;
        this.scope = scope;
        this.state = state;
        this.actions = actions;
        this.items = items;
        this.config = config;
        this.label = label;
        this.title = title;
    }

    /**
     * This constructor fixes variant 1 and places each argument in the slot that variant 1 casts
     * back in invoke.
     */
    public ComposeLambda(Modifier modifier, LazyListState listState, FennoRaViewModel fennoRaViewModel, PasswordTextFieldState passwordTextFieldState, CustomPhoneNumberFormState customPhoneNumberFormState, ArrayList arrayList, Function1 function1, int i) {
        this.variant = 1;
        this.scope = modifier;
        this.state = listState;
        this.items = fennoRaViewModel;
        this.actions = passwordTextFieldState;
        this.config = customPhoneNumberFormState;
        this.label = arrayList;
        this.title = function1;
    }
}
