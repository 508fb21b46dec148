/*
 * Submit action for the email form. It hides the bottom sheet if it is showing and switches on
 * error display for the email field. It then reports the current text, and whether the field's
 * error type counts as valid, to onSubmit.
 */
package recoverpassword;

import bottomsheet.BottomSheetState;

import runtime.State;

import app.ui.textfields.EmailTextFieldState;

import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmailSubmitAction implements Function0 {
    public EmailSubmitAction(State sheetVisible,
                             Function2 onSubmit,
                             EmailTextFieldState emailState,
                             BottomSheetState sheetState) {
        this.sheetVisible = sheetVisible;
        this.sheetState = sheetState;
        this.emailState = emailState;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        boolean sheetVisible = ((Boolean) this.sheetVisible.getValue()).booleanValue();
        if (sheetVisible) {
            BottomSheetState sheetState = this.sheetState;
            // hide(false) runs only while sheetVisible reads true.
            sheetState.hide(false);
        }

        EmailTextFieldState email = this.emailState;
        // Error display is switched on before the error is read, so the field is set to show its
        // current error state once submit is pressed.
        email.setShowErrors(true);

        Object value = email.text.getValue();
        EmailTextFieldErrorType errorType =
                (EmailTextFieldErrorType) email.error.getValue();
        Boolean valid = errorType.isValid();

        Function2 onSubmit = this.onSubmit;
        // onSubmit receives the raw text value and the validity as a Boolean. Any handling of an
        // invalid address is left to it.
        onSubmit.invoke(value, valid);

        return Unit.INSTANCE;
    }

    public final State sheetVisible;
    public final BottomSheetState sheetState;
    public final EmailTextFieldState emailState;
    public final Function2 onSubmit;
}
