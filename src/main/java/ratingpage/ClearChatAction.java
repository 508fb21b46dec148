package ratingpage;

import rL.D_2;

import kotlin.jvm.functions.Function0;

import SJ.F_2;

public final class ClearChatAction implements Function0 {
    public final Function0 onStart;
    public final D_2 scope;
    public final l1.p_2 viewModel;
    public final iK.k_2 onClear;

    public ClearChatAction(Function0 onStart, D_2 scope, l1.p_2 viewModel, iK.k_2 onClear) {
        this.onStart = onStart;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onClear = onClear;
    }

    /**
     * onStart runs first, then the SuspendInvoker wrapping onClear is handed to scope, then
     * viewModel.y(false) is called, in that order.
     */
    @Override
    public final Object invoke() {
        Function0 onStart = this.onStart;
        onStart.invoke();
        SuspendInvoker effect = new SuspendInvoker(onClear, null);
        rL.f_2.c(scope, null, null, effect, 3);
        viewModel.y(false);
        return F_2.a;
    }
}
