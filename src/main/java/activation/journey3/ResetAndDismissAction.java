/*
 * Runs three steps in order when invoked: it sets state to false, calls onDismiss, then calls
 * viewModel.onNext, and returns Unit.
 */
package activation.journey3;

import kotlin.Unit;
import callables.FunctionRef;

import kotlin.jvm.functions.Function0;

import uiruntime.MutableValue;

public final class ResetAndDismissAction implements Function0 {
    public final MutableValue state;
    public final FunctionRef onDismiss;
    public final ActivationJourneyViewModel viewModel;

    public ResetAndDismissAction(MutableValue state, FunctionRef onDismiss, ActivationJourneyViewModel viewModel) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        ((Function0) this.onDismiss).invoke();
        this.viewModel.onNext();
        return Unit.INSTANCE;
    }
}
