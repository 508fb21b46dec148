/*
 * Closes a bottom sheet, validates the form's fields, and then either reports failure or builds an
 * eligibility form request. All fields and the terms states are validated first, and each is then
 * checked with isFocused. The first one that reports true sends control to onFailure. Only when
 * none does is SignupScreensKt.buildRequest called and its result handed to onResult.
 */
package app.signup.eligibility;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import function.Function1;

import sheet.BottomSheetState;
import app.textfield.TextFieldValidationState;
import app.ui.textfields.EmailTextFieldState;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.ui.composables.CustomClickableTextState;
import app.callbacks2.ActionThunk2;
import app.eligibility2.EligibilityScreenForm;

public final class VerificationCompleteAction implements Function0 {
    public final BottomSheetState bottomSheetState;
    public final TextFieldValidationState emailField;
    /**
     * When this is false, validators is neither validated nor included in the isFocused test.
     */
    public final boolean isRequired;
    public final Function1 onResult;
    public final ActionThunk2 onFailure;
    public final TextFieldValidationState optionalField;
    public final EmailTextFieldState passwordField;
    public final CustomClickableFormTextFieldState firstRule;
    public final CustomClickableFormTextFieldState secondRule;
    public final ArrayList termsField;
    public final TextFieldValidationState validators;

    public VerificationCompleteAction(BottomSheetState bottomSheetState, TextFieldValidationState emailField, TextFieldValidationState optionalField, EmailTextFieldState passwordField, CustomClickableFormTextFieldState firstRule, CustomClickableFormTextFieldState secondRule, boolean isRequired, TextFieldValidationState validators, ArrayList termsField, Function1 onResult, ActionThunk2 onFailure) {
        this.bottomSheetState = bottomSheetState;
        this.emailField = emailField;
        this.optionalField = optionalField;
        this.passwordField = passwordField;
        this.firstRule = firstRule;
        this.secondRule = secondRule;
        this.isRequired = isRequired;
        this.validators = validators;
        this.termsField = termsField;
        this.onResult = onResult;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        EligibilityScreenForm eligibilityScreenFormBuildRequest;
        // The sheet is hidden first, on both the failure path and the success path.
        this.bottomSheetState.setVisible(false);
        // Example: isRequired false makes this null, so the guarded validate call and the last
        // isFocused term are both skipped.
        TextFieldValidationState textFieldValidationState = this.isRequired ? this.validators : null;
        // All validations run before any isFocused check, so the state of every field is updated
        // even when an earlier field will trigger failure.
        this.emailField.validate(true);
        this.optionalField.validate(true);
        this.passwordField.validate(true);
        this.firstRule.validate(true);
        this.secondRule.validate(true);
        if (textFieldValidationState != null) {
            textFieldValidationState.validate(true);
        }
        Iterator it = this.termsField.iterator();
        while (it.hasNext()) {
            ((CustomClickableTextState) it.next()).validate();
        }
        // Checks short-circuit in this order, with secondRule tested before firstRule, and
        // onFailure runs once however many fields report true.
        if (this.emailField.isFocused() || this.optionalField.isFocused() || this.passwordField.isFocused() || this.secondRule.isFocused() || this.firstRule.isFocused() || (textFieldValidationState != null && textFieldValidationState.isFocused())) {
            this.onFailure.invoke();
        } else {
            ArrayList arrayList = this.termsField;
            // Terms are scanned only when no other field reported true; the first term that
            // reports isFocused calls onFailure and returns without building a request.
            if (!arrayList.isEmpty()) {
                Iterator it5 = arrayList.iterator();
                while (it5.hasNext()) {
                    if (((CustomClickableTextState) it5.next()).isFocused()) {
                        this.onFailure.invoke();
                        return Unit.INSTANCE;
                    }
                }
            }
            // This line is reached only when no field and no term reported isFocused, and the
            // built form is passed on to onResult.
            eligibilityScreenFormBuildRequest = SignupScreensKt.buildRequest(this.emailField, this.optionalField, this.passwordField, this.firstRule, this.validators, this.termsField);
            this.onResult.invoke(eligibilityScreenFormBuildRequest);
        }
        return Unit.INSTANCE;
    }
}
