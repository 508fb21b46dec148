/*
 * Lets Compose rerun ShowContentItems for one enabled flag and summary content state. invoke casts
 * the Composer, checks that the second argument is an Integer, and passes flags derived from 1.
 */
package app.enrollment.summary2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.enrollment.summary.EnrollmentSummaryContent;





public final class EnabledStateLambda implements Function2 {
    public final boolean enabled;
    public final EnrollmentSummaryContent state;

    /**
     * The changed argument is dropped, and only enabled and state are kept for reruns.
     */
    public EnabledStateLambda(boolean enabled, EnrollmentSummaryContent state, int changed) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        SummaryContentViewsKt.ShowContentItems(enabled, state, composer, j);
        return Unit.INSTANCE;
    }
}
