/*
 * One Function0 class serves three unrelated actions, chosen by kind, with first, second and third
 * cast to different types in each case. Kind 0 builds a CustomPhoneNumberFormState. Kind 1 sets a
 * flag when no reschedule slot is selected and then runs an action. Any other kind runs a
 * callback, validates a PasswordTextFieldState and reports its value only when the state is not
 * focused.
 */
package app.textfield;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.calendar.reschedule.RescheduleCallPageUi;

import kotlin.jvm.functions.Function0;

public final class TextFieldActionLambda implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TextFieldActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (kind) {
            // Returns the new state object rather than Unit, so callers of kind 0 receive a value.
            case 0: {
                String firstText = (String) first;
                String secondText = (String) second;
                String thirdText = (String) third;
                return new CustomPhoneNumberFormState(firstText,secondText,thirdText,null,"^[0-9]+$");
            }
            case 1: {
                RescheduleCallPageUi rescheduleCallPageUi = (RescheduleCallPageUi) first;
                MutableState flagState = (MutableState) second;
                Function0 action = (Function0) third;
                // flagState is set to true only when no slot is selected; action runs either way.
                if (rescheduleCallPageUi.selectedSlot == null) {
                    flagState.setValue(true);
                }
                action.invoke();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, including negative values.
            default: {
                Function0 onDoneImeKey = (Function0) first;
                PasswordTextFieldState state = (PasswordTextFieldState) second;
                Function1 onDone = (Function1) third;
                onDoneImeKey.invoke();
                state.validate(true);
                // While the state is still focused onDone is skipped; otherwise it receives the
                // current valueState value.
                if (state.isFocused()) {
                    unit = Unit.INSTANCE;
                } else {
                    onDone.invoke(state.valueState.getValue());
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        }
    }
}
