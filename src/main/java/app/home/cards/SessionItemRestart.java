package app.home.cards;

import app.sections.GoSession;
import kotlin.jvm.functions.Function0;

public final class SessionItemRestart implements iK.o {
    public final h1.k_2 state;
    public final GoSession model;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changedFlags;

    public SessionItemRestart(h1.k_2 state, GoSession model, Function0 onFirst, Function0 onSecond, int changedFlags) {
        this.state = state;
        this.model = model;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // secondArg must be a non-null Integer or the line above throws, and its value is unused.
        // changedFlags go on with bit 1 forced on, e.g. 4 becomes 5.
        int spreadFlags = Bp.h_2.j(this.changedFlags | 1);
        SessionScreens.showSessionItem(state, model, onFirst, onSecond, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
