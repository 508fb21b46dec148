/*
 * Draws one of two screens, chosen by kind, from a Modifier and two captured objects when called
 * with a Composer and an Integer. Kind 0 draws the feedback screen with a list state and its view
 * model. Any other kind shows the member-eligible content with its view model and a callback. The
 * Modifier goes first in both calls, and each branch passes updateChangedFlags(1) and returns
 * Unit.INSTANCE.
 */
package app.oncall.feedback;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import ui.membereligible.MemberEligibleScreen;
import ui.membereligible.MemberEligibleViewModel;

public final class SectionLambda implements Function2 {
    /**
     * Only 0 has its own branch; every other value takes the member-eligible branch.
     */
    public final int kind;
    /**
     * Named state but holds the Modifier passed first to either screen.
     */
    public final Modifier state;
    public final Object first;
    public final Object second;

    /**
     * For kind 0, first and second must be LazyListState and CysaRexViewModel. Otherwise they must
     * be MemberEligibleViewModel and Function0.
     */
    public SectionLambda(Modifier modifier2, Object object, Object object2, int n, int n2) {
        // Kind comes from the last argument.
        this.kind = n2;
        this.state = modifier2;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // The slots are read as MemberEligibleViewModel and Function0 here; any other
                // types make the casts throw.
                MemberEligibleViewModel memberEligibleViewModel = (MemberEligibleViewModel) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                MemberEligibleScreen.showContent(this.state, memberEligibleViewModel, function0, composer, n);
                return Unit.INSTANCE;
            }
            case 0: {
                LazyListState lazyListState = (LazyListState) this.first;
                CysaRexViewModel viewModel = (CysaRexViewModel) this.second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                // The Modifier, list state and view model go to FeedbackScreen in that order.
                FeedbackScreenContent.FeedbackScreen(this.state, lazyListState, viewModel, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
