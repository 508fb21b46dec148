/*
 * Stores three paddings and an enabled flag and replays them into
 * WeeklyGoalStatusScreenKt.showProgressBars when Compose invokes the lambda. The first invoke
 * argument is used as the Composer.
 */
package app.ui.compose7;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SpacedComposeLambda implements Function2 {
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final boolean enabled;

    /**
     * The int parameter is not stored, so only the three floats and the boolean reach the call.
     */
    public SpacedComposeLambda(float f, float f2, float f3, int i, boolean z) {
        this.startPadding = f;
        this.topPadding = f2;
        this.endPadding = f3;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WeeklyGoalStatusScreenKt.showProgressBars(this.startPadding, this.topPadding, this.endPadding, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
