/*
 * Reacts to a boolean. True clears the field's error; false runs validate(false) only when
 * allowClose is set and otherwise does nothing. A null or non-Boolean argument fails at the
 * unboxing cast.
 */
package demographics;

import kotlin.Unit;
import function.Function1;
import app.textfield.TextFieldValidationState;

public final class VisibilityCallback implements Function1 {
    public final TextFieldValidationState state;
    public final boolean allowClose;

    public VisibilityCallback(TextFieldValidationState state, boolean allowClose) {
        this.state = state;
        this.allowClose = allowClose;
    }

    @Override
    public final Object invoke(final Object value) {
        final boolean booleanValue = (Boolean) value;
        final TextFieldValidationState state = this.state;
        if (booleanValue) {
            state.clearError();
        }
        else if (this.allowClose) {
            state.validate(false);
        }
        return Unit.INSTANCE;
    }
}
