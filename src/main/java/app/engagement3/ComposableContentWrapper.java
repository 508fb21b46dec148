package app.engagement3;

import SJ.F_2;

import function.k_2;
import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Composable callback that forwards its five captured values to EngagementScreen, in field order.
 */
public final class ComposableContentWrapper implements o {
    public final EngagementUiState state;
    public final Function0 action;
    public final k_2 firstListener;
    public final o content;
    public final k_2 secondListener;

    public ComposableContentWrapper(EngagementUiState state, Function0 action, k_2 firstListener, o content, k_2 secondListener, int changed) {
        this.state = state;
        this.action = action;
        this.firstListener = firstListener;
        this.content = content;
        this.secondListener = secondListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Fixed flags, independent of the incoming Integer.
        int changedFlags = Bp.h_2.j(1);
        EngagementScreenKt.EngagementScreen(this.state, this.action, this.firstListener, this.content, this.secondListener, composer, changedFlags);
        return F_2.a;
    }
}
