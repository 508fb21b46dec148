/*
 * Sends the selected option's value, together with the question id, to a two-argument callback.
 * Nothing is sent while no option is selected.
 */
package app.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ValueState;

import app.clinical.form.OptionValue;

import kotlin.jvm.functions.Function0;

public final class ValueCallbackAction implements Function0 {
    public final ValueState selectedState;
    public final Function2 onValueSelected;
    public final String questionId;

    public ValueCallbackAction(ValueState valueState, Function2 function2, String str) {
        this.selectedState = valueState;
        this.onValueSelected = function2;
        this.questionId = str;
    }

    @Override
    public final Object invoke() {
        // The state is read when the action is invoked, so a selection made after construction is
        // the one that gets reported.
        OptionValue optionValue = (OptionValue) this.selectedState.getValue();
        if (optionValue != null) {
            this.onValueSelected.invoke(this.questionId, optionValue.value);
        }
        return Unit.INSTANCE;
    }
}
