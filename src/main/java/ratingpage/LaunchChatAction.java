package ratingpage;

import rL.D_2;

import kotlin.jvm.functions.Function0;

import SJ.F_2;

public final class LaunchChatAction implements Function0 {
    public final Function0 onStart;
    public final D_2 scope;
    public final iK.k_2 state;

    public LaunchChatAction(Function0 onStart, D_2 scope, iK.k_2 state) {
        this.onStart = onStart;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 onStart = this.onStart;
        onStart.invoke();
        ButtonClickEffect effect = new ButtonClickEffect(state, null);
        rL.f_2.c(scope, null, null, effect, 3);
        return F_2.a;
    }
}
