package app.activitycard;

import activity.card.ActivityCardConfig;

import kotlin.jvm.functions.Function0;

public final class CallbackComposeLambda implements iK.o {
    public final h1.k_2 target;
    public final ActivityCardConfig block;
    public final Function0 onDismiss;
    public final int flags;

    public CallbackComposeLambda(h1.k_2 content, ActivityCardConfig activityState, Function0 onRetry, int snapX) {
        this.target = content;
        this.block = activityState;
        this.onDismiss = onRetry;
        this.flags = snapX;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The low bit of flags is set before the call. For example, 4 becomes 5, while 5 stays 5.
        ActivityCardKt.drawActivityCard(this.target, this.block, this.onDismiss, composer, Bp.h_2.j(this.flags | 1));
        return SJ.F_2.a;
    }
}
