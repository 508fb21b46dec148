/*
 * Reacts to a Boolean toggle. On true it clears the validation state's error and records true in
 * checkedState. On false it acts only when expandedState is true, running validate(false) before
 * recording false.
 */
package enrollment.shipaddress;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.textfield.TextFieldValidationState;

public final class ExpandToggleHandlerAlt implements Function1 {
    public final TextFieldValidationState repository;
    public final MutableState expandedState;
    public final MutableState checkedState;

    public ExpandToggleHandlerAlt(TextFieldValidationState textFieldValidationState, MutableState mutableState, MutableState mutableState2) {
        this.repository = textFieldValidationState;
        this.expandedState = mutableState;
        this.checkedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a Boolean: a null unboxes into a NullPointerException, and any other type
        // throws ClassCastException.
        boolean it = ((Boolean) obj).booleanValue();
        if (it) {
            this.repository.clearError();
        } else if (!it) {
            if (!((Boolean) this.expandedState.getValue()).booleanValue()) {
                return Unit.INSTANCE;
            }
            this.repository.validate(false);
        } else {
            throw new SJ.l_2(0);
        }
        this.checkedState.setValue(obj);
        return Unit.INSTANCE;
    }
}
