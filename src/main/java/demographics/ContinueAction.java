/*
 * Runs when the demographics form is submitted. It closes the bottom sheet, validates each field
 * that applies to the current form, then either calls onComplete or sets submitState to true. Five
 * visibility flags read from the DemographicsUiState, five has* booleans fixed at construction,
 * and whether each nullable field was supplied decide which fields get validated. The final
 * decision reads every supplied field again, and all the validate calls come before it. Nothing
 * here resets submitState, so once set it stays true until other code changes it.
 */
package demographics;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import answer.CustomQuestionAnswerState;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.ui.composables.CustomClickableTextState;
import kotlin.jvm.functions.Function0;
import sheet.BottomSheetState;
import app.textfield.TextFieldValidationState;
import app.loki.ui2.BooleanUtils;

public final class ContinueAction implements Function0 {
    public final BottomSheetState controller;
    public final CustomClickableFormTextFieldState loadingState;
    public final CustomQuestionAnswerState emailField;
    public final DemographicsUiState form;
    public final CustomQuestionAnswerState phoneField;
    public final TextFieldValidationState nameState;
    public final CustomQuestionAnswerState addressField;
    public final boolean hasAddress;
    public final TextFieldValidationState dobState;
    public final boolean hasDob;
    public final CustomQuestionAnswerState genderField;
    public final boolean hasGender;
    public final TextFieldValidationState ssnState;
    public final boolean hasSsn;
    public final CustomQuestionAnswerState zipField;
    public final CustomClickableFormTextFieldState stepOne;
    public final CustomClickableFormTextFieldState stepTwo;
    public final CustomClickableFormTextFieldState stepThree;
    public final TextFieldValidationState consentState;
    public final CustomQuestionAnswerState consentField;
    public final boolean hasConsent;
    public final CustomQuestionAnswerState optField;
    public final CustomClickableFormTextFieldState flowOne;
    public final CustomClickableFormTextFieldState flowTwo;
    /**
     * validatorOne and validatorTwo may be null. A null validator is skipped during validation and
     * counts as passing in the final check.
     */
    public final CustomClickableTextState validatorOne;
    public final CustomClickableTextState validatorTwo;
    /**
     * This is set to true only when the final check fails, and this class never sets it back to
     * false.
     */
    public final MutableState submitState;
    public final Function0 onComplete;

    /**
     * Arguments are positional and many share a type: six CustomClickableFormTextFieldState, seven
     * CustomQuestionAnswerState, four TextFieldValidationState and five booleans. A misordered
     * call still compiles but validates the wrong field under the wrong flag. The parameter order
     * also differs from the field order above.
     */
    public ContinueAction(MutableState submitState, CustomClickableTextState validatorOne, CustomClickableTextState validatorTwo, CustomClickableFormTextFieldState loadingState, CustomClickableFormTextFieldState stepOne, CustomClickableFormTextFieldState stepTwo, CustomClickableFormTextFieldState stepThree, CustomClickableFormTextFieldState flowOne, CustomClickableFormTextFieldState flowTwo, CustomQuestionAnswerState emailField, CustomQuestionAnswerState phoneField, CustomQuestionAnswerState addressField, CustomQuestionAnswerState genderField, CustomQuestionAnswerState zipField, CustomQuestionAnswerState consentField, CustomQuestionAnswerState optField, DemographicsUiState form, TextFieldValidationState nameState, TextFieldValidationState dobState, TextFieldValidationState ssnState, TextFieldValidationState consentState, final Function0 onComplete, BottomSheetState controller, boolean hasAddress, boolean hasDob, boolean hasGender, boolean hasSsn, boolean hasConsent) {
        this.controller = controller;
        this.loadingState = loadingState;
        this.emailField = emailField;
        this.form = form;
        this.phoneField = phoneField;
        this.nameState = nameState;
        this.addressField = addressField;
        this.hasAddress = hasAddress;
        this.dobState = dobState;
        this.hasDob = hasDob;
        this.genderField = genderField;
        this.hasGender = hasGender;
        this.ssnState = ssnState;
        this.hasSsn = hasSsn;
        this.zipField = zipField;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.consentState = consentState;
        this.consentField = consentField;
        this.hasConsent = hasConsent;
        this.optField = optField;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
        this.validatorOne = validatorOne;
        this.validatorTwo = validatorTwo;
        this.submitState = submitState;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // This is called before any field is read, so the sheet closes whether or not the form
        // then passes.
        this.controller.dismiss(false);
        final DemographicsUiState form = this.form;
        // Each flag gates one field below: ZalmeZa gates emailField, Pregnancy gates phoneField,
        // WeeksPregnant gates nameState, CurrentJob gates consentState and WorkCompensation gates
        // optField.
        final boolean isToShowZalmeZaQuestion = form.isToShowZalmeZaQuestion;
        final boolean isToShowPregnancyQuestion = form.isToShowPregnancyQuestion;
        final boolean isToShowWeeksPregnantQuestion = form.isToShowWeeksPregnantQuestion;
        final boolean isToShowCurrentJobQuestion = form.isToShowCurrentJobQuestion;
        final boolean isToShowWorkCompensationQuestion = form.isToShowWorkCompensationQuestion;
        final CustomClickableFormTextFieldState loadingState = this.loadingState;
        // loadingState, the three step states and the two flow states are validated on every call.
        // They must be non-null, because they are dereferenced without a check.
        loadingState.validate(true);
        final CustomQuestionAnswerState emailField = this.emailField;
        // A nullable question field is validated only when its flag is set and it was supplied.
        // With the flag off, even a non-null field is left as it was.
        if (isToShowZalmeZaQuestion && emailField != null) {
            emailField.validate();
        }
        final CustomQuestionAnswerState phoneField = this.phoneField;
        if (isToShowPregnancyQuestion && phoneField != null) {
            phoneField.validate();
        }
        final TextFieldValidationState nameState = this.nameState;
        // nameState is validated only under this flag, yet the final check reads it
        // unconditionally, so it must be non-null even when the flag is false.
        if (isToShowWeeksPregnantQuestion) {
            nameState.validate(true);
        }
        final CustomQuestionAnswerState addressField = this.addressField;
        if (this.hasAddress && addressField != null) {
            addressField.validate();
        }
        final TextFieldValidationState dobState = this.dobState;
        if (this.hasDob) {
            dobState.validate(true);
        }
        final CustomQuestionAnswerState genderField = this.genderField;
        if (this.hasGender && genderField != null) {
            genderField.validate();
        }
        final TextFieldValidationState ssnState = this.ssnState;
        if (this.hasSsn) {
            ssnState.validate(true);
        }
        final CustomQuestionAnswerState zipField = this.zipField;
        // zipField has no flag and is validated whenever it is supplied.
        if (zipField != null) {
            zipField.validate();
        }
        final CustomClickableFormTextFieldState stepOne = this.stepOne;
        stepOne.validate(true);
        final CustomClickableFormTextFieldState stepTwo = this.stepTwo;
        stepTwo.validate(true);
        final CustomClickableFormTextFieldState stepThree = this.stepThree;
        stepThree.validate(true);
        final TextFieldValidationState consentState = this.consentState;
        if (isToShowCurrentJobQuestion) {
            consentState.validate(true);
        }
        final CustomQuestionAnswerState consentField = this.consentField;
        if (this.hasConsent && consentField != null) {
            consentField.validate();
        }
        final CustomQuestionAnswerState optField = this.optField;
        if (isToShowWorkCompensationQuestion && optField != null) {
            optField.validate();
        }
        final CustomClickableFormTextFieldState flowOne = this.flowOne;
        flowOne.validate(true);
        final CustomClickableFormTextFieldState flowTwo = this.flowTwo;
        flowTwo.validate(true);
        final CustomClickableTextState validatorOne = this.validatorOne;
        if (validatorOne != null) {
            validatorOne.validate();
        }
        final CustomClickableTextState validatorTwo = this.validatorTwo;
        if (validatorTwo != null) {
            validatorTwo.validate();
        }
        // Continue only when no field reports a problem; otherwise flag the submit state.
        if (!loadingState.isFocused() && (!BooleanUtils.isTrue(emailField != null ? Boolean.valueOf(emailField.hasError()) : null)
                && !BooleanUtils.isTrue(phoneField != null ? Boolean.valueOf(phoneField.hasError()) : null) && !nameState.isFocused()
                && !BooleanUtils.isTrue(addressField != null ? Boolean.valueOf(addressField.hasError()) : null) && !dobState.isFocused()
                && !BooleanUtils.isTrue(genderField != null ? Boolean.valueOf(genderField.hasError()) : null) && !ssnState.isFocused()
                && !BooleanUtils.isTrue(zipField != null ? Boolean.valueOf(zipField.hasError()) : null) && !stepOne.isFocused() && !stepTwo.isFocused() && !stepThree.isFocused()
                && !consentState.isFocused() && !BooleanUtils.isTrue(consentField != null ? Boolean.valueOf(consentField.hasError()) : null)
                && !BooleanUtils.isTrue(optField != null ? Boolean.valueOf(optField.hasError()) : null) && !flowOne.isFocused() && !flowTwo.isFocused()
                && (validatorOne == null || !validatorOne.isFocused()) && (validatorTwo == null || !validatorTwo.isFocused()))) {
            // This runs only when every term holds: each question field is null or its hasError()
            // is not true, and every text and form state reports isFocused() false. The && chain
            // stops at the first failing term, so later fields are not queried. A field skipped
            // during validation is still read here, so any state it carries from before still
            // counts.
            this.onComplete.invoke();
        }
        else {
            // For example, if every field passes except dobState, its isFocused() is true, the
            // chain stops there and this branch runs instead of onComplete.
            this.submitState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
