/*
 * Compose content lambda with two bodies, chosen by kind, which each constructor fixes. Body 0
 * draws the insurance member-id text field and body 1 draws the NPS description form. The fields
 * viewModel and placeholder hold different types depending on the constructor, and invoke casts
 * them back according to kind. The text-field body uses the Compose remember pattern three times:
 * it rebuilds a callback only when that callback's inputs changed or nothing is stored yet. Both
 * bodies skip drawing when the composer allows the group to be skipped.
 */
package signup.compose;


import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.form.KeyboardActionHandler;

import app.nps.NpsUiState;

import app.textfield.TextFieldComposables;
import app.textfield.TextFieldValidationState;

import ui.screens2.NpsScreenKt;

/**
 * Composable content lambda; the constructor used decides which of the two bodies runs.
 */
public final class InsuranceIdFieldLambda implements Function2 {

    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any non-zero value as
     * the NPS body.
     */
    public final int kind;

    public final Object viewModel;

    public final FocusManager focusState;

    /**
     * Holds a String in kind 0 and the submit Function1 in kind 1, which is why it is declared
     * Object.
     */
    public final Object placeholder;

    public final boolean enabled;

    public final Function1 onValueChange;

    public InsuranceIdFieldLambda(TextFieldValidationState validationState, FocusManager focusState, String placeholder, boolean enabled, Function1 onValueChange) {
        this.kind = 0;
        this.viewModel = validationState;
        this.focusState = focusState;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    public InsuranceIdFieldLambda(NpsUiState npsUiState, boolean enabled, FocusManager focusState, Function1 onValueChange, Function1 onSubmit) {
        this.kind = 1;
        this.viewModel = npsUiState;
        this.enabled = enabled;
        this.focusState = focusState;
        this.onValueChange = onValueChange;
        // The submit callback is stored in placeholder; the default branch of invoke reads it back
        // as a Function1.
        this.placeholder = onSubmit;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    TextFieldValidationState validationState = (TextFieldValidationState) this.viewModel;
                    String placeholder = (String) this.placeholder;
                    Composer composer = (Composer) obj;
                    int changedBits = (Integer) obj2;
                    // When the low two bits of changedBits are 2, the first argument is false. For
                    // example, changedBits 2 gives (2 & 3) != 2 == false, letting the composer
                    // skip to the group end.
                    if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                        // Full-width modifier built from Modifier.Companion and this field's
                        // identifier string.
                        Modifier modifier = SizeKt.fillMaxWidth(app.pair.A_2.k(Modifier.Companion, "signup_insurance_member_id_textfield"), 1.0F);
                        String value = (String) validationState.textState.getValue();
                        boolean stateChanged = composer.changedInstance(validationState);
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A new NavigationAdapter is built only for a different validationState
                        // instance or an empty slot. Otherwise the stored one is reused, so the
                        // callback keeps its identity across recompositions.
                        if (stateChanged || remembered == empty) {
                            remembered = new NavigationAdapter(validationState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // NavigationAdapter is cast to pK.g_2 here and to Function1 below, so it must
                        // implement both.
                        pK.g_2 actionCallback = (pK.g_2) remembered;
                        String stringResource = StringResources_androidKt.stringResource(2131967084, composer, 0);
                        // The field shows as valid exactly when hasError returns false.
                        boolean valid = !validationState.hasError();
                        KeyboardOptions keyboardOptions = KeyboardOptions.a(new KeyboardOptions(0, 0, 0, 127), 0, 0, 7, 119);
                        FocusManager focusState = this.focusState;
                        boolean focusChanged = composer.changed(focusState);
                        Object rememberedHandler = composer.rememberedValue();
                        // The keyboard handler is rebuilt only when the focus manager changes; it
                        // captures the focus manager and the constant 1.
                        if (focusChanged || rememberedHandler == empty) {
                            rememberedHandler = new KeyboardActionHandler(focusState, 1);
                            composer.updateRememberedValue(rememberedHandler);
                        }
                        Function1 keyboardHandler = (Function1) rememberedHandler;
                        KeyboardActions keyboardActions = new KeyboardActions(keyboardHandler, null, null, 62);
                        String stringResource2 = StringResources_androidKt.stringResource(2131962073, composer, 0);
                        Function1 valueCallback = (Function1) actionCallback;
                        boolean stateChangedAgain = composer.changedInstance(validationState);
                        boolean enabled = this.enabled;
                        // Uses non-short-circuit | so every changed and changedInstance call runs
                        // on every pass, and the composer sees its checks in the same order each
                        // time.
                        boolean inputsChanged = stateChangedAgain | composer.changed(enabled);
                        Function1 onValueChange = this.onValueChange;
                        boolean callbacksChanged = inputsChanged | composer.changedInstance(onValueChange);
                        Object rememberedToggle = composer.rememberedValue();
                        if (callbacksChanged || rememberedToggle == empty) {
                            // ToggleCallback captures the current enabled flag and onValueChange,
                            // so it must be rebuilt whenever either of them or validationState
                            // changes.
                            rememberedToggle = new ToggleCallback(validationState, enabled, onValueChange);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        // The NavigationAdapter goes in as valueCallback and the ToggleCallback
                        // near the end of the argument list. The error flag, keyboard options and
                        // keyboard actions built above are passed at their positions.
                        TextFieldComposables.DecoratedTextField(modifier, false, stringResource, value, stringResource2, null, placeholder, null, valueCallback, null, null, valid, false, false, null, keyboardOptions, keyboardActions, null, null, 0, 0.0F, 0.0F, 0.0F, (Function1) rememberedToggle, null, 0.0F, composer, 0, 0, 0, 117241506);
                    } else {
                        // A skipped pass draws nothing but still returns Unit.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NpsUiState npsUiState = (NpsUiState) this.viewModel;
                    // Reads back the submit callback that the second constructor stored in
                    // placeholder.
                    Function1 onSubmit = (Function1) this.placeholder;
                    Composer composer = (Composer) obj;
                    int changedBits = (Integer) obj2;
                    if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                        // Passes the NPS description text, the feedback-use flag and the captured
                        // callbacks straight to the form; this body keeps no remembered state of
                        // its own.
                        NpsScreenKt.DescriptionForm(npsUiState.descriptionText, npsUiState.allowsFeedbackUse, this.enabled, this.focusState, this.onValueChange, onSubmit, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
