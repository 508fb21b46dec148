package signup.compose;

import app.textfield.TextFieldValidationState;

public final class ToggleCallback implements iK.k_2 {

    public final TextFieldValidationState actions;

    public final boolean confirmEnabled;

    public final iK.k_2 next;

    public ToggleCallback(TextFieldValidationState actions, boolean confirmEnabled, iK.k_2 next) {
        this.actions = actions;
        this.confirmEnabled = confirmEnabled;
        this.next = next;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null argument throws NullPointerException here.
        boolean value = bool;
        TextFieldValidationState validationState = this.actions;
        if (value) {
            validationState.resetValidation();
        } else {
            if (value) {
                throw new SJ.l_2(0);
            }
            if (!this.confirmEnabled) {
                return SJ.F_2.a;
            }
            validationState.setValidationVisible(true);
        }
        this.next.invoke(bool);
        return SJ.F_2.a;
    }
}
