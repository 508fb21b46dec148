/*
 * Captures the seven arguments of PlacementIndicatorKt.PlacementIndicatorComponents and calls that
 * function with them whenever Compose invokes this with a Composer and a Number. The flags passed
 * are always RecomposeScopeImplKt.updateChangedFlags(1), whatever changed value the constructor
 * was given. The Number's value is ignored.
 */
package app.sessionsetup;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlacementIndicatorLambda implements Function2 {
    public final boolean $enabled;
    public final int $header;
    public final Function0 $onAction;
    public final long $placementProgress;
    public final float $progress;
    public final long $visibleFrames;
    public final float $width;

    /**
     * The two longs, placementProgress and visibleFrames, sit next to each other and are passed on
     * in this order, so a call that swaps them still compiles.
     */
    public PlacementIndicatorLambda(float width, long placementProgress, long visibleFrames, int header, boolean enabled, float progress, Function0 onAction, int changed) {
        this.$width = width;
        this.$placementProgress = placementProgress;
        this.$visibleFrames = visibleFrames;
        this.$header = header;
        this.$enabled = enabled;
        this.$progress = progress;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PlacementIndicatorKt.PlacementIndicatorComponents(this.$width, this.$placementProgress, this.$visibleFrames, this.$header, this.$enabled, this.$progress, this.$onAction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
