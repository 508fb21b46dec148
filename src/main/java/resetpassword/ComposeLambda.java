package resetpassword;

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

/**
 * Holds two separate invocations chosen by variant. The fields are shared and typed as Object, so
 * each constructor must store values in the same slots the matching branch casts them back from.
 */
public final class ComposeLambda implements iK.o {
    // 0: reset-password form, 1: finish-account content
    public final int variant;
    public final h1.k_2 scope;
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
                S0.o composer = (S0.o) composerArg;
                int i = (Integer) changedArg;
                // When the check fails, for example i = 2, which makes the second argument false,
                // nothing is drawn and H() runs instead.
                if (composer.r(i & 1, (i & 3) != 2)) {
                    boolean isLoading = state.isLoading;
                    boolean hasEmailError = state.hasEmailError;
                    boolean argsChanged = composer.C(config);
                    Object onActionTrigger = composer.z();
                    S0.o.a_2.a emptySlot = S0.o.a_2.a;
                    // The callback is rebuilt only when config changed or the slot holds the empty
                    // marker. Otherwise the object stored earlier by s() is reused.
                    if (argsChanged || onActionTrigger == emptySlot) {
                        onActionTrigger = new ViewModelAction(config, 2);
                        composer.s(onActionTrigger);
                    }
                    Function0 passwordAction = (Function0) onActionTrigger;
                    PasswordTextFieldState actions = this.actions;
                    // Non-short-circuit | runs all five checks on every call, whichever argument
                    // changed. With || the later checks would be skipped.
                    boolean formChanged = composer.O(actions) | composer.O(items) | composer.O(label) | composer.C(config) | composer.O(title);
                    Object onSubmit = composer.z();
                    if (formChanged || onSubmit == emptySlot) {
                        onSubmit = new LoginSubmitAction(actions, items, label, config, title);
                        composer.s(onSubmit);
                    }
                    Function0 onAuthenticationChange = (Function0) onSubmit;
                    boolean argsChanged2 = composer.C(config);
                    Object onInputChange = composer.z();
                    if (argsChanged2 || onInputChange == emptySlot) {
                        onInputChange = new ViewActionReference(config, 1);
                        composer.s(onInputChange);
                    }
                    Function0 onSearchCommandHandledEffect = (Function0) (pK.g_2) onInputChange;
                    ResetPasswordComposablesKt.PasswordForm(scope, isLoading, hasEmailError, actions, items, passwordAction, onAuthenticationChange, onSearchCommandHandledEffect, composer, 0);
                } else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
            // Any variant other than 0 lands here, which in practice means the second constructor.
            // The incoming changed value is unboxed but replaced by the fixed value from
            // Bp.h_2.j(1).
            default: {
                v0.F_2 error = (v0.F_2) this.state;
                FennoRaViewModel scrollState = (FennoRaViewModel) this.items;
                CustomPhoneNumberFormState onAdd = (CustomPhoneNumberFormState) this.config;
                ArrayList l = (ArrayList) this.label;
                iK.k_2 spinnerState = (iK.k_2) this.title;
                S0.o composer2 = (S0.o) composerArg;
                ((Integer) changedArg).intValue();
                int changed = Bp.h_2.j(1);
                FennoRaScreenKt.FennoRaContent(scope, error, scrollState, this.actions, onAdd, l, spinnerState, composer2, changed);
                return SJ.F_2.a;
            }
        }
    }

    public ComposeLambda(h1.k_2 scope, DragLambda state, PasswordTextFieldState actions, PasswordTextFieldState items, ResetPasswordViewModel config, String label, String title) {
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
     * This layout stores the view model in items, the phone form in config and the list in label.
     * The default branch relies on exactly this layout.
     */
    public ComposeLambda(h1.k_2 modifier, v0.F_2 listState, FennoRaViewModel fennoRaViewModel, PasswordTextFieldState passwordTextFieldState, CustomPhoneNumberFormState customPhoneNumberFormState, ArrayList arrayList, iK.k_2 function1, int i) {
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
