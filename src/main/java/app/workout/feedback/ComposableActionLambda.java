/*
 * Two-argument composable callback that draws one of three screens for a captured object, picked
 * by branch. The three screens are a MoveFeedbackViewModel's feedback screen, a SessionActivity's
 * content, and a QuavoVikFragment's content. Only the Composer argument is used; the second invoke
 * argument is ignored.
 */
package app.workout.feedback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.desk.ui.quavovik.QuavoVikFragment;
import com.talratix.guarda.mind.session.ui.SessionActivity;


public final class ComposableActionLambda implements Function2 {
    public final int branch;
    public final Object captured;

    /**
     * The first int argument is not stored; only the second becomes the branch, so callers must
     * put the branch value in the middle position.
     */
    public ComposableActionLambda(int i, int i2, Object obj) {
        this.branch = i2;
        this.captured = obj;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.branch) {
            case 0:
                Composer $composer = (Composer) p0;
                MoveFeedbackViewModel moveFeedbackViewModel = (MoveFeedbackViewModel) this.captured;
                // Every branch hands the callee changed flags from updateChangedFlags(1), not the
                // incoming second argument.
                MoveFeedbackScreenKt.MoveFeedbackScreen(moveFeedbackViewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                SessionActivity sessionActivity = (SessionActivity) this.captured;
                int defaultValue = SessionActivity.DEFAULT_VALUE;
                sessionActivity.ScreenContent($composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every branch value other than 0 or 1 renders the QuavoVikFragment content.
            default:
                Composer $composer3 = (Composer) p0;
                QuavoVikFragment this_ = (QuavoVikFragment) this.captured;
                this_.Content($composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
