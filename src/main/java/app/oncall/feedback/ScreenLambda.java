package app.oncall.feedback;

import kotlin.jvm.functions.Function0;

/**
 * Calls FeedbackBody with every captured argument in declaration order.
 */
public final class ScreenLambda implements iK.o {
    public final h1.k_2 state;
    public final v0.F_2 layout;
    public final CysaRexUiState viewModel;
    public final boolean enabled;
    public final Function0 onClick;
    public final iK.k_2 slotOne;
    public final iK.k_2 slotTwo;
    public final iK.k_2 slotThree;
    public final iK.k_2 slotFour;
    public final iK.k_2 slotFive;
    public final int changedFlags;

    public ScreenLambda(h1.k_2 modifier2, v0.F_2 lazyListState, CysaRexUiState cysaRexUiState, boolean bl, Function0 function0, iK.k_2 function1, iK.k_2 function12, iK.k_2 function13, iK.k_2 function14, iK.k_2 function15, int n) {
        this.state = modifier2;
        this.layout = lazyListState;
        this.viewModel = cysaRexUiState;
        this.enabled = bl;
        this.onClick = function0;
        this.slotOne = function1;
        this.slotTwo = function12;
        this.slotThree = function13;
        this.slotFour = function14;
        this.slotFive = function15;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S0.o composer = (S0.o) object;
        ((Integer) object2).getClass();
        // Unlike the other lambdas here, the stored changedFlags are combined with 1 before the
        // call, so the caller's flags carry through.
        int n = Bp.h_2.j(this.changedFlags | 1);
        FeedbackScreenContent.FeedbackBody(this.state, this.layout, this.viewModel, this.enabled, this.onClick, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, composer, n);
        return SJ.F_2.a;
    }
}
