package app.oncall.feedback;

import kotlin.jvm.functions.Function0;

import ui.membereligible.MemberEligibleScreen;
import ui.membereligible.MemberEligibleViewModel;

/**
 * Kind 0 draws the feedback screen, and any other kind draws the member eligible content. The
 * state value is passed first in both.
 */
public final class SectionLambda implements iK.o {
    public final int kind;
    public final h1.k_2 state;
    public final Object first;
    public final Object second;

    /**
     * For kind 0, first and second must be v0.F_2 and CysaRexViewModel. Otherwise they must
     * be MemberEligibleViewModel and Function0.
     */
    public SectionLambda(h1.k_2 modifier2, Object object, Object object2, int n, int n2) {
        this.kind = n2;
        this.state = modifier2;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                MemberEligibleViewModel memberEligibleViewModel = (MemberEligibleViewModel) this.first;
                Function0 function0 = (Function0) this.second;
                S0.o composer = (S0.o) object;
                ((Integer) object2).getClass();
                int n = Bp.h_2.j(1);
                MemberEligibleScreen.showContent(this.state, memberEligibleViewModel, function0, composer, n);
                return SJ.F_2.a;
            }
            case 0: {
                v0.F_2 lazyListState = (v0.F_2) this.first;
                CysaRexViewModel viewModel = (CysaRexViewModel) this.second;
                S0.o composer = (S0.o) object;
                ((Integer) object2).getClass();
                int n = Bp.h_2.j(1);
                FeedbackScreenContent.FeedbackScreen(this.state, lazyListState, viewModel, composer, n);
                return SJ.F_2.a;
            }
        }
    }
}
