/*
 * Handles the confirm action of a bottom sheet. It closes the sheet, reports BottomSheetIds.GENDER
 * with true to onSubmit, then clears errors on six form fields. The errors are cleared only after
 * onSubmit returns, so onSubmit still sees the previous error state.
 */
package demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import answer.CustomQuestionAnswerState;
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds;
import kotlin.jvm.functions.Function0;
import sheet.BottomSheetState;
import app.textfield.TextFieldValidationState;

public final class GenderSubmitAction implements Function0 {
    public final BottomSheetState controller;
    public final Function2 onSubmit;
    public final CustomQuestionAnswerState emailField;
    public final TextFieldValidationState nameState;
    public final CustomQuestionAnswerState phoneField;
    public final TextFieldValidationState addressState;
    public final CustomQuestionAnswerState zipField;
    public final TextFieldValidationState dobState;

    public GenderSubmitAction(BottomSheetState controller, Function2 onSubmit, CustomQuestionAnswerState emailField, TextFieldValidationState nameState, CustomQuestionAnswerState phoneField, TextFieldValidationState addressState, CustomQuestionAnswerState zipField, TextFieldValidationState dobState) {
        this.controller = controller;
        this.onSubmit = onSubmit;
        this.emailField = emailField;
        this.nameState = nameState;
        this.phoneField = phoneField;
        this.addressState = addressState;
        this.zipField = zipField;
        this.dobState = dobState;
    }

    @Override
    public final Object invoke() {
        // Dismissing first means the sheet is already closed even if onSubmit throws.
        this.controller.dismiss(false);
        // The id is always GENDER and the flag always true; because onSubmit is untyped, both go
        // in as Object.
        this.onSubmit.invoke(BottomSheetIds.GENDER, (Object)true);
        final CustomQuestionAnswerState emailField = this.emailField;
        // The three CustomQuestionAnswerState fields may be null and are skipped when they are.
        // nameState, addressState and dobState are cleared without a check and must be non-null.
        if (emailField != null) {
            emailField.clearError();
        }
        this.nameState.clearError();
        final CustomQuestionAnswerState phoneField = this.phoneField;
        if (phoneField != null) {
            phoneField.clearError();
        }
        this.addressState.clearError();
        final CustomQuestionAnswerState zipField = this.zipField;
        if (zipField != null) {
            zipField.clearError();
        }
        this.dobState.clearError();
        return Unit.INSTANCE;
    }
}
