/*
 * Handles a submit: it hides the sheet, runs validate(true) on the email state and both text-field
 * states, then picks one of two outcomes. If any of the three reports isFocused, the
 * InvalidCallback runs. Otherwise focusManager receives the three current values, email first.
 * Validation always runs before the check.
 */
package app.compose.screens2;

import kotlin.Unit;
import app.textfield.TextFieldValidationState;

import callbacks.InvalidCallback;

import function.Function3;

import app.ui.textfields.EmailTextFieldState;

import kotlin.jvm.functions.Function0;

import sheet.BottomSheetState;


public final class ValidatedSubmitAction implements Function0 {
    public final BottomSheetState emailVerificationLauncher;
    public final EmailTextFieldState emailValidationState;
    public final TextFieldValidationState passwordValidationState;
    public final TextFieldValidationState primaryValidationState;
    public final InvalidCallback callback;
    public final Function3 focusManager;

    public ValidatedSubmitAction(
            BottomSheetState p0,
            EmailTextFieldState p1,
            TextFieldValidationState p2,
            TextFieldValidationState p3,
            InvalidCallback p4,
            Function3 p5) {
        this.emailVerificationLauncher = p0;
        this.emailValidationState = p1;
        this.passwordValidationState = p2;
        this.primaryValidationState = p3;
        this.callback = p4;
        this.focusManager = p5;
    }

    @Override
    public final Object invoke() {
        this.emailVerificationLauncher.setVisible(false);
        this.emailValidationState.validate(true);
        this.passwordValidationState.validate(true);
        this.primaryValidationState.validate(true);
        // Short-circuit OR: once one state reports true, the later isFocused calls are skipped;
        // all three validate calls above have already run.
        if (this.emailValidationState.isFocused()
                || this.passwordValidationState.isFocused()
                || this.primaryValidationState.isFocused()) {
            this.callback.invoke();
        } else {
            // Each value is read from its valueState at this moment, after validation, in the same
            // order as the validate calls.
            this.focusManager.invoke(
                    this.emailValidationState.valueState.getValue(),
                    this.passwordValidationState.valueState.getValue(),
                    this.primaryValidationState.valueState.getValue());
        }
        return Unit.INSTANCE;
    }
}
