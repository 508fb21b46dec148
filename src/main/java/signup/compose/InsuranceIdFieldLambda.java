package signup.compose;

import C0.J0_2;
import C0.K0_2;

import app.form.KeyboardActionHandler;

import app.nps.NpsUiState;

import app.textfield.TextFieldComposables;
import app.textfield.TextFieldValidationState;

import ui.screens2.NpsScreenKt;

/**
 * Composable content lambda; the constructor used decides which of the two bodies runs.
 */
public final class InsuranceIdFieldLambda implements iK.o {

    public final int kind;

    public final Object viewModel;

    public final l1.p_2 focusState;

    /**
     * Holds the placeholder String in kind 0 but the onSubmit callback in kind 1; the casts in
     * invoke depend on this.
     */
    public final Object placeholder;

    public final boolean enabled;

    public final iK.k_2 onValueChange;

    public InsuranceIdFieldLambda(TextFieldValidationState validationState, l1.p_2 focusState, String placeholder, boolean enabled, iK.k_2 onValueChange) {
        this.kind = 0;
        this.viewModel = validationState;
        this.focusState = focusState;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    /**
     * Parameter order differs from the other constructor: enabled comes before focusState here.
     */
    public InsuranceIdFieldLambda(NpsUiState npsUiState, boolean enabled, l1.p_2 focusState, iK.k_2 onValueChange, iK.k_2 onSubmit) {
        this.kind = 1;
        this.viewModel = npsUiState;
        this.enabled = enabled;
        this.focusState = focusState;
        this.onValueChange = onValueChange;
        this.placeholder = onSubmit;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    TextFieldValidationState validationState = (TextFieldValidationState) this.viewModel;
                    String placeholder = (String) this.placeholder;
                    S0.o composer = (S0.o) obj;
                    int changedBits = (Integer) obj2;
                    if (composer.r(changedBits & 1, (changedBits & 3) != 2)) {
                        h1.k_2 modifier = t0.E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_insurance_member_id_textfield"), 1.0F);
                        String value = (String) validationState.textState.getValue();
                        // Keyed on validationState alone, so a different validationState instance
                        // yields a fresh NavigationAdapter.
                        boolean stateChanged = composer.O(validationState);
                        Object remembered = composer.z();
                        S0.o.a_2.a empty = S0.o.a_2.a;
                        if (stateChanged || remembered == empty) {
                            remembered = new NavigationAdapter(validationState, 0);
                            composer.s(remembered);
                        }
                        // NavigationAdapter is cast to pK.g_2 here and to iK.k_2 below, so it must
                        // implement both.
                        pK.g_2 actionCallback = (pK.g_2) remembered;
                        String stringResource = J1.g_2.g(composer, 2131967084);
                        // The field is shown as valid exactly when validationState reports no
                        // error.
                        boolean valid = !validationState.hasError();
                        K0_2 keyboardOptions = K0_2.a(new K0_2(0, 0, 0, 127), 0, 0, 7, 119);
                        l1.p_2 focusState = this.focusState;
                        boolean focusChanged = composer.C(focusState);
                        Object rememberedHandler = composer.z();
                        if (focusChanged || rememberedHandler == empty) {
                            // Rebuilt only when focusState changed or nothing was stored,
                            // independently of validationState.
                            rememberedHandler = new KeyboardActionHandler(focusState, 1);
                            composer.s(rememberedHandler);
                        }
                        iK.k_2 keyboardHandler = (iK.k_2) rememberedHandler;
                        J0_2 keyboardActions = new J0_2(keyboardHandler, null, null, 62);
                        String stringResource2 = J1.g_2.g(composer, 2131962073);
                        iK.k_2 valueCallback = (iK.k_2) actionCallback;
                        boolean stateChangedAgain = composer.O(validationState);
                        boolean enabled = this.enabled;
                        // Bitwise | rather than || keeps every composer check running even after
                        // one reports a change; short-circuiting would skip the later calls.
                        boolean inputsChanged = stateChangedAgain | composer.c(enabled);
                        iK.k_2 onValueChange = this.onValueChange;
                        boolean callbacksChanged = inputsChanged | composer.O(onValueChange);
                        Object rememberedToggle = composer.z();
                        // Rebuilt when validationState, enabled or onValueChange changes. enabled
                        // becomes the ToggleCallback's confirmEnabled, so false values are dropped
                        // while it is false.
                        if (callbacksChanged || rememberedToggle == empty) {
                            rememberedToggle = new ToggleCallback(validationState, enabled, onValueChange);
                            composer.s(rememberedToggle);
                        }
                        TextFieldComposables.DecoratedTextField(modifier, false, stringResource, value, stringResource2, null, placeholder, null, valueCallback, null, null, valid, false, false, null, keyboardOptions, keyboardActions, null, null, 0, 0.0F, 0.0F, 0.0F, (iK.k_2) rememberedToggle, null, 0.0F, composer, 0, 0, 0, 117241506);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
            default:
                {
                    // Reached only through the NpsUiState constructor, which sets kind 1.
                    NpsUiState npsUiState = (NpsUiState) this.viewModel;
                    iK.k_2 onSubmit = (iK.k_2) this.placeholder;
                    S0.o composer = (S0.o) obj;
                    int changedBits = (Integer) obj2;
                    if (composer.r(changedBits & 1, (changedBits & 3) != 2)) {
                        NpsScreenKt.DescriptionForm(npsUiState.descriptionText, npsUiState.allowsFeedbackUse, this.enabled, this.focusState, this.onValueChange, onSubmit, composer, 0);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
        }
    }
}
