/*
 * Calls SessionStageTransition.StageTransition with a captured stage, an animate flag and an int
 * transitionDuration each time Compose invokes it with a Composer and a Number. It passes the
 * captured flags, with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.sessionsetup;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;

public final class StageTransitionLambda implements Function2 {
    public final SessionSetupStage $stage;
    public final boolean $animate;
    public final int $transitionDuration;

    public StageTransitionLambda(SessionSetupStage stage, boolean animate, int transitionDuration, int changed) {
        this.$stage = stage;
        this.$animate = animate;
        // Stored as given with no range check, so zero or negative values reach StageTransition
        // unchanged.
        this.$transitionDuration = transitionDuration;
        this.$$changed = changed;
    }

    public final int $$changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SessionStageTransition.StageTransition(this.$stage, this.$animate, this.$transitionDuration, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
