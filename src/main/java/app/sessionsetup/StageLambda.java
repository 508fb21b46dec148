/*
 * Replays SessionSetupComposables.RenderStage with a captured stage, an enabled flag, an int
 * margins, four floats and a Function0 each time Compose invokes it with a Composer and a Number.
 * The changed flags are ORed with 1 and run through RecomposeScopeImplKt.updateChangedFlags, and
 * the Number's value is ignored.
 */
package app.sessionsetup;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage;

import kotlin.jvm.functions.Function0;

public final class StageLambda implements Function2 {
    public final float $edgeMargin;
    public final boolean $enabled;
    public final int $margins;
    public final Function0 $onAction;
    public final SessionSetupStage $stage;
    public final float $width;
    public final float $widthU;
    public final float $widthV;
    public final int $$changed;

    /**
     * The four floats arrive as edgeMargin, width, widthU, widthV and are forwarded in that order.
     * Since all four are floats, reordering them at a call site compiles but shifts the values.
     */
    public StageLambda(SessionSetupStage stage, boolean enabled, int margins, float edgeMargin, float width, float widthU, float widthV, Function0 onAction, int changed) {
        this.$stage = stage;
        this.$enabled = enabled;
        this.$margins = margins;
        this.$edgeMargin = edgeMargin;
        this.$width = width;
        this.$widthU = widthU;
        this.$widthV = widthV;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SessionSetupComposables.RenderStage(this.$stage, this.$enabled, this.$margins, this.$edgeMargin, this.$width, this.$widthU, this.$widthV, this.$onAction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
