package enrollment.shipaddress;

import SJ.F_2;

import S0.t0_2;

import app.textfield.TextFieldValidationState;

public final class ExpandToggleHandlerAlt implements iK.k_2 {
    public final TextFieldValidationState repository;
    public final t0_2 expandedState;
    public final t0_2 checkedState;

    public ExpandToggleHandlerAlt(TextFieldValidationState textFieldValidationState, t0_2 mutableState, t0_2 mutableState2) {
        this.repository = textFieldValidationState;
        this.expandedState = mutableState;
        this.checkedState = mutableState2;
    }

    /**
     * true clears the error and then stores true. false while expandedState is false returns early
     * and leaves checkedState unchanged. false while expanded validates with false and then stores
     * false.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean it = ((Boolean) obj).booleanValue();
        if (it) {
            this.repository.clearError();
        } else if (!it) {
            if (!((Boolean) this.expandedState.getValue()).booleanValue()) {
                return F_2.a;
            }
            this.repository.validate(false);
        } else {
            throw new SJ.l_2(0);
        }
        this.checkedState.setValue(obj);
        return F_2.a;
    }
}
