/*
 * Function1 taking a Boolean. true resets validation and then forwards the value to next. false
 * forwards only when confirmEnabled is set, after making validation visible; otherwise it returns
 * without calling next.
 */
package signup.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.textfield.TextFieldValidationState;

public final class ToggleCallback implements Function1 {

    public final TextFieldValidationState actions;

    public final boolean confirmEnabled;

    public final Function1 next;

    public ToggleCallback(TextFieldValidationState actions, boolean confirmEnabled, Function1 next) {
        this.actions = actions;
        this.confirmEnabled = confirmEnabled;
        this.next = next;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException if the argument is null.
        boolean value = bool;
        TextFieldValidationState validationState = this.actions;
        if (value) {
            validationState.resetValidation();
        } else {
            if (value) {
                throw new SJ.l_2(0);
            }
            // With confirmEnabled false, a false value is dropped: validation is left unchanged
            // and next never sees it.
            if (!this.confirmEnabled) {
                return Unit.INSTANCE;
            }
            validationState.setValidationVisible(true);
        }
        // Reached for true, and for false when confirmEnabled is set; next gets the original boxed
        // value.
        this.next.invoke(bool);
        return Unit.INSTANCE;
    }
}
