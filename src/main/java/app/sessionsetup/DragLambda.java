/*
 * Stores the seven arguments of PlacementIndicatorKt.PlacementIndicator plus its changed flags,
 * and replays that call each time Compose invokes it with a Composer. The second argument must be
 * a Number and its value is ignored. The flags are ORed with 1 and passed through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.sessionsetup;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragLambda implements Function2 {
    public final float $edgeMargin;
    public final boolean $enabled;
    public final float $height;
    public final Function0 $onAction;
    public final float $padding;
    public final Modifier $stage;
    public final float $width;
    public final int $$changed;

    /**
     * The four floats are stored and later passed in the order width, height, edgeMargin, padding,
     * so callers must keep that order; the types alone won't catch a swap.
     */
    public DragLambda(Modifier stage, boolean enabled, float width, float height, float edgeMargin, float padding, Function0 onAction, int changed) {
        this.$stage = stage;
        this.$enabled = enabled;
        this.$width = width;
        this.$height = height;
        this.$edgeMargin = edgeMargin;
        this.$padding = padding;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PlacementIndicatorKt.PlacementIndicator(this.$stage, this.$enabled, this.$width, this.$height, this.$edgeMargin, this.$padding, this.$onAction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
