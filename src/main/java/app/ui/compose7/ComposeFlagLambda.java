/*
 * Stores six layout values and replays them into WeeklyGoalStatusScreenKt.showDayIndicators when
 * Compose invokes the lambda. The first invoke argument is used as the Composer.
 */
package app.ui.compose7;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposeFlagLambda implements Function2 {
    public final float spacing;
    public final int width;
    public final int height;
    public final int padding;
    public final boolean visible;
    public final boolean selected;

    /**
     * The trailing int is not stored.
     */
    public ComposeFlagLambda(float f, int i, int i2, int i3, boolean z, boolean z2, int i4) {
        this.spacing = f;
        this.width = i;
        this.height = i2;
        this.padding = i3;
        this.visible = z;
        this.selected = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored, and flags always come from updateChangedFlags(1).
        WeeklyGoalStatusScreenKt.showDayIndicators(this.spacing, this.width, this.height, this.padding, this.visible, this.selected, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
