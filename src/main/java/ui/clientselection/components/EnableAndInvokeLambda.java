package ui.clientselection.components;

import S0.t0_2;

import SJ.F_2;

import app.clientselection.Client;
import kotlin.jvm.functions.Function0;

public final class EnableAndInvokeLambda implements Function0 {
    public final t0_2 state;
    public final iK.k_2 onAction;
    public final Client actionArg;

    public EnableAndInvokeLambda(t0_2 state, iK.k_2 onAction, Client actionArg) {
        this.state = state;
        this.onAction = onAction;
        this.actionArg = actionArg;
    }

    @Override
    public final Object invoke() {
        // The state is set to true before onAction runs, so the callback already observes the true
        // value.
        this.state.setValue(Boolean.TRUE);
        this.onAction.invoke(this.actionArg);
        return F_2.a;
    }
}
