package app.program;

import SJ.F_2;
import kotlin.jvm.functions.Function0;

public final class ArgsComposable implements iK.o {
    public final Function0 onDone;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final iK.k_2 onValueChange;
    public final h1.k_2 modifier;
    public final MemberProgramUiState state;

    /**
     * Content takes onDone, onSecondary, onValueChange and onPrimary in that order. Swapping two
     * same-typed arguments here would silently swap their callbacks.
     */
    public ArgsComposable(h1.k_2 modifier, MemberProgramUiState state, Function0 onDone, Function0 onSecondary, iK.k_2 onValueChange, Function0 onPrimary, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.onDone = onDone;
        this.onSecondary = onSecondary;
        this.onValueChange = onValueChange;
        this.onPrimary = onPrimary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        int j = Bp.h_2.j(1);
        MemberProgramScreen.Content(this.modifier, this.state, this.onDone, this.onSecondary, this.onValueChange, this.onPrimary, composer, j);
        return F_2.a;
    }
}
