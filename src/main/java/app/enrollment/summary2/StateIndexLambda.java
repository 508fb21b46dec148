/*
 * Restarts ShowContentCard for a stored summary content state and card index. On every invoke it
 * hands updateChangedFlags(1) to the composable as its changed flags.
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.enrollment.summary.EnrollmentSummaryContent;





public final class StateIndexLambda implements Function2 {
    public final EnrollmentSummaryContent state;
    public final int index;

    /**
     * changed is not stored, so reruns never see the caller's original flags.
     */
    public StateIndexLambda(EnrollmentSummaryContent state, int index, int changed) {
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        SummaryContentViewsKt.ShowContentCard(state, index, composer, j);
        return Unit.INSTANCE;
    }
}
