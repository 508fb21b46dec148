package app.blocked;

import SJ.F_2;

/**
 * Reruns PrineTiaScreen with the captured view model, with the low bit of changedFlags forced on.
 */
public final class AccountBlockedComposable implements iK.o {
    public final PrineTiaViewModel viewModel;
    public final int changedFlags;

    public AccountBlockedComposable(PrineTiaViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        int j = Bp.h_2.j(this.changedFlags | 1);
        PrineTiaScreenKt.PrineTiaScreen(this.viewModel, composer, j);
        return F_2.a;
    }
}
